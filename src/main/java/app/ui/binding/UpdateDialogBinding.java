/*
 * Wraps the dialog_update layout: a LinearLayout root, the title and message texts, a progress
 * bar, and the download and later buttons. The constructor is private, so bind is the only way to
 * get an instance. bind looks up the five children through require, which throws on the first id
 * it cannot find. Both inflate overloads end in bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evneren.amg4d.R;
import com.google.android.material.button.MaterialButton;

/** The app update dialog: the new version, the download progress and its buttons. */
public final class UpdateDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final MaterialButton downloadButton;
    @NonNull
    public final MaterialButton laterButton;

    /**
     * Parameters follow field order; bind's argument list passes the views by position and must
     * keep the same order.
     */
    private UpdateDialogBinding(@NonNull LinearLayout rootLayout, @NonNull TextView titleText, @NonNull TextView messageText, @NonNull ProgressBar progressBar, @NonNull MaterialButton downloadButton, @NonNull MaterialButton laterButton) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.messageText = messageText;
        this.progressBar = progressBar;
        this.downloadButton = downloadButton;
        this.laterButton = laterButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UpdateDialogBinding bind(@NonNull View rootView) {
        // Arguments are evaluated left to right, so when several views are absent, the earliest
        // one in this list is the one reported.
        return new UpdateDialogBinding((LinearLayout) rootView,
                require(rootView, R.id.updateTitleText),
                require(rootView, R.id.updateMessageText),
                require(rootView, R.id.updateProgressBar),
                require(rootView, R.id.updateDownloadButton),
                require(rootView, R.id.updateLaterButton));
    }

    /**
     * T is inferred from the matching constructor parameter, so a view of the wrong type throws
     * ClassCastException at the call in bind. An absent view throws NullPointerException with the
     * id's full resource name.
     */
    private static <T extends View> T require(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
