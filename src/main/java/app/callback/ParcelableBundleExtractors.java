/*
 * Static readers that pull typed Parcelable values out of an Intent's extras or a Bundle, plus one
 * helper that registers a back callback. Each reader passes the expected class to the typed
 * getParcelableExtra, getParcelableArrayListExtra or getParcelable overload, which exists from API
 * level 33, and returns the result as Object or a raw ArrayList, so callers cast it. Most single
 * objects share the key "OBJECT" and lists share "LIST", so the sender and the reader must agree
 * on which type was stored under that key; primitives use "BOOLEAN", "STRING" and "INT".
 */
package app.callback;

import android.content.Intent;
import android.os.Bundle;
import android.os.Messenger;
import android.window.OnBackInvokedDispatcher;

import com.evneren.amg4d.base.DailyCheckInModel;
import com.evneren.amg4d.base.SpinnerOutputModel;
import com.evneren.amg4d.common.model.CommonDialogModel;
import com.evneren.amg4d.module.affiliate.model.AffiliateGroupModel;
import com.evneren.amg4d.module.authenticate.model.AffiliateLinkModel;
import com.evneren.amg4d.module.wallet.model.HistoryDetailBottomModel;
import com.evneren.amg4d.server.response.AData;
import com.evneren.amg4d.server.response.Announcements;
import com.evneren.amg4d.server.response.AppVersionCover;
import com.evneren.amg4d.server.response.Article;
import com.evneren.amg4d.server.response.BonusCommission;
import com.evneren.amg4d.server.response.DepositMasterDataCover;
import com.evneren.amg4d.server.response.EventProduct;
import com.evneren.amg4d.server.response.HistoryData;
import com.evneren.amg4d.server.response.LotteryData;
import com.evneren.amg4d.server.response.Partnership;
import com.evneren.amg4d.server.response.ReferralUser;
import com.evneren.amg4d.server.response.WithdrawalMasterDataCover;

import app.navigation.BackInvokedCallback;

import java.util.ArrayList;

public final class ParcelableBundleExtractors {
    /**
     * Returns null when the intent has no extra under "OBJECT"; the caller casts the result to
     * CommonDialogModel.
     */
    public static Object getCommonDialogExtra(Intent intent) {
        return intent.getParcelableExtra("OBJECT", CommonDialogModel.class);
    }

    public static Object getAppVersionExtra(Intent intent) {
        return intent.getParcelableExtra("OBJECT", AppVersionCover.class);
    }

    public static Object getHistoryDataExtra(Intent intent) {
        return intent.getParcelableExtra("OBJECT", HistoryData.class);
    }

    public static Object getADataExtra(Intent intent) {
        return intent.getParcelableExtra("OBJECT", AData.class);
    }

    /**
     * Uses its own key, "ClientCallbackMessenger", rather than "OBJECT", so a Messenger can travel
     * in the same intent as an "OBJECT" payload.
     */
    public static Object getMessengerExtra(Intent intent) {
        return intent.getParcelableExtra("ClientCallbackMessenger", Messenger.class);
    }

    public static Object getSpinnerOutputExtra(Intent intent) {
        return intent.getParcelableExtra("OBJECT", SpinnerOutputModel.class);
    }

    public static Object getBonusCommissionExtra(Intent intent) {
        return intent.getParcelableExtra("OBJECT", BonusCommission.class);
    }

    /**
     * Reads the whole list stored under "LIST" as Partnership elements; null when the key is
     * absent.
     */
    public static ArrayList getPartnershipList(Intent intent) {
        return intent.getParcelableArrayListExtra("LIST", Partnership.class);
    }

    public static Object getAnnouncementsExtra(Intent intent) {
        return intent.getParcelableExtra("OBJECT", Announcements.class);
    }

    public static Object getLotteryDataExtra(Intent intent) {
        return intent.getParcelableExtra("OBJECT", LotteryData.class);
    }

    /**
     * The fully qualified name avoids a clash with java.lang.Package, which Java imports
     * implicitly.
     */
    public static Object getPackageExtra(Intent intent) {
        return intent.getParcelableExtra("OBJECT", com.evneren.amg4d.server.response.Package.class);
    }

    /**
     * Bundle counterpart of the intent readers: the same "BOOLEAN" key is used whether the value
     * arrives in intent extras or in a fragment or dialog argument Bundle.
     */
    public static Object getBooleanFromBundle(Bundle bundle) {
        return bundle.getParcelable("BOOLEAN", Boolean.class);
    }

    public static Object getStringFromBundle(Bundle bundle) {
        return bundle.getParcelable("STRING", String.class);
    }

    public static Object getIntFromBundle(Bundle bundle) {
        return bundle.getParcelable("INT", Integer.class);
    }

    /**
     * Withdrawal and deposit master data share the "OBJECT" key, so one Bundle can carry only one
     * of them at a time.
     */
    public static Object getWithdrawalMasterDataFromBundle(Bundle bundle) {
        return bundle.getParcelable("OBJECT", WithdrawalMasterDataCover.class);
    }

    public static Object getDepositMasterDataFromBundle(Bundle bundle) {
        return bundle.getParcelable("OBJECT", DepositMasterDataCover.class);
    }

    public static void registerBackCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, BackInvokedCallback backInvokedCallback) {
        // 1000000 is the value of OnBackInvokedDispatcher.PRIORITY_OVERLAY, so this callback is
        // dispatched ahead of callbacks registered at PRIORITY_DEFAULT (0); the API itself is
        // available from API level 33.
        onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, backInvokedCallback);
    }

    /**
     * Like the other "OBJECT" readers, this yields null if the Bundle lacks the key.
     */
    public static Object getAffiliateGroupFromBundle(Bundle bundle) {
        return bundle.getParcelable("OBJECT", AffiliateGroupModel.class);
    }

    public static Object getReferralUserFromBundle(Bundle bundle) {
        return bundle.getParcelable("OBJECT", ReferralUser.class);
    }

    public static Object getAffiliateLinkFromBundle(Bundle bundle) {
        return bundle.getParcelable("OBJECT", AffiliateLinkModel.class);
    }

    public static Object getDailyCheckInFromBundle(Bundle bundle) {
        return bundle.getParcelable("OBJECT", DailyCheckInModel.class);
    }

    public static Object getHistoryDetailBottomFromBundle(Bundle bundle) {
        return bundle.getParcelable("OBJECT", HistoryDetailBottomModel.class);
    }

    public static Object getEventProductFromBundle(Bundle bundle) {
        return bundle.getParcelable("OBJECT", EventProduct.class);
    }

    /**
     * Mirrors the intent-based Article reader, so the same model can be passed by either route
     * under "OBJECT".
     */
    public static Object getArticleFromBundle(Bundle bundle) {
        return bundle.getParcelable("OBJECT", Article.class);
    }
}
