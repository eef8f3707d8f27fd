package com.evneren.amg4d.stubserver

import com.google.gson.GsonBuilder
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.time.ZonedDateTime
import java.util.Collections
import java.util.concurrent.Executors

/**
 * STAND-IN SERVER. The app's real backend cannot be had, so this small HTTP server (JDK
 * HttpServer + Gson) answers the endpoints of the app's Retrofit interfaces (app.api.ApiService,
 * BetApi, ApiSource, app.server.WalletApi, j2.HomeService) with data
 * it keeps in memory and computes from the requests: users and hashed passwords, sign-up OTPs
 * (kept, never sent), session tokens, balances, deposits, withdrawals, transfers, bets and orders,
 * referrals. It also serves plain stand-in web pages (results, the payment gateway page).
 *
 * Envelope: `{"status":1,"message":..,"code":200,"data":..}`; a refusal is HTTP 200 with status 0;
 * a validation error is HTTP 422 `{"message":..,"code":422,"error":{"field":["msg"]}}`; a protected
 * call without a valid `Authorization: Bearer` token is HTTP 401.
 *
 * Use: `StubServer.start(port = 0)` (0 = a free loopback port), [baseUrl], [stop]; or run [main].
 */
class StubServer private constructor(private val server: HttpServer) {
    val port: Int get() = server.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port/"

    /** The clock draws and timestamps use; tests may move it (e.g. past a draw's cut-off). */
    @Volatile var clock: () -> ZonedDateTime = { ZonedDateTime.now(Store.ZONE) }

    val store = Store()
    val draws = Draws { clock() }
    private val routes = HashMap<String, (Req) -> Any?>()
    private val received = Collections.synchronizedList(ArrayList<Req>())
    internal val gson = GsonBuilder().serializeNulls().create()

    internal fun get(path: String, handler: (Req) -> Any?) { routes["GET $path"] = handler }
    internal fun post(path: String, handler: (Req) -> Any?) { routes["POST $path"] = handler }

    init {
        accountRoutes()
        homeRoutes()
        walletRoutes()
        betRoutes()
        affiliateRoutes()
        server.createContext("/") { ex -> handle(ex) }
        server.executor = Executors.newFixedThreadPool(4)
    }

    private fun handle(ex: HttpExchange) {
        try {
            val req = Req.read(ex)
            received.add(req)
            if (req.path.startsWith("graph/")) {
                val (code, json) = synchronized(store) { graph(req) }
                return send(ex, code, gson.toJson(json), "application/json; charset=utf-8")
            }
            if (req.path.startsWith("web/") || req.path.startsWith("pay/") || req.path.startsWith("r/")) {
                val html = synchronized(store) { webPage(req) }
                return send(ex, 200, html, "text/html; charset=utf-8")
            }
            val (code, json) = synchronized(store) { answer(req) }
            send(ex, code, gson.toJson(json), "application/json; charset=utf-8")
        } catch (e: Throwable) {
            e.printStackTrace()
            runCatching { send(ex, 500, gson.toJson(mapOf("message" to e.toString(), "code" to 500)), "application/json") }
        } finally {
            ex.close()
        }
    }

    private fun answer(req: Req): Pair<Int, Map<String, Any?>> {
        val handler = routes["${req.method} ${req.path}"]
            ?: return 404 to linkedMapOf("message" to "No route ${req.method} /${req.path}", "code" to 404)
        req.headers["authorization"]?.removePrefix("Bearer ")?.trim()?.let { token ->
            req.user = store.userById(store.sessions[token])
        }
        return try {
            val result = handler(req)
            val reply = result as? Reply ?: Reply("Success", result)
            200 to linkedMapOf("status" to 1, "message" to reply.message, "code" to 200, "data" to reply.data)
        } catch (e: Refused) {
            200 to linkedMapOf("status" to 0, "message" to e.message, "code" to e.code, "data" to null)
        } catch (e: Invalid) {
            422 to linkedMapOf("message" to e.message, "code" to 422, "error" to e.fields.mapValues { listOf(it.value) })
        } catch (e: Unauthorized) {
            401 to linkedMapOf("message" to e.message, "code" to 401)
        } catch (e: NotFound) {
            404 to linkedMapOf("message" to e.message, "code" to 404)
        }
    }

    private fun send(ex: HttpExchange, code: Int, text: String, type: String) {
        val bytes = text.toByteArray()
        ex.responseHeaders.set("Content-Type", type)
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    fun stop() = server.stop(0)

    // ---- accessors for tests ----

    /** Every request received so far, oldest first. */
    fun requests(): List<Req> = synchronized(received) { ArrayList(received) }

    /** The last request to [path] (no leading slash, e.g. "api/auth/login"), or null. */
    fun lastRequest(path: String): Req? = requests().lastOrNull { it.path == path.trimStart('/') }

    /** The last sign-up OTP generated for [phone] (with or without mobile code). */
    fun lastOtpFor(phone: String): String? = synchronized(store) {
        val digits = phone.filter { it.isDigit() }
        store.otps[digits] ?: store.otps.entries.firstOrNull { it.key.endsWith(digits) }?.value
    }

    /** The temporary password the last reset of [phone] set. */
    fun lastResetPasswordFor(phone: String): String? = synchronized(store) { store.userByPhone(phone)?.let { store.resetPasswords[it.phone] } }

    /** A new Facebook account named [name] (stand-in); returns its access token. */
    fun facebookToken(name: String): String = synchronized(store) {
        Store.randomCode(24).also { store.facebookAccounts[it] = "fb${store.id()}" to name }
    }

    fun user(phone: String): StubUser? = synchronized(store) { store.userByPhone(phone) }

    /** A session token for [phone]'s user, as a login would give. */
    fun tokenFor(phone: String): String? = synchronized(store) { store.userByPhone(phone)?.let { store.login(it) } }

    fun deposits(): List<StubDeposit> = synchronized(store) { ArrayList(store.deposits) }
    fun withdrawals(): List<StubWithdrawal> = synchronized(store) { ArrayList(store.withdrawals) }
    fun orders(): List<StubOrder> = synchronized(store) { ArrayList(store.orders) }

    internal fun approve(id: Int): Boolean {
        val d = store.deposits.firstOrNull { it.id == id && it.status == "pending" } ?: return false
        d.status = "approved"
        store.book(store.userById(d.userId)!!, "deposit", d.amount, "Deposit #${d.id} (${d.gateway ?: d.method})", refId = d.id)
        return true
    }

    companion object {
        /** Starts a server on 127.0.0.1:[port] (0 = any free port) and returns it running. */
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 0): StubServer {
            val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
            return StubServer(http).also { http.start() }
        }

        /** Runs the server beside the app: `main [port]` (default 8080); blocks. */
        @JvmStatic
        fun main(args: Array<String>) {
            val s = start(args.firstOrNull()?.toIntOrNull() ?: 8080)
            println("Stand-in server on ${s.baseUrl} (demo user ${Store.DEMO_PHONE} / ${Store.DEMO_PASSWORD})")
            Thread.currentThread().join()
        }
    }
}

/** Runs [StubServer.main]. */
fun main(args: Array<String>) = StubServer.main(args)
