package app.server

import com.evneren.amg4d.server.body.AddDepositParams
import com.evneren.amg4d.server.body.RemoveBankParam
import com.evneren.amg4d.server.body.SubmitWithdrawalParams
import com.evneren.amg4d.server.response.JsonAddPaymentGatewayDeposit
import com.evneren.amg4d.server.response.JsonDepositMasterData
import com.evneren.amg4d.server.response.JsonHistory
import com.evneren.amg4d.server.response.JsonHistoryMasterData
import com.evneren.amg4d.server.response.JsonHome
import com.evneren.amg4d.server.response.JsonSubmitWithdrawal
import com.evneren.amg4d.server.response.JsonWalletBalance
import com.evneren.amg4d.server.response.JsonWithdrawalMasterData
import com.evneren.amg4d.server.response.RootResponse
import io.reactivex.rxjava3.core.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * The wallet calls: balance and last transactions, banks, deposits, withdrawals, transfers and
 * history. All need the session. Held by [RemoveBankApi] (as `api`, `service`, `apiService`);
 * `ApiService2` is this interface under another name.
 */
interface WalletApi {

    /** Balance and last transactions; [type] 0 = balance only, 1 = with last transactions. */
    @GET("api/wallet/balance")
    fun getData(@Query("type") type: Int): Observable<JsonWalletBalance>

    @GET("api/wallet/balance")
    fun getWalletBalance(@Query("type") type: Int): Observable<JsonWalletBalance>

    @GET("api/wallet/balance?type=1")
    fun fetchWallet(): Observable<JsonWalletBalance>

    /** The home data, read by the wallet tab for its credit-transfer toggle. */
    @GET("api/home")
    fun refresh(): Observable<JsonHome>

    /** The withdraw screen's banks and amount hint (callers name it fetchBalance). */
    @GET("api/wallet/withdrawal/master-data")
    fun fetchBalance(): Observable<JsonWithdrawalMasterData>

    /**
     * Removes a withdrawal bank named by account (signature = sign(account)) or by user_bank_id
     * (signature = sign(user_bank_id)).
     */
    @POST("api/wallet/bank/remove")
    fun removeBank(@Body params: RemoveBankParam): Observable<RootResponse>

    /** signature = sign(amount + bank_id); an amount above the balance is a 422 on "amount". */
    @POST("api/wallet/withdrawal")
    fun submitWithdrawal(@Body params: SubmitWithdrawalParams): Observable<JsonSubmitWithdrawal>

    @FormUrlEncoded
    @POST("api/wallet/withdrawal/cancel")
    fun cancelWithdrawal(@Field("id") id: String?): Observable<RootResponse>

    @GET("api/wallet/deposit/master-data")
    fun getDepositMasterData(): Observable<JsonDepositMasterData>

    /** A payment-gateway deposit; [gateway] is the gateway's name (or index). */
    @POST("api/wallet/deposit/gateway")
    fun addPaymentGatewayDeposit(
        @Body params: AddDepositParams,
        @Query("gateway") gateway: String? = null,
    ): Observable<JsonAddPaymentGatewayDeposit>

    /** A bank-transfer deposit with its receipt (image or PDF, at most 10 MB; part name "receipt"). */
    @Multipart
    @POST("api/wallet/deposit/bank-transfer")
    fun uploadReceipt(
        @Part("amount") amount: RequestBody,
        @Part("bank_id") bankId: RequestBody?,
        @Part receipt: MultipartBody.Part,
    ): Observable<RootResponse>

    /** Credit transfer to a downline (by username). */
    @FormUrlEncoded
    @POST("api/wallet/transfer")
    fun transfer(
        @Field("username") username: String?,
        @Field("amount") amount: String?,
    ): Observable<RootResponse>

    @GET("api/wallet/history/master-data")
    fun getHistoryMasterData(): Observable<JsonHistoryMasterData>

    /**
     * One page of history. [type]: "transaction" (default), "deposit", "withdrawal", "transfer",
     * "order", "hit"; [status]: "pending", "approved", "rejected", "cancelled" or null for all;
     * dates "yyyy-MM-dd" inclusive.
     */
    @GET("api/wallet/history")
    fun getHistory(
        @Query("type") type: String? = null,
        @Query("status") status: String? = null,
        @Query("from_date") fromDate: String? = null,
        @Query("to_date") toDate: String? = null,
        @Query("page") page: Int = 1,
    ): Observable<JsonHistory>
}
