package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evneren.amg4d.common.view.CustomSpinnerEditText;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import viewbinding.ViewBinding;

/** Layout with a spinner input, two lists, text views, images, a button and inner layouts. */
@SuppressWarnings("unused")
public final class SearchListBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final CustomSpinnerEditText searchInput;
    @NonNull
    public final RecyclerView listOne;
    @NonNull
    public final RecyclerView listTwo;
    @NonNull
    public final MaterialTextView textOne;
    @NonNull
    public final LinearLayout innerLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    @NonNull
    public final MaterialTextView textTwo;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final MaterialButton button;
    @NonNull
    public final ImageView imageTwo;
    @NonNull
    public final LinearLayout footerLayout;

    /**
     * Twelve arguments with repeated types: three LinearLayouts, two lists, two text views, two
     * image views. Many mis-ordered calls still compile. Only the first LinearLayout becomes the
     * root.
     */
    public SearchListBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull CustomSpinnerEditText searchInput,
            @NonNull RecyclerView listOne,
            @NonNull RecyclerView listTwo,
            @NonNull MaterialTextView textOne,
            @NonNull LinearLayout innerLayout,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout constraintLayout,
            @NonNull MaterialTextView textTwo,
            @NonNull ImageView icon,
            @NonNull MaterialButton button,
            @NonNull ImageView imageTwo,
            @NonNull LinearLayout footerLayout
    ) {
        this.rootLayout = rootLayout;
        this.searchInput = searchInput;
        this.listOne = listOne;
        this.listTwo = listTwo;
        this.textOne = textOne;
        this.innerLayout = innerLayout;
        this.constraintLayout = constraintLayout;
        this.textTwo = textTwo;
        this.icon = icon;
        this.button = button;
        this.imageTwo = imageTwo;
        this.footerLayout = footerLayout;
    }

    /**
     * This returns the first LinearLayout argument, not innerLayout or footerLayout, even though
     * all three share a type.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
