/*
 * Creates empty PackageManager flag objects and reads typed Parcelable values from Intent extras
 * and Bundles. Each reader pairs a fixed key with the expected class in the API 33 typed overloads
 * and returns Object or a raw ArrayList that callers cast. Most single models share the "OBJECT"
 * key and lists use "LIST"; one reader instead uses a key defined by the Google ID library to
 * fetch a profile picture Uri.
 */
package app.callback;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import com.evneren.amg4d.base.SpinnerModel;
import com.evneren.amg4d.base.SpinnerProviderModel;
import com.evneren.amg4d.common.model.CommonDialogModel;
import com.evneren.amg4d.server.body.CustomPlaceBetParam;
import com.evneren.amg4d.server.response.AData;
import com.evneren.amg4d.server.response.Announcements;
import com.evneren.amg4d.server.response.AppVersionCover;
import com.evneren.amg4d.server.response.BetCover;
import com.evneren.amg4d.server.response.BonusCommission;
import com.evneren.amg4d.server.response.GetPackageInfoCover;
import com.evneren.amg4d.server.response.LotteryData;
import com.evneren.amg4d.server.response.Partnership;
import com.evneren.amg4d.server.response.ReBetCover;

import java.util.ArrayList;

public final class ParcelableReaders {
    public static PackageManager.PackageInfoFlags createPackageInfoFlags() {
        // 0 requests no optional fields, so the PackageInfo holds only the default data.
        return PackageManager.PackageInfoFlags.of(0L);
    }

    public static PackageManager.ComponentInfoFlags createComponentInfoFlags() {
        // Likewise 0 adds no optional component details, for example when resolving a provider.
        return PackageManager.ComponentInfoFlags.of(0L);
    }

    public static Object getSpinnerModelExtra(Intent intent) {
        return intent.getParcelableExtra("OBJECT", SpinnerModel.class);
    }

    public static Object getSpinnerProviderModelExtra(Intent intent) {
        return intent.getParcelableExtra("OBJECT", SpinnerProviderModel.class);
    }

    /**
     * The bet parameter model travels under "OBJECT" like the response models, so one intent
     * carries a single such model.
     */
    public static Object getCustomPlaceBetParamExtra(Intent intent) {
        return intent.getParcelableExtra("OBJECT", CustomPlaceBetParam.class);
    }

    public static Object getGetPackageInfoExtra(Intent intent) {
        return intent.getParcelableExtra("OBJECT", GetPackageInfoCover.class);
    }

    /**
     * The intent version of the Bundle announcement-list reader, using the same "LIST" key.
     */
    public static ArrayList getAnnouncementListExtra(Intent intent) {
        return intent.getParcelableArrayListExtra("LIST", Announcements.class);
    }

    public static Object getBetCoverExtra(Intent intent) {
        return intent.getParcelableExtra("OBJECT", BetCover.class);
    }

    public static Object getReBetCoverExtra(Intent intent) {
        return intent.getParcelableExtra("OBJECT", ReBetCover.class);
    }

    public static Object getArrayListExtra(Intent intent) {
        // Only ArrayList is named, so the element type is unchecked here and the caller must cast
        // the elements.
        return intent.getParcelableExtra("OBJECT", ArrayList.class);
    }

    public static Object getCommonDialogFromBundle(Bundle bundle) {
        return bundle.getParcelable("OBJECT", CommonDialogModel.class);
    }

    public static Object getAppVersionFromBundle(Bundle bundle) {
        return bundle.getParcelable("OBJECT", AppVersionCover.class);
    }

    public static Object getBonusCommissionFromBundle(Bundle bundle) {
        return bundle.getParcelable("OBJECT", BonusCommission.class);
    }

    public static ArrayList getPartnershipList(Bundle bundle) {
        // Returns the Partnership list stored under "LIST", or null if the Bundle lacks it.
        return bundle.getParcelableArrayList("LIST", Partnership.class);
    }

    public static Object getProfilePictureUriFromBundle(Bundle bundle) {
        // The key string is defined by the Google ID library, so it must match that library's
        // bundle key exactly; the value read is a Uri.
        return bundle.getParcelable("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI", Uri.class);
    }

    public static Object getAnnouncementsFromBundle(Bundle bundle) {
        return bundle.getParcelable("OBJECT", Announcements.class);
    }

    public static Object getLotteryDataFromBundle(Bundle bundle) {
        return bundle.getParcelable("OBJECT", LotteryData.class);
    }

    public static Object getPackageFromBundle(Bundle bundle) {
        // The fully qualified name avoids a clash with java.lang.Package.
        return bundle.getParcelable("OBJECT", com.evneren.amg4d.server.response.Package.class);
    }

    public static Object getADataFromBundle(Bundle bundle) {
        return bundle.getParcelable("OBJECT", AData.class);
    }
}
