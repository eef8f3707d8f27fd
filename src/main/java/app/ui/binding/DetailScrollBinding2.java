package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.evneren.amg4d.common.view.CustomTextView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for a detail layout of seven rows, eight CustomTextViews, a title, a footer and an icon.
 * getRoot() returns rootLayout, not scrollView, even though a NestedScrollView is held as a field.
 */
public final class DetailScrollBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout row1;

    @NonNull
    public final CustomTextView text1;

    @NonNull
    public final CustomTextView text2;

    @NonNull
    public final CustomTextView text3;

    @NonNull
    public final LinearLayout row2;

    @NonNull
    public final CustomTextView text4;

    @NonNull
    public final LinearLayout row3;

    @NonNull
    public final CustomTextView text5;

    @NonNull
    public final LinearLayout row4;

    @NonNull
    public final CustomTextView text6;

    @NonNull
    public final CustomTextView text7;

    @NonNull
    public final MaterialTextView title;

    @NonNull
    public final CustomTextView text8;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LinearLayout row5;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final LinearLayout row6;

    @NonNull
    public final LinearLayout row7;

    @NonNull
    public final MaterialTextView footer;

    /**
     * Twenty parameters are taken in field order. Rows, CustomTextViews and MaterialTextViews
     * repeat types, so swapping text4 and text5, or title and footer, still compiles and binds the
     * wrong view.
     */
    public DetailScrollBinding2(@NonNull LinearLayout rootLayout, @NonNull LinearLayout row1,
            @NonNull CustomTextView text1, @NonNull CustomTextView text2,
            @NonNull CustomTextView text3, @NonNull LinearLayout row2,
            @NonNull CustomTextView text4, @NonNull LinearLayout row3,
            @NonNull CustomTextView text5, @NonNull LinearLayout row4,
            @NonNull CustomTextView text6, @NonNull CustomTextView text7,
            @NonNull MaterialTextView title, @NonNull CustomTextView text8, @NonNull ImageView icon,
            @NonNull LinearLayout row5, @NonNull NestedScrollView scrollView,
            @NonNull LinearLayout row6, @NonNull LinearLayout row7, @NonNull MaterialTextView footer) {
        this.rootLayout = rootLayout;
        this.row1 = row1;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.row2 = row2;
        this.text4 = text4;
        this.row3 = row3;
        this.text5 = text5;
        this.row4 = row4;
        this.text6 = text6;
        this.text7 = text7;
        this.title = title;
        this.text8 = text8;
        this.icon = icon;
        this.row5 = row5;
        this.scrollView = scrollView;
        this.row6 = row6;
        this.row7 = row7;
        this.footer = footer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
