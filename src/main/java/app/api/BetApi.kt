package app.api

import com.evneren.amg4d.server.body.PlaceBetParam
import com.evneren.amg4d.server.body.PlaceBetTwoParam
import com.evneren.amg4d.server.response.JsonBet
import com.evneren.amg4d.server.response.JsonBet2LotteryPool
import com.evneren.amg4d.server.response.JsonBetOneMasterData
import com.evneren.amg4d.server.response.JsonBetTwo
import com.evneren.amg4d.server.response.JsonWalletBalance
import com.evneren.amg4d.server.response.RootResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The betting calls: Bet One/Two/Three master data and placing, and the orders. All need the
 * session. Held by [app.repository.BetRepository] as `api`.
 */
interface BetApi {

    /** Draw dates, number types, balance and the pools of each provider for [date] (or the next draw). */
    @GET("api/bet/one/master-data")
    fun getBetOneMasterData(@Query("date") date: String? = null): Observable<JsonBetOneMasterData>

    /** Places a Bet One slip; debits the balance, creates an order; a closed draw is refused. */
    @POST("api/bet/one")
    fun placeBet(@Body params: PlaceBetParam): Observable<JsonBet>

    @GET("api/bet/two/pool")
    fun getBetTwoLotteryPool(): Observable<JsonBet2LotteryPool>

    /** Places Bet Two text lines ("custom_round_data"); the answer holds the balance and the order. */
    @POST("api/bet/two")
    fun placeBetTwo(@Body params: PlaceBetTwoParam): Observable<JsonBetTwo>

    @GET("api/wallet/balance")
    fun getWalletBalance(@Query("type") type: Int = 0): Observable<JsonWalletBalance>

    @GET("api/bet/orders/detail")
    fun getOrderDetail(@Query("id") id: String?): Observable<JsonBetTwo>

    /** Cancels a pending order whose draw is still open; refunds the balance. */
    @FormUrlEncoded
    @POST("api/bet/orders/cancel")
    fun cancelOrder(@Field("id") id: String?): Observable<RootResponse>
}
