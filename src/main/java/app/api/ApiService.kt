package app.api

import com.evneren.amg4d.server.body.RegisterParams
import com.evneren.amg4d.server.body.RegisterSocialParams
import com.evneren.amg4d.server.body.RegisterVerifyOtpParams
import com.evneren.amg4d.server.body.ResetPasswordParams
import com.evneren.amg4d.server.response.JsonGetVersion
import com.evneren.amg4d.server.response.JsonLanguageList
import com.evneren.amg4d.server.response.JsonMasterData
import com.evneren.amg4d.server.response.JsonProfile
import com.evneren.amg4d.server.response.JsonRegister
import com.evneren.amg4d.server.response.JsonRegisterSendOtp
import com.evneren.amg4d.server.response.RootResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The app and account calls: version, master data, CMS, languages, sign-up, login, passwords and
 * profile. Made by `ServiceFactory.create(ApiService::class.java, seconds)` or held by
 * [app.repository.Repository] as `api`.
 */
interface ApiService {

    @GET("api/app/version")
    fun getVersion(@Query("platform") platform: String): Observable<JsonGetVersion>

    /** The master data (currencies, OTP per country). [refresh], [call] and [getMasterData] are one call. */
    @GET("api/app/master-data")
    fun refresh(): Observable<JsonMasterData>

    @GET("api/app/master-data")
    fun call(): Observable<JsonMasterData>

    @GET("api/app/master-data")
    fun getMasterData(): Observable<JsonMasterData>

    @GET("api/app/languages")
    fun getLanguages(): Observable<JsonLanguageList>

    /** Sends a sign-up OTP to the phone (by SMS, or WhatsApp when [RegisterVerifyOtpParams] says so). */
    @POST("api/auth/register/otp")
    fun registerVerifyOtp(@Body params: RegisterVerifyOtpParams): Observable<JsonRegisterSendOtp>

    /** Checks the OTP sent to [phone]; a wrong code is a 422 on "otp". */
    @FormUrlEncoded
    @POST("api/auth/register/otp/verify")
    fun verifyOtp(@Field("phone") phone: String?, @Field("otp") otp: String?): Observable<RootResponse>

    @POST("api/auth/register")
    fun register(@Body params: RegisterParams): Observable<JsonRegister>

    @POST("api/auth/register/social")
    fun registerSocial(@Body params: RegisterSocialParams): Observable<JsonRegister>

    /** Phone + password login; [phone] carries the mobile code prefix. */
    @FormUrlEncoded
    @POST("api/auth/login")
    fun login(
        @Field("phone") phone: String?,
        @Field("password") password: String?,
        @Field("fcm_token") fcmToken: String? = null,
        @Field("currency") currency: String? = null,
    ): Observable<JsonRegister>

    /**
     * Facebook/Google/WhatsApp login; [signature] signs email + platform. An unknown social user
     * gets status 0 with code 404: the app goes on to register.
     */
    @FormUrlEncoded
    @POST("api/auth/login/social")
    fun socialLogin(
        @Field("social_id") socialId: String?,
        @Field("email") email: String?,
        @Field("name") name: String?,
        @Field("platform") platform: String?,
        @Field("signature") signature: String?,
        @Field("fcm_token") fcmToken: String? = null,
    ): Observable<JsonRegister>

    @POST("api/auth/password/reset")
    fun resetPassword(@Body params: ResetPasswordParams): Observable<RootResponse>

    /** Needs the session; clears the user's change-password flag. */
    @FormUrlEncoded
    @POST("api/auth/password/change")
    fun changePassword(
        @Field("old_password") oldPassword: String?,
        @Field("password") password: String?,
        @Field("confirm_password") confirmPassword: String?,
    ): Observable<RootResponse>

    @POST("api/auth/logout")
    fun logout(): Observable<RootResponse>

    @GET("api/user/profile")
    fun getProfile(): Observable<JsonProfile>

    /** Updates the fields given (null ones stay). */
    @FormUrlEncoded
    @POST("api/user/profile")
    fun updateProfile(
        @Field("name") name: String? = null,
        @Field("email") email: String? = null,
        @Field("dob") dob: String? = null,
        @Field("gender") gender: String? = null,
    ): Observable<RootResponse>
}
