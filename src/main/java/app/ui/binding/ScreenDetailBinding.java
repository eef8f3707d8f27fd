/*
 * Holds a RelativeLayout screen made of repeated rows plus a nested GroupedRowBinding for its
 * header. A caller passes every view to the constructor and then reaches them through the fields.
 * getRoot returns the RelativeLayout, while the header's own root stays available through
 * headerBinding.getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ScreenDetailBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final ConstraintLayout topRow;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View separatorOne;

    @NonNull
    public final ImageView iconTwo;

    @NonNull
    public final ConstraintLayout rowTwo;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ConstraintLayout rowThree;

    @NonNull
    public final View separatorTwo;

    @NonNull
    public final ImageView iconThree;

    @NonNull
    public final ConstraintLayout rowFour;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final View separatorThree;

    @NonNull
    public final ImageView iconFour;

    @NonNull
    public final ConstraintLayout rowFive;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final View separatorFour;

    @NonNull
    public final ImageView iconFive;

    @NonNull
    public final ConstraintLayout rowSix;

    @NonNull
    public final TextView footerText;

    /**
     * A nested binding rather than a view. Its ConstraintLayout, text, two images and Group are
     * reached as headerBinding.textView, headerBinding.group and so on.
     */
    @NonNull
    public final GroupedRowBinding headerBinding;

    @NonNull
    public final View separatorSeven;

    @NonNull
    public final ImageView iconSix;

    @NonNull
    public final ConstraintLayout rowSeven;

    @NonNull
    public final TextView captionText;

    /**
     * Parameters mostly come in runs of a View, an ImageView, a ConstraintLayout and a TextView,
     * such as separatorOne, iconTwo, rowTwo and subtitleText. rowThree stands alone between two
     * runs, and headerBinding sits before the last run. Many parameters share a type, so swapping
     * two of them still compiles but binds the wrong view.
     */
    public ScreenDetailBinding(@NonNull RelativeLayout rootLayout, @NonNull View divider, @NonNull ImageView logoImage, @NonNull ConstraintLayout topRow, @NonNull TextView titleText, @NonNull View separatorOne, @NonNull ImageView iconTwo, @NonNull ConstraintLayout rowTwo, @NonNull TextView subtitleText, @NonNull ConstraintLayout rowThree, @NonNull View separatorTwo, @NonNull ImageView iconThree, @NonNull ConstraintLayout rowFour, @NonNull TextView valueText, @NonNull View separatorThree, @NonNull ImageView iconFour, @NonNull ConstraintLayout rowFive, @NonNull TextView labelText, @NonNull View separatorFour, @NonNull ImageView iconFive, @NonNull ConstraintLayout rowSix, @NonNull TextView footerText, @NonNull GroupedRowBinding headerBinding, @NonNull View separatorSeven, @NonNull ImageView iconSix, @NonNull ConstraintLayout rowSeven, @NonNull TextView captionText) {
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.logoImage = logoImage;
        this.topRow = topRow;
        this.titleText = titleText;
        this.separatorOne = separatorOne;
        this.iconTwo = iconTwo;
        this.rowTwo = rowTwo;
        this.subtitleText = subtitleText;
        this.rowThree = rowThree;
        this.separatorTwo = separatorTwo;
        this.iconThree = iconThree;
        this.rowFour = rowFour;
        this.valueText = valueText;
        this.separatorThree = separatorThree;
        this.iconFour = iconFour;
        this.rowFive = rowFive;
        this.labelText = labelText;
        this.separatorFour = separatorFour;
        this.iconFive = iconFive;
        this.rowSix = rowSix;
        this.footerText = footerText;
        this.headerBinding = headerBinding;
        this.separatorSeven = separatorSeven;
        this.iconSix = iconSix;
        this.rowSeven = rowSeven;
        this.captionText = captionText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
