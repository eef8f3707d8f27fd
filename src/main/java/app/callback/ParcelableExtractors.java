/*
 * Builds PackageManager flag objects, resolves a content provider by a fixed authority, casts an
 * object to the platform back callback type, and reads typed Parcelable values from Intent extras
 * and Bundles. The readers follow one pattern: a fixed key ("OBJECT", "LIST", "BOOLEAN", "STRING"
 * or "INT") plus the expected class handed to the API 33 typed overloads, with the value returned
 * as Object or a raw ArrayList for the caller to cast. The flags returned here are the kind of
 * value that resolveCommonDataProvider accepts.
 */
package app.callback;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Bundle;
import android.window.OnBackInvokedCallback;

import com.evneren.amg4d.base.DailyCheckInModel;
import com.evneren.amg4d.common.data.FCMMessage;
import com.evneren.amg4d.module.affiliate.model.AffiliateGroupModel;
import com.evneren.amg4d.module.authenticate.model.AffiliateLinkModel;
import com.evneren.amg4d.module.wallet.model.HistoryDetailBottomModel;
import com.evneren.amg4d.server.response.Announcements;
import com.evneren.amg4d.server.response.Article;
import com.evneren.amg4d.server.response.BetTwoData;
import com.evneren.amg4d.server.response.DepositMasterDataCover;
import com.evneren.amg4d.server.response.EventProduct;
import com.evneren.amg4d.server.response.GetCommPlanCover;
import com.evneren.amg4d.server.response.GetPackageInfoCover;
import com.evneren.amg4d.server.response.ReferralUser;
import com.evneren.amg4d.server.response.User;
import com.evneren.amg4d.server.response.WithdrawalMasterDataCover;

import java.util.ArrayList;

public final class ParcelableExtractors {
    public static android.content.pm.PackageManager.ApplicationInfoFlags createApplicationInfoFlags() {
        // 128 is PackageManager.GET_META_DATA, so an ApplicationInfo fetched with these flags has
        // its metaData Bundle filled in.
        return PackageManager.ApplicationInfoFlags.of(128L);
    }

    public static ProviderInfo resolveCommonDataProvider(PackageManager packageManager, android.content.pm.PackageManager.ComponentInfoFlags flags) {
        // resolveContentProvider returns null when no provider with this authority is installed or
        // visible to the app, so callers must handle a null ProviderInfo.
        return packageManager.resolveContentProvider("com.huawei.appmarket.commondata", flags);
    }

    public static OnBackInvokedCallback asBackInvokedCallback(Object object) {
        // A plain cast: it throws ClassCastException if the object does not implement
        // OnBackInvokedCallback, and passes null through unchanged.
        return (OnBackInvokedCallback) object;
    }

    public static Object getBooleanExtra(Intent intent) {
        // Intent-side twin of the Bundle reader that uses the same "BOOLEAN" key.
        return intent.getParcelableExtra("BOOLEAN", Boolean.class);
    }

    public static Object getStringExtra(Intent intent) {
        return intent.getParcelableExtra("STRING", String.class);
    }

    public static Object getIntExtra(Intent intent) {
        return intent.getParcelableExtra("INT", Integer.class);
    }

    /**
     * An FCMMessage is read from the shared "OBJECT" key, so the sender must have put that type
     * there.
     */
    public static Object getFcmMessageExtra(Intent intent) {
        return intent.getParcelableExtra("OBJECT", FCMMessage.class);
    }

    public static Object getUserExtra(Intent intent) {
        return intent.getParcelableExtra("OBJECT", User.class);
    }

    public static Object getPackageInfoCover(Bundle bundle) {
        return bundle.getParcelable("OBJECT", GetPackageInfoCover.class);
    }

    /**
     * Reads a list stored under "LIST" with Announcements elements; null when absent.
     */
    public static ArrayList getAnnouncementList(Bundle bundle) {
        return bundle.getParcelableArrayList("LIST", Announcements.class);
    }

    public static Object getCommPlanCoverExtra(Intent intent) {
        return intent.getParcelableExtra("OBJECT", GetCommPlanCover.class);
    }

    /**
     * Unlike the "LIST" readers, this fetches a list stored under "OBJECT", and the request names
     * only ArrayList, so nothing here constrains the element type; callers cast the elements
     * themselves.
     */
    public static Object getArrayListFromBundle(Bundle bundle) {
        return bundle.getParcelable("OBJECT", ArrayList.class);
    }

    public static Object getWithdrawalMasterDataExtra(Intent intent) {
        return intent.getParcelableExtra("OBJECT", WithdrawalMasterDataCover.class);
    }

    public static Object getDepositMasterDataExtra(Intent intent) {
        return intent.getParcelableExtra("OBJECT", DepositMasterDataCover.class);
    }

    public static Object getHistoryDetailBottomExtra(Intent intent) {
        return intent.getParcelableExtra("OBJECT", HistoryDetailBottomModel.class);
    }

    public static Object getAffiliateGroupExtra(Intent intent) {
        return intent.getParcelableExtra("OBJECT", AffiliateGroupModel.class);
    }

    public static Object getReferralUserExtra(Intent intent) {
        return intent.getParcelableExtra("OBJECT", ReferralUser.class);
    }

    public static Object getAffiliateLinkExtra(Intent intent) {
        return intent.getParcelableExtra("OBJECT", AffiliateLinkModel.class);
    }

    public static Object getDailyCheckInExtra(Intent intent) {
        return intent.getParcelableExtra("OBJECT", DailyCheckInModel.class);
    }

    public static Object getEventProductExtra(Intent intent) {
        return intent.getParcelableExtra("OBJECT", EventProduct.class);
    }

    public static Object getArticleExtra(Intent intent) {
        return intent.getParcelableExtra("OBJECT", Article.class);
    }

    /**
     * Reads the BetTwoData model from the shared "OBJECT" extra; null when the intent has none.
     */
    public static Object getBetTwoDataExtra(Intent intent) {
        return intent.getParcelableExtra("OBJECT", BetTwoData.class);
    }
}
