/*
 * Holds a LinearLayout row and four MaterialTextView fields, titleText, valueText, subText and
 * statusText, handed in by the caller. The constructor only stores them, and getRoot returns the
 * row. With four same-typed parameters, argument order is the only thing tying each view to its
 * field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class StatsRowBinding
        implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView valueText;

    @NonNull
    public final MaterialTextView subText;

    @NonNull
    public final MaterialTextView statusText;


    public StatsRowBinding(
            @NonNull LinearLayout root,
            @NonNull MaterialTextView titleText,
            @NonNull MaterialTextView valueText,
            @NonNull MaterialTextView subText,
            @NonNull MaterialTextView statusText
    ) {
        this.root = root;
        this.titleText = titleText;
        this.valueText = valueText;
        this.subText = subText;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
