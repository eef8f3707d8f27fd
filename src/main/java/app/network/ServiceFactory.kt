package app.network

import android.content.Context
import app.manager.SessionManager
import app.util.GsonHolder
import com.evneren.amg4d.R
import okhttp3.OkHttpClient
import org.koin.core.component.KoinComponent
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Builds the app's server interfaces. Every call carries the signed-in user's token and the
 * chosen language. The server's address is the system property "amg4d.baseUrl" when set, else
 * the string resource base_url.
 */
object ServiceFactory : KoinComponent {
    // Read at each call: a new Koin (a restarted app, the next test) brings a new context and session.
    private val context: Context get() = getKoin().get()
    private val sessionManager: SessionManager get() = getKoin().get()
    private val retrofits = HashMap<Long, Retrofit>()

    val baseUrl: String get() = System.getProperty("amg4d.baseUrl") ?: context.getString(R.string.base_url)

    /** The [service] interface on a client that gives up after [timeoutSeconds]. */
    @JvmStatic
    fun <T> create(service: Class<T>, timeoutSeconds: Long): T = retrofit(timeoutSeconds).create(service)

    @Synchronized
    private fun retrofit(timeoutSeconds: Long): Retrofit {
        val url = baseUrl
        retrofits[timeoutSeconds]?.takeIf { it.baseUrl().toString() == url }?.let { return it }
        val client = OkHttpClient.Builder()
            .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val request = chain.request().newBuilder()
                sessionManager.getUserCover()?.accessToken?.let { request.header("Authorization", "Bearer $it") }
                request.header("Accept-Language", sessionManager.getLanguage())
                chain.proceed(request.build())
            }
            .build()
        return Retrofit.Builder()
            .baseUrl(url)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(GsonHolder.getInstance()))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
            .also { retrofits[timeoutSeconds] = it }
    }
}
