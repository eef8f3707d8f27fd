package com.evneren.amg4d.stubserver

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.math.BigDecimal
import java.time.LocalDate

internal fun orderJson(o: StubOrder) = linkedMapOf(
    "id" to o.id, "order_no" to "ORD%06d".format(o.id), "type" to o.type, "status" to o.status, "bet_text" to o.betText,
    "draw_date" to o.drawDate.format(Store.DATE), "total_amount" to o.total, "amount" to o.total,
    "created_at" to o.createdAt.text(), "can_cancel" to (o.status == "pending"),
    "lines" to o.lines.map { linkedMapOf("number" to it.number, "provider" to it.provider, "big" to it.big, "small" to it.small, "amount" to it.amount) },
)

private fun money(s: String?): BigDecimal =
    s?.replace(",", "")?.takeIf { it.isNotBlank() }?.toBigDecimalOrNull()?.takeIf { it.signum() >= 0 }?.setScale(2)
        ?: BigDecimal.ZERO.setScale(2)

private val BIG_PAYOUT = listOf(2500, 1000, 500)
private val SMALL_PAYOUT = listOf(3500, 2000, 1000)

/** Settles the user's pending orders whose draw has taken place: won (credited) or lost. */
internal fun StubServer.settle(u: StubUser) {
    for (o in store.orders.filter { it.userId == u.id && it.status == "pending" && !clock().isBefore(draws.drawTime(it.drawDate)) }) {
        var win = BigDecimal.ZERO
        for (line in o.lines) {
            // The winning numbers come from draws.result, which seeds Kotlin's Random with the
            // provider code and the date. A given pool therefore always settles against the same
            // computed numbers, not the published results of an actual draw as a live 4D service
            // would.
            val r = draws.provider(line.provider)?.let { draws.result(it, o.drawDate) } ?: continue
            val top = listOf(r.first, r.second, r.third).indexOf(line.number)
            win += when {
                top >= 0 -> line.big * BigDecimal(BIG_PAYOUT[top]) + line.small * BigDecimal(SMALL_PAYOUT[top])
                line.number in r.special -> line.big * BigDecimal(180)
                line.number in r.consolation -> line.big * BigDecimal(60)
                else -> BigDecimal.ZERO
            }
        }
        o.status = if (win.signum() > 0) "won" else "lost"
        if (win.signum() > 0) store.book(u, "win", win, "Win on order #${o.id}", refId = o.id)
    }
}

/** Debits [total] and records the order; refuses when the balance is short. */
private fun StubServer.placeOrder(u: StubUser, type: String, date: LocalDate, text: String, lines: List<StubBetLine>): StubOrder {
    val total = lines.fold(BigDecimal.ZERO) { a, l -> a + l.amount }.setScale(2)
    if (total.signum() <= 0) throw Invalid(mapOf("amount" to "Please enter a bet amount."))
    if (total > u.balance) throw Refused("Insufficient balance.")
    val o = StubOrder(store.id(), u.id, type, date, text, lines, total, "pending", clock())
    store.orders.add(o)
    store.book(u, "bet", total.negate(), "Bet $type order #${o.id}", refId = o.id)
    return o
}

/**
 * Parses Bet Two/Three text: a "D" line picks the draw (D = next, Dn = n-th next open draw,
 * Dyyyymmdd = that date), a "#" line the providers (#MPT), every other line "number#big#small"
 * (also "=" or spaces; a leading "D" before a number is dropped).
 */
private fun StubServer.parseBetText(text: String?): Triple<LocalDate, List<Provider>, List<StubBetLine>> {
    if (text.isNullOrBlank()) throw Invalid(mapOf("general" to "Please enter your bet."))
    var date: LocalDate? = null
    var providers: List<Provider> = emptyList()
    val bets = ArrayList<Triple<String, BigDecimal, BigDecimal>>()
    text.split('\n', ';', ',').map { it.trim() }.filter { it.isNotEmpty() }.forEachIndexed { i, raw ->
        val dateLine = Regex("^[Dd](\\d{0,8})$").find(raw)
        when {
            dateLine != null -> {
                val d = dateLine.groupValues[1]
                date = when {
                    d.length == 8 -> LocalDate.parse(d, java.time.format.DateTimeFormatter.BASIC_ISO_DATE)
                    else -> draws.openDates(maxOf(1, d.toIntOrNull() ?: 1)).lastOrNull()
                        ?: throw Refused("No draw is open.")
                }
            }
            raw.startsWith("#") -> providers = raw.drop(1).filter { it.isLetter() }.map { c ->
                draws.provider(c.toString()) ?: throw Invalid(mapOf("provider" to "Unknown provider $c."))
            }
            else -> {
                val f = raw.removePrefix("D").removePrefix("d").split(Regex("[#=\\s]+"))
                val number = f[0]
                if (!number.all { it.isDigit() } || number.length !in 2..6) throw Invalid(mapOf("general" to "Line ${i + 1}: \"$number\" is not a bet number."))
                f.drop(1).take(2).firstOrNull { it.isNotBlank() && (it.replace(",", "").toBigDecimalOrNull()?.signum() ?: -1) < 0 }
                    ?.let { throw Invalid(mapOf("amount" to "Line ${i + 1}: \"$it\" is not a stake.")) }
                val big = money(f.getOrNull(1))
                val small = money(f.getOrNull(2))
                if ((big + small).signum() == 0) throw Invalid(mapOf("amount" to "Line ${i + 1}: please enter a stake."))
                bets.add(Triple(number, big, small))
            }
        }
    }
    if (providers.isEmpty()) throw Invalid(mapOf("provider" to "Please choose a provider (#MPT...)."))
    if (bets.isEmpty()) throw Invalid(mapOf("general" to "Please enter at least one number."))
    val drawDate = date ?: draws.openDates(1).firstOrNull() ?: throw Refused("No draw is open.")
    if (!draws.isOpen(drawDate)) throw Refused("The draw of ${drawDate.format(Store.DATE)} is closed.")
    val lines = providers.flatMap { p -> bets.map { (n, b, s) -> StubBetLine(n, p.code, b, s, b + s) } }
    return Triple(drawDate, providers, lines)
}

/** Bet One/Two/Three master data, placing and orders. All need the session. */
internal fun StubServer.betRoutes() {
    get("api/bet/one/master-data") { req ->
        val u = req.auth()
        val dates = draws.openDates(3)
        val chosen = req["date"]?.let { LocalDate.parse(it.take(10)) } ?: dates.firstOrNull() ?: throw Refused("No draw is open.")
        if (!draws.isOpen(chosen)) throw Refused("The draw of ${chosen.format(Store.DATE)} is closed.")
        linkedMapOf(
            "date_list" to dates.map { it.format(Store.DATE) },
            "number_type_data_list" to listOf(4, 3, 2),
            "balance" to u.balance,
            "current_timestamp" to clock().toEpochSecond(),
            "api_update_timestamp" to draws.cutoff(dates.first()).toEpochSecond(),
            "pool_list" to draws.pools(chosen),
        )
    }
    post("api/bet/one") { req ->
        val u = req.auth()
        val codes = runCatching { JsonParser.parseString(req["product_id"] ?: "[]").asJsonArray.map { it.asString } }.getOrNull()
            ?: throw Invalid(mapOf("product_id" to "Invalid pool list."))
        if (codes.isEmpty()) throw Invalid(mapOf("product_id" to "Please choose a pool."))
        val pools = codes.map { draws.parseGameCode(it) ?: throw Invalid(mapOf("product_id" to "Unknown pool $it.")) }
        pools.firstOrNull { !draws.isOpen(it.second) }?.let { (p, d) -> throw Refused("The ${p.name} draw of ${d.format(Store.DATE)} is closed.") }
        if (pools.map { it.second }.distinct().size > 1) throw Invalid(mapOf("product_id" to "All pools must be of one draw date."))
        val rows = runCatching { JsonParser.parseString(req["round_data"] ?: "[]").asJsonArray.map { it.asJsonObject } }.getOrNull()
            ?: throw Invalid(mapOf("general" to "Invalid bet rows."))
        if (rows.isEmpty()) throw Invalid(mapOf("general" to "Please enter at least one number."))
        val lines = pools.flatMap { (p, _) ->
            rows.map { row ->
                val number = row.get("number")?.takeIf { !it.isJsonNull }?.asString ?: ""
                if (!number.all { it.isDigit() } || number.length !in 2..6) throw Invalid(mapOf("general" to "\"$number\" is not a bet number."))
                val bt = row.getAsJsonObject("bet_type") ?: JsonObject()
                fun s(o: JsonObject?, k: String) = money(o?.get(k)?.takeIf { !it.isJsonNull }?.asString)
                val big = s(bt, "big")
                val small = s(bt, "small")
                val a = bt.getAsJsonObject("a")
                val stakes = listOf("a1", "a2", "a3", "a4", "a5", "a6", "abc").fold(big + small) { acc, k -> acc + s(a, k) }
                val sub = money(row.get("sub_total")?.takeIf { !it.isJsonNull }?.asString)
                StubBetLine(number, p.code, big, small, if (sub.signum() > 0) sub else stakes)
            }
        }
        val o = placeOrder(u, "one", pools[0].second, req["round_data"] ?: "", lines)
        Reply("Bet placed.", linkedMapOf("order_id" to o.id, "order_no" to "ORD%06d".format(o.id), "balance" to u.balance,
            "total_amount" to o.total, "order" to orderJson(o)))
    }
    get("api/bet/two/pool") { req ->
        req.auth()
        linkedMapOf("has_3pm_pool" to true, "lottery_pool" to draws.providers.map { linkedMapOf("code" to it.code, "name" to it.name) })
    }
    post("api/bet/two") { req ->
        val u = req.auth()
        val (date, _, lines) = parseBetText(req["custom_round_data"])
        val o = placeOrder(u, "two", date, req["custom_round_data"]!!, lines)
        Reply("Bet placed.", linkedMapOf("balance" to u.balance, "data" to orderJson(o) + ("is_abs_three_pm" to (req["is_abs_three_pm"] == "true"))))
    }
    get("api/bet/orders/detail") { req ->
        val u = req.auth()
        settle(u)
        val o = store.orders.firstOrNull { it.userId == u.id && it.id.toString() == req["id"] } ?: throw Refused("Order not found.", 404)
        linkedMapOf("balance" to u.balance, "data" to orderJson(o))
    }
    post("api/bet/orders/cancel") { req ->
        val u = req.auth()
        settle(u)
        val o = store.orders.firstOrNull { it.userId == u.id && it.id.toString() == req["id"] } ?: throw Refused("Order not found.", 404)
        if (o.status != "pending" || !draws.isOpen(o.drawDate)) throw Refused("This order can no longer be cancelled.")
        o.status = "cancelled"
        store.book(u, "refund", o.total, "Order #${o.id} cancelled", refId = o.id)
        Reply("Order cancelled.", linkedMapOf("balance" to u.balance))
    }
}
