/*
 * Wraps the fragment_settings layout: a ScrollView root, sixteen tappable LinearLayout rows, the
 * notification switch, and the text and image views that show the current language, version,
 * currency and app icon. inflate builds the view tree and bind looks up all twenty-two child views
 * through require, which throws on the first id it cannot find. The constructor is private, so
 * bind is the only way to get an instance and every field is set. Callers then read the public
 * fields to fill the rows and attach listeners.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evneren.amg4d.R;

/** The settings page: one row per setting, with the current language, version, currency, app icon and the notification switch. */
public final class SettingsBinding implements ViewBinding {
    /**
     * The layout root and the view getRoot returns; bind casts rootView to ScrollView, so a
     * different root type fails there.
     */
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final LinearLayout howToEarnLinearLayout;
    @NonNull
    public final LinearLayout changePasswordLinearLayout;
    @NonNull
    public final LinearLayout currencyLayout;
    @NonNull
    public final LinearLayout changeLanguageLinearLayout;
    @NonNull
    public final LinearLayout privacyPolicyLinearLayout;
    @NonNull
    public final LinearLayout termConditionLinearLayout;
    @NonNull
    public final LinearLayout aboutUsLinearLayout;
    @NonNull
    public final LinearLayout contactUsLinearLayout;
    @NonNull
    public final LinearLayout clearCacheLinearLayout;
    @NonNull
    public final LinearLayout versionUpdateLinearLayout;
    @NonNull
    public final LinearLayout changeAppIconLayout;
    @NonNull
    public final LinearLayout changeDisplayLayout;
    @NonNull
    public final LinearLayout logoutLinearLayout;
    @NonNull
    public final LinearLayout notificationLinearLayout;
    @NonNull
    public final LinearLayout blogLinearLayout;
    @NonNull
    public final LinearLayout troubleshootNotificationLinearLayout;
    /**
     * The only non-layout control among the fields; it has the SwitchCompat type, so the view
     * behind R.id.settingSwitch must be one.
     */
    @NonNull
    public final SwitchCompat settingSwitch;
    /**
     * Bound from R.id.settingLanguageText. This field and the four after it drop the "setting"
     * part of their ids, so renaming one of those ids needs a change in bind, not here.
     */
    @NonNull
    public final TextView languageText;
    @NonNull
    public final TextView versionText;
    @NonNull
    public final ImageView currencyImage;
    @NonNull
    public final TextView currencyText;
    @NonNull
    public final ImageView appIconImage;

    /**
     * Takes twenty-three views in field order; bind passes them positionally, so the parameter
     * order and bind's argument list must change together.
     */
    private SettingsBinding(@NonNull ScrollView scrollView, @NonNull LinearLayout howToEarnLinearLayout, @NonNull LinearLayout changePasswordLinearLayout, @NonNull LinearLayout currencyLayout, @NonNull LinearLayout changeLanguageLinearLayout, @NonNull LinearLayout privacyPolicyLinearLayout, @NonNull LinearLayout termConditionLinearLayout, @NonNull LinearLayout aboutUsLinearLayout, @NonNull LinearLayout contactUsLinearLayout, @NonNull LinearLayout clearCacheLinearLayout, @NonNull LinearLayout versionUpdateLinearLayout, @NonNull LinearLayout changeAppIconLayout, @NonNull LinearLayout changeDisplayLayout, @NonNull LinearLayout logoutLinearLayout, @NonNull LinearLayout notificationLinearLayout, @NonNull LinearLayout blogLinearLayout, @NonNull LinearLayout troubleshootNotificationLinearLayout, @NonNull SwitchCompat settingSwitch, @NonNull TextView languageText, @NonNull TextView versionText, @NonNull ImageView currencyImage, @NonNull TextView currencyText, @NonNull ImageView appIconImage) {
        this.scrollView = scrollView;
        this.howToEarnLinearLayout = howToEarnLinearLayout;
        this.changePasswordLinearLayout = changePasswordLinearLayout;
        this.currencyLayout = currencyLayout;
        this.changeLanguageLinearLayout = changeLanguageLinearLayout;
        this.privacyPolicyLinearLayout = privacyPolicyLinearLayout;
        this.termConditionLinearLayout = termConditionLinearLayout;
        this.aboutUsLinearLayout = aboutUsLinearLayout;
        this.contactUsLinearLayout = contactUsLinearLayout;
        this.clearCacheLinearLayout = clearCacheLinearLayout;
        this.versionUpdateLinearLayout = versionUpdateLinearLayout;
        this.changeAppIconLayout = changeAppIconLayout;
        this.changeDisplayLayout = changeDisplayLayout;
        this.logoutLinearLayout = logoutLinearLayout;
        this.notificationLinearLayout = notificationLinearLayout;
        this.blogLinearLayout = blogLinearLayout;
        this.troubleshootNotificationLinearLayout = troubleshootNotificationLinearLayout;
        this.settingSwitch = settingSwitch;
        this.languageText = languageText;
        this.versionText = versionText;
        this.currencyImage = currencyImage;
        this.currencyText = currencyText;
        this.appIconImage = appIconImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return scrollView;
    }

    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout parameters from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent for its layout parameters but never attaches there; it is added
        // by hand below only when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsBinding bind(@NonNull View rootView) {
        // Java evaluates these arguments left to right, so the first id missing from this list is
        // the one reported. Example: if both the blog and logout rows are absent, the error names
        // logoutLinearLayout because it comes first.
        return new SettingsBinding((ScrollView) rootView,
                require(rootView, R.id.howToEarnLinearLayout),
                require(rootView, R.id.changePasswordLinearLayout),
                require(rootView, R.id.currencyLayout),
                require(rootView, R.id.changeLanguageLinearLayout),
                require(rootView, R.id.privacyPolicyLinearLayout),
                require(rootView, R.id.termConditionLinearLayout),
                require(rootView, R.id.aboutUsLinearLayout),
                require(rootView, R.id.contactUsLinearLayout),
                require(rootView, R.id.clearCacheLinearLayout),
                require(rootView, R.id.versionUpdateLinearLayout),
                require(rootView, R.id.changeAppIconLayout),
                require(rootView, R.id.changeDisplayLayout),
                require(rootView, R.id.logoutLinearLayout),
                require(rootView, R.id.notificationLinearLayout),
                require(rootView, R.id.blogLinearLayout),
                require(rootView, R.id.troubleshootNotificationLinearLayout),
                require(rootView, R.id.settingSwitch),
                require(rootView, R.id.settingLanguageText),
                require(rootView, R.id.settingVersionText),
                require(rootView, R.id.settingCurrencyImage),
                require(rootView, R.id.settingCurrencyText),
                require(rootView, R.id.settingAppIconImage));
    }

    /**
     * T is inferred from the constructor parameter at each call, so a view of the wrong type
     * raises ClassCastException at that call in bind. A null result raises NullPointerException
     * with the full resource name of the id.
     */
    private static <T extends View> T require(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
