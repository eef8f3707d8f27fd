/*
 * Binds a picker's list, whose layout is a single RecyclerView. The inflated view itself is the
 * only field, with no child lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evneren.amg4d.R;

/** The list of a picker (activity_picker_list). */
public final class PickerListBinding implements ViewBinding {
    @NonNull
    public final RecyclerView itemList;

    public PickerListBinding(@NonNull RecyclerView itemList) {
        this.itemList = itemList;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The list is both the root and the only view, so callers can use either name.
        return itemList;
    }

    @NonNull
    public static PickerListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent. The cast requires activity_picker_list's top element to be a
        // RecyclerView.
        return new PickerListBinding((RecyclerView) inflater.inflate(R.layout.activity_picker_list, null, false));
    }
}
