/*
 * Keeps the LinearLayout root of a header row as its only field. getRoot returns that root, and
 * any view below it is reached from there, for example with findViewById.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class HeaderBinding
        implements ViewBinding {
    @NonNull
    public final LinearLayout root;


    /**
     * All fourteen arguments are annotated non-null. The root comes first, then the thirteen
     * MaterialTextView arguments in order.
     */
    public HeaderBinding(
            @NonNull LinearLayout root,
            @NonNull MaterialTextView firstText,
            @NonNull MaterialTextView secondText,
            @NonNull MaterialTextView thirdText,
            @NonNull MaterialTextView fourthText,
            @NonNull MaterialTextView fifthText,
            @NonNull MaterialTextView sixthText,
            @NonNull MaterialTextView seventhText,
            @NonNull MaterialTextView eighthText,
            @NonNull MaterialTextView ninthText,
            @NonNull MaterialTextView tenthText,
            @NonNull MaterialTextView eleventhText,
            @NonNull MaterialTextView twelfthText,
            @NonNull MaterialTextView thirteenthText
    ) {
        this.root = root;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
