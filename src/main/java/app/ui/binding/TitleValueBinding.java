/*
 * Pairs a LinearLayout root with two MaterialTextView fields, labelText and valueText, passed in
 * by the caller and stored unchanged. getRoot returns the row. Both texts share a type, so
 * argument order decides which is which.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class TitleValueBinding
        implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final MaterialTextView labelText;

    @NonNull
    public final MaterialTextView valueText;


    public TitleValueBinding(
            @NonNull LinearLayout root,
            @NonNull MaterialTextView labelText,
            @NonNull MaterialTextView valueText
    ) {
        this.root = root;
        this.labelText = labelText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
