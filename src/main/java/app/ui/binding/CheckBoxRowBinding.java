/*
 * Holds a LinearLayout row with a checkbox, a Fresco SimpleDraweeView image and a label text view,
 * each passed in by the caller and kept in a final field. getRoot returns the row layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.textview.MaterialTextView;

public final class CheckBoxRowBinding
        implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    /**
     * An AppCompatCheckBox, so its checked state is read and set through the usual CompoundButton
     * methods, isChecked and setChecked.
     */
    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final SimpleDraweeView imageView;

    @NonNull
    public final MaterialTextView labelText;


    public CheckBoxRowBinding(
            @NonNull LinearLayout root,
            @NonNull AppCompatCheckBox checkBox,
            @NonNull SimpleDraweeView imageView,
            @NonNull MaterialTextView labelText
    ) {
        this.root = root;
        this.checkBox = checkBox;
        this.imageView = imageView;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
