package app.manager

import android.content.Context
import app.util.GsonHolder
import com.evneren.amg4d.server.response.CmsData
import com.evneren.amg4d.server.response.Currency
import com.evneren.amg4d.server.response.MasterDataCover
import com.evneren.amg4d.server.response.OtherUrl
import com.evneren.amg4d.server.response.UserCover
import com.facebook.login.LoginManager
import com.google.gson.reflect.TypeToken
import login.facebookReady

/**
 * What the app keeps between runs: the signed-in user (UserCover, with its token and balance),
 * the chosen currency, the server's master data, CMS content and links, the push token and the
 * language, all as strings in [preference]. Screens reach the user as user/userCover and the
 * store as preference/storage/preferenceStore.
 */
class SessionManager(private val context: Context, private val eventChannel: EventChannel) {
    val preference = Preference(context)

    val storage: Preference get() = preference

    val preferenceStore: Preference get() = preference

    private var cachedUser: UserCover? = null

    private inline fun <reified T> read(key: String): T? = preference.getString(key)?.let {
        GsonHolder.getInstance().fromJson<T>(it, object : TypeToken<T>() {}.type)
    }

    fun getUserCover(): UserCover? {
        if (cachedUser == null) cachedUser = read<UserCover>(USER_COVER)
        return cachedUser
    }

    fun getUser(): UserCover? = getUserCover()

    var user: UserCover?
        @JvmName("userValue") get() = getUserCover()
        @JvmName("updateUser") set(value) = saveUserCover(value)

    val userCover: UserCover? @JvmName("userCoverValue") get() = getUserCover()

    /** Keeps [user] as the signed-in user; null signs out. */
    fun saveUserCover(user: UserCover?) {
        cachedUser = user
        preference.save(user?.let { GsonHolder.getInstance().toJson(it) }, USER_COVER)
    }

    fun setUser(user: UserCover?) = saveUserCover(user)

    fun saveUser(user: UserCover?) = saveUserCover(user)

    fun setUserCover(user: UserCover?) = saveUserCover(user)

    fun getCurrency(): Currency? = read<Currency>("CURRENCY")

    val currency: Currency? @JvmName("currencyValue") get() = getCurrency()

    fun get(): Currency? = getCurrency()

    fun getCurrencyCode(): String? = getCurrency()?.currency

    fun getMasterData(): MasterDataCover? = read<MasterDataCover>("MASTER_DATA_COVER")

    fun getCmsData(): CmsData? = read<CmsData>("CMS")

    val cmsData: CmsData? @JvmName("cmsDataValue") get() = getCmsData()

    /** The named links of the drawer navigation (result pages and the like). */
    fun getOtherList(): List<OtherUrl?> = read<List<OtherUrl?>>("OTHER_URL") ?: emptyList()

    fun otherList(): List<OtherUrl?> = getOtherList()

    fun getFcmToken(): String? = preference.getString("FCM_TOKEN")

    fun getLanguage(): String = preference.getString("LANGUAGE") ?: "en"

    fun postEvent(event: ActivityResultEvent) = eventChannel.post(event)

    /**
     * Forgets the signed-in user and ends the Facebook SDK's session, so its button logs in again;
     * the currency, master data and language stay.
     */
    fun logout() {
        saveUserCover(null)
        facebookReady(context)
        LoginManager.getInstance().logOut()
    }

    companion object {
        const val USER_COVER = "USER_COVER"
    }
}
