/*
 * Holds the views of a LinearLayout panel made of texts, two cards, rows and an icon. Callers
 * construct it from views they have already found and read them back through the public fields.
 * getRoot returns the LinearLayout passed first.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evneren.amg4d.common.view.CustomTextView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class RecyclerPanelBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final CustomTextView titleText;

    @NonNull
    public final MaterialCardView cardOne;

    @NonNull
    public final MaterialTextView textOne;

    @NonNull
    public final MaterialCardView cardTwo;

    @NonNull
    public final MaterialTextView textTwo;

    @NonNull
    public final LinearLayout rowOne;

    @NonNull
    public final LinearLayout rowTwo;

    @NonNull
    public final CustomTextView valueOne;

    @NonNull
    public final CustomTextView valueTwo;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final CustomTextView labelOne;

    @NonNull
    public final CustomTextView labelTwo;

    @NonNull
    public final LinearLayout rowThree;

    @NonNull
    public final LinearLayout rowFour;

    /**
     * Arguments are positional and several share a type. Swapping two CustomTextView or
     * LinearLayout arguments still compiles but binds the wrong view. Each stored argument goes to
     * the field with the same name as its parameter.
     */
    public RecyclerPanelBinding(@NonNull LinearLayout rootLayout, @NonNull CustomTextView titleText, @NonNull MaterialCardView cardOne, @NonNull MaterialTextView textOne, @NonNull MaterialCardView cardTwo, @NonNull MaterialTextView textTwo, @NonNull LinearLayout rowOne, @NonNull LinearLayout rowTwo, @NonNull CustomTextView valueOne, @NonNull CustomTextView valueTwo, @NonNull RecyclerView recyclerView, @NonNull ImageView iconImage, @NonNull CustomTextView labelOne, @NonNull CustomTextView labelTwo, @NonNull LinearLayout rowThree, @NonNull LinearLayout rowFour) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.cardOne = cardOne;
        this.textOne = textOne;
        this.cardTwo = cardTwo;
        this.textTwo = textTwo;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.iconImage = iconImage;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
