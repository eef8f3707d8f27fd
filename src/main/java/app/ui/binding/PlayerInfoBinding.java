/*
 * Holds a LinearLayout row and four MaterialTextView fields, labelText, valueText, subText and
 * actionText, that the caller finds and passes in. The constructor stores them in order without
 * any lookup. getRoot returns the row. All four share a type, so swapping two arguments compiles
 * and only shows at run time.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class PlayerInfoBinding
        implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final MaterialTextView labelText;

    @NonNull
    public final MaterialTextView valueText;

    @NonNull
    public final MaterialTextView subText;

    @NonNull
    public final MaterialTextView actionText;


    public PlayerInfoBinding(
            @NonNull LinearLayout root,
            @NonNull MaterialTextView labelText,
            @NonNull MaterialTextView valueText,
            @NonNull MaterialTextView subText,
            @NonNull MaterialTextView actionText
    ) {
        this.root = root;
        this.labelText = labelText;
        this.valueText = valueText;
        this.subText = subText;
        this.actionText = actionText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
