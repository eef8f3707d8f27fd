/*
 * Gives typed access to the order detail layout: three texts, a list container, the list of lines
 * inside it, and a cancel button, under a LinearLayout root. inflate builds the layout without
 * attaching it during inflation and passes the root to bind. bind looks up six ids in a fixed
 * order, stops at the first missing one with its name, and casts the results by index into the
 * constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evneren.amg4d.R;
import com.google.android.material.button.MaterialButton;

/**
 * The order detail screen (activity_order_detail): order number, status and summary, the bet
 * lines, and the cancel button.
 */
public final class ActivityOrderDetailBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView summaryText;

    /**
     * Filled from orderListLayout at views[3]. lineList is looked up on its own at views[4], so it
     * is found whether or not it sits inside this layout.
     */
    @NonNull
    public final LinearLayout listLayout;

    @NonNull
    public final RecyclerView lineList;

    @NonNull
    public final MaterialButton cancelButton;

    public ActivityOrderDetailBinding(@NonNull LinearLayout root, @NonNull TextView titleText, @NonNull TextView statusText, @NonNull TextView summaryText, @NonNull LinearLayout listLayout, @NonNull RecyclerView lineList, @NonNull MaterialButton cancelButton) {
        this.root = root;
        this.titleText = titleText;
        this.statusText = statusText;
        this.summaryText = summaryText;
        this.listLayout = listLayout;
        this.lineList = lineList;
        this.cancelButton = cancelButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach stays false during inflation so that root is the layout's LinearLayout and not
        // the parent; the parent still provides layout parameters.
        View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
        // The order here must match the casts below: indexes 0 to 2 are texts, 3 the list layout,
        // 4 the RecyclerView and 5 the button.
        int[] ids = {R.id.orderTitleText, R.id.orderStatusText, R.id.orderSummaryText, R.id.orderListLayout, R.id.orderLineList, R.id.orderCancelButton};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // The message names the first id not found, using its full resource name.
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // Each cast throws ClassCastException if a view has the right id but a different type.
        return new ActivityOrderDetailBinding((LinearLayout) rootView, (TextView) views[0], (TextView) views[1], (TextView) views[2], (LinearLayout) views[3], (RecyclerView) views[4], (MaterialButton) views[5]);
    }
}
