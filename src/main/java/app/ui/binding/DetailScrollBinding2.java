/*
 * Binds the activity_profile layout. inflate creates the tree and passes its root to bind, which
 * looks up nineteen children by id and hands them to the constructor in one fixed order. The
 * constructor keeps each view under a positional name, and some also under a descriptive name, so
 * both names reach the same object. The id array in bind, the casts on its results and the
 * constructor's parameter order must stay aligned. The root must be a LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evneren.amg4d.R;

import com.evneren.amg4d.common.view.CustomTextView;
import com.google.android.material.textview.MaterialTextView;

public final class DetailScrollBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout row1;

    @NonNull
    public final CustomTextView text1;

    @NonNull
    public final CustomTextView text2;

    @NonNull
    public final CustomTextView text3;

    @NonNull
    public final LinearLayout row2;

    @NonNull
    public final CustomTextView text4;

    @NonNull
    public final LinearLayout row3;

    @NonNull
    public final CustomTextView text5;

    @NonNull
    public final LinearLayout row4;

    @NonNull
    public final CustomTextView text6;

    @NonNull
    public final CustomTextView text7;

    @NonNull
    public final MaterialTextView title;

    @NonNull
    public final CustomTextView text8;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LinearLayout row5;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final LinearLayout row6;

    @NonNull
    public final LinearLayout row7;

    @NonNull
    public final MaterialTextView footer;

    /**
     * The names the profile screen and its dispatchers give the same views (layout
     * activity_profile): text1 to text3 are the first bank's account number, bank and holder,
     * row2 and row5 its details and remove row, row4 the add-bank row; row3 and row6 open edit
     * profile and change password.
     */
    @NonNull
    public final NestedScrollView contentLayout;

    @NonNull
    public final MaterialTextView headerUsernameTextView;

    @NonNull
    public final MaterialTextView packageTextView;

    @NonNull
    public final ImageView socialImageView;

    @NonNull
    public final CustomTextView usernameTextView;

    @NonNull
    public final CustomTextView nameTextView;

    @NonNull
    public final CustomTextView emailTextView;

    @NonNull
    public final CustomTextView dobTextView;

    @NonNull
    public final CustomTextView genderTextView;

    /**
     * The parameters after rootLayout follow the id order in bind, so v[0] becomes row1 and v[18]
     * becomes footer.
     */
    public DetailScrollBinding2(@NonNull LinearLayout rootLayout, @NonNull LinearLayout row1,
            @NonNull CustomTextView text1, @NonNull CustomTextView text2,
            @NonNull CustomTextView text3, @NonNull LinearLayout row2,
            @NonNull CustomTextView text4, @NonNull LinearLayout row3,
            @NonNull CustomTextView text5, @NonNull LinearLayout row4,
            @NonNull CustomTextView text6, @NonNull CustomTextView text7,
            @NonNull MaterialTextView title, @NonNull CustomTextView text8, @NonNull ImageView icon,
            @NonNull LinearLayout row5, @NonNull NestedScrollView scrollView,
            @NonNull LinearLayout row6, @NonNull LinearLayout row7, @NonNull MaterialTextView footer) {
        this.rootLayout = rootLayout;
        this.row1 = row1;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.row2 = row2;
        this.text4 = text4;
        this.row3 = row3;
        this.text5 = text5;
        this.row4 = row4;
        this.text6 = text6;
        this.text7 = text7;
        this.title = title;
        this.text8 = text8;
        this.icon = icon;
        this.row5 = row5;
        this.scrollView = scrollView;
        this.row6 = row6;
        this.row7 = row7;
        this.footer = footer;
        // Only some positional fields get a descriptive alias. rootLayout, row1 to row7 and text1
        // to text3 are reached only by their positional names.
        this.contentLayout = scrollView;
        this.headerUsernameTextView = title;
        this.packageTextView = footer;
        this.socialImageView = icon;
        this.usernameTextView = text4;
        this.nameTextView = text5;
        this.emailTextView = text6;
        this.dobTextView = text7;
        this.genderTextView = text8;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DetailScrollBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params only, since attach is false here. The addView call
        // below attaches on request and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailScrollBinding2 bind(@NonNull View rootView) {
        // An id's index in this array is its position in v and determines the cast below. For
        // example, profileScroll at index 15 comes back as v[15], is cast to NestedScrollView, and
        // is then stored as both scrollView and contentLayout.
        int[] ids = {R.id.profileRow1, R.id.profileText1, R.id.profileText2, R.id.profileText3,
                R.id.profileRow2, R.id.profileText4, R.id.profileRow3, R.id.profileText5, R.id.profileRow4,
                R.id.profileText6, R.id.profileText7, R.id.profileTitle, R.id.profileText8, R.id.profileIcon,
                R.id.profileRow5, R.id.profileScroll, R.id.profileRow6, R.id.profileRow7, R.id.profileFooter};
        // v collects the found views so the constructor call runs only after every lookup has
        // succeeded.
        View[] v = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            v[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // The loop stops at the first id with no matching child and reports that id's resource
            // name. Later ids are not looked up.
            if (v[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // A found view of the wrong class fails here with a ClassCastException rather than the
        // missing-view message.
        return new DetailScrollBinding2((LinearLayout) rootView, (LinearLayout) v[0], (CustomTextView) v[1],
                (CustomTextView) v[2], (CustomTextView) v[3], (LinearLayout) v[4], (CustomTextView) v[5],
                (LinearLayout) v[6], (CustomTextView) v[7], (LinearLayout) v[8], (CustomTextView) v[9],
                (CustomTextView) v[10], (MaterialTextView) v[11], (CustomTextView) v[12], (ImageView) v[13],
                (LinearLayout) v[14], (NestedScrollView) v[15], (LinearLayout) v[16], (LinearLayout) v[17],
                (MaterialTextView) v[18]);
    }
}
