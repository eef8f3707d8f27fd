/*
 * Binds the fragment_upload_receipt layout: inflate creates the view tree, and bind walks eleven
 * child ids in a fixed order, stopping at the first one not found. The found views go to the
 * constructor as twelve positional arguments, root first, and seven of them are stored again under
 * a second set of field names, so each such pair of fields refers to one view. A missing id ends
 * bind with a NullPointerException that names that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evneren.amg4d.common.view.CustomSpinnerEditText;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evneren.amg4d.R;

/** Layout with a spinner input, two lists, text views, images, a button and inner layouts. */
@SuppressWarnings("unused")
public final class SearchListBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * searchInput is filled from the receiptAmountInput id.
     */
    @NonNull
    public final CustomSpinnerEditText searchInput;
    /**
     * listOne comes from bankDetailList and listTwo from bankList, in that order in both bind and
     * the constructor.
     */
    @NonNull
    public final RecyclerView listOne;
    @NonNull
    public final RecyclerView listTwo;
    @NonNull
    public final MaterialTextView textOne;
    @NonNull
    public final LinearLayout innerLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    @NonNull
    public final MaterialTextView textTwo;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final MaterialButton button;
    /**
     * imageTwo is found under receiptImageView and has no second name.
     */
    @NonNull
    public final ImageView imageTwo;
    @NonNull
    public final LinearLayout footerLayout;

    /**
     * The names the bank-transfer deposit form (fragment_upload_receipt) and its dispatchers give
     * the same views: the title, the amount field, the receipt picker row, the picked file's row
     * with its name and remove icon, and the submit button.
     */
    @NonNull
    public final MaterialTextView titleTextView;
    @NonNull
    public final CustomSpinnerEditText spinnerEditText;
    @NonNull
    public final LinearLayout uploadReceiptLinearLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout fileLayout;
    @NonNull
    public final MaterialTextView fileNameTextView;
    @NonNull
    public final ImageView removeFileImageView;
    @NonNull
    public final MaterialButton submitButton;

    /**
     * Argument order must match the call in bind exactly; several parameters share a type (two
     * RecyclerViews, two MaterialTextViews, two ImageViews, and two LinearLayouts besides the
     * root), so a swap would still compile.
     */
    public SearchListBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull CustomSpinnerEditText searchInput,
            @NonNull RecyclerView listOne,
            @NonNull RecyclerView listTwo,
            @NonNull MaterialTextView textOne,
            @NonNull LinearLayout innerLayout,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout constraintLayout,
            @NonNull MaterialTextView textTwo,
            @NonNull ImageView icon,
            @NonNull MaterialButton button,
            @NonNull ImageView imageTwo,
            @NonNull LinearLayout footerLayout
    ) {
        this.rootLayout = rootLayout;
        this.searchInput = searchInput;
        this.listOne = listOne;
        this.listTwo = listTwo;
        this.textOne = textOne;
        this.innerLayout = innerLayout;
        this.constraintLayout = constraintLayout;
        this.textTwo = textTwo;
        this.icon = icon;
        this.button = button;
        this.imageTwo = imageTwo;
        this.footerLayout = footerLayout;
        // The alias fields copy references assigned above, so titleTextView is textOne,
        // spinnerEditText is searchInput, and so on down to submitButton; listOne, listTwo,
        // imageTwo and footerLayout get no second name.
        this.titleTextView = textOne;
        this.spinnerEditText = searchInput;
        this.uploadReceiptLinearLayout = innerLayout;
        this.fileLayout = constraintLayout;
        this.fileNameTextView = textTwo;
        this.removeFileImageView = icon;
        this.submitButton = button;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /** Inflates the bank-transfer deposit form (fragment_upload_receipt). */
    @NonNull
    public static SearchListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching so parent's layout params still apply; when attachToParent is
        // true, parent must not be null and the view is added before binding.
        View root = inflater.inflate(R.layout.fragment_upload_receipt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchListBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup first stores its id, so a break leaves id on the view that was missing; for
        // example, if the first three views exist but titleTextView does not, the break after the
        // fourth lookup sends R.id.titleTextView to the error message and the remaining seven ids
        // are never searched.
        missingId: {
            id = R.id.receiptAmountInput;
            CustomSpinnerEditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) break missingId;
            id = R.id.bankDetailList;
            RecyclerView listOne = ViewBindings.findChildViewById(rootView, id);
            if (listOne == null) break missingId;
            id = R.id.bankList;
            RecyclerView listTwo = ViewBindings.findChildViewById(rootView, id);
            if (listTwo == null) break missingId;
            id = R.id.titleTextView;
            MaterialTextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) break missingId;
            id = R.id.uploadReceiptLinearLayout;
            LinearLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
            if (innerLayout == null) break missingId;
            id = R.id.fileLayout;
            androidx.constraintlayout.widget.ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) break missingId;
            id = R.id.fileNameTextView;
            MaterialTextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) break missingId;
            id = R.id.removeFileImageView;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) break missingId;
            id = R.id.submitButton;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) break missingId;
            id = R.id.receiptImageView;
            ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
            if (imageTwo == null) break missingId;
            id = R.id.footerLayout;
            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) break missingId;
            // Reached only when all eleven lookups succeed; the root must be a LinearLayout for
            // the cast to pass.
            return new SearchListBinding((LinearLayout) rootView, searchInput, listOne, listTwo, textOne,
                    innerLayout, constraintLayout, textTwo, icon, button, imageTwo, footerLayout);
        }
        // Only a break reaches here, and getResourceName turns the stored id into its full
        // resource name for the message.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
