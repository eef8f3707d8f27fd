/*
 * Holds two MaterialToolbar views given by the caller. getRoot returns mainToolbar, so
 * secondaryToolbar is not the root and is reached only through its own field.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

public final class ToolbarBinding implements ViewBinding {
    @NonNull
    public final MaterialToolbar mainToolbar;

    @NonNull
    public final MaterialToolbar secondaryToolbar;

    public ToolbarBinding(@NonNull MaterialToolbar mainToolbar, @NonNull MaterialToolbar secondaryToolbar) {
        this.mainToolbar = mainToolbar;
        this.secondaryToolbar = secondaryToolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return mainToolbar;
    }
}
