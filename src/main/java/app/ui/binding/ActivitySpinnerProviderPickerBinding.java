/*
 * Gives typed access to the provider picker's title and its provider container, under a
 * LinearLayout root. inflate builds the layout without attaching it during inflation and passes
 * the root to bind. bind looks up the two ids in order, throws at the first missing one with its
 * resource name, and casts both views into the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evneren.amg4d.R;

/**
 * The provider picker (activity_spinner_provider_picker): one item_provider_group row per
 * provider group in providerContainer.
 */
public final class ActivitySpinnerProviderPickerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView titleText;

    /**
     * Found under providerContainer at views[1]. Only this container is bound; any rows added to
     * it later are not fields of this binding.
     */
    @NonNull
    public final LinearLayout providerContainer;

    public ActivitySpinnerProviderPickerBinding(@NonNull LinearLayout root, @NonNull TextView titleText, @NonNull LinearLayout providerContainer) {
        this.root = root;
        this.titleText = titleText;
        this.providerContainer = providerContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ActivitySpinnerProviderPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySpinnerProviderPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach false, root stays the layout's LinearLayout, which bind casts; the parent is
        // only used for layout parameters.
        View root = inflater.inflate(R.layout.activity_spinner_provider_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySpinnerProviderPickerBinding bind(@NonNull View rootView) {
        // The title's id is providerPickerTitle, not titleText; views[0] is the title and views[1]
        // the container.
        int[] ids = {R.id.providerPickerTitle, R.id.providerContainer};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // A root that is not a LinearLayout, or a view of the wrong type under either id, fails
        // here with ClassCastException.
        return new ActivitySpinnerProviderPickerBinding((LinearLayout) rootView, (TextView) views[0], (LinearLayout) views[1]);
    }
}
