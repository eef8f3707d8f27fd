/*
 * Holds a LinearLayout root and four text views passed in by the caller; no lookup happens here,
 * so the constructor's caller decides which view fills each slot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

/** Layout with four text views. */
@SuppressWarnings("unused")
public final class FourTextInnerBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * textOne to textFour keep the constructor's argument order; nothing here ties them to
     * particular ids, and since all four share a type a swapped argument compiles.
     */
    @NonNull
    public final MaterialTextView textOne;
    @NonNull
    public final MaterialTextView textTwo;
    @NonNull
    public final MaterialTextView textThree;
    @NonNull
    public final MaterialTextView textFour;

    public FourTextInnerBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull MaterialTextView textOne,
            @NonNull MaterialTextView textTwo,
            @NonNull MaterialTextView textThree,
            @NonNull MaterialTextView textFour
    ) {
        this.rootLayout = rootLayout;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
    }

    /**
     * The root returned is the LinearLayout, not any of the text views.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
