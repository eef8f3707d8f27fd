package com.evneren.amg4d.stubserver

import java.math.BigDecimal
import java.time.LocalDate
import java.time.ZonedDateTime

private val MIN_WITHDRAWAL = BigDecimal("10.00")
private val MAX_WITHDRAWAL = BigDecimal("5000.00")
private const val MAX_RECEIPT = 10 * 1024 * 1024


private class Gateway(val name: String, val min: BigDecimal, val max: BigDecimal)

private val gateways = listOf(Gateway("FPX", BigDecimal("10"), BigDecimal("10000")), Gateway("DuitNow QR", BigDecimal("20"), BigDecimal("5000")))
private val telcos = listOf(Gateway("Digi Reload", BigDecimal("10"), BigDecimal("500")))

internal fun txJson(t: StubTransaction) = linkedMapOf(
    "id" to t.id, "type" to t.type, "amount" to t.amount, "balance" to t.balanceAfter, "status" to t.status,
    "remark" to t.remark, "created_at" to t.createdAt.text(),
)

private fun gatewayJson(g: Gateway) = linkedMapOf("name" to g.name, "icon_image" to "https://img.example/${g.name.filter { it.isLetter() }.lowercase()}.png",
    "min_amount" to g.min, "max_amount" to g.max)

/** One page of [rows] (10 a page) as the history/downline lists expect it. */
internal fun <T> page(rows: List<T>, page: Int, size: Int = 10): Pair<List<T>, Int> {
    val last = maxOf(1, (rows.size + size - 1) / size)
    return rows.drop((page - 1).coerceAtLeast(0) * size).take(size) to last
}

internal fun Req.dateRange(): Pair<LocalDate?, LocalDate?> {
    fun d(name: String) = this[name]?.let { runCatching { LocalDate.parse(it.take(10)) }.getOrNull() ?: throw Invalid(mapOf("general" to "Dates must be yyyy-MM-dd.")) }
    return d("from_date") to d("to_date")
}

internal fun ZonedDateTime.within(range: Pair<LocalDate?, LocalDate?>): Boolean {
    val day = withZoneSameInstant(Store.ZONE).toLocalDate()
    return (range.first == null || !day.isBefore(range.first)) && (range.second == null || !day.isAfter(range.second))
}

/** Balance, banks, deposits, withdrawals, transfers and history. All need the session. */
internal fun StubServer.walletRoutes() {
    get("api/wallet/balance") { req ->
        val u = req.auth()
        val last = if (req.int("type", 0) == 1) store.transactions.filter { it.userId == u.id }.takeLast(5).reversed().map { txJson(it) } else null
        linkedMapOf("balance" to u.balance, "currency" to u.currency, "last_transactions" to last)
    }
    get("api/wallet/withdrawal/master-data") { req ->
        val u = req.auth()
        linkedMapOf("banks" to u.banks.map { bankJson(it) }, "balance" to u.balance,
            "withdrawal_placeholder" to "Min ${u.currency} $MIN_WITHDRAWAL, Max ${u.currency} $MAX_WITHDRAWAL")
    }
    post("api/wallet/bank/remove") { req ->
        val u = req.auth()
        val byId = req["user_bank_id"]
        val bank = if (byId != null) {
            checkSignature(req, byId)
            u.banks.firstOrNull { it.id.toString() == byId }
        } else {
            checkSignature(req, req.params["account"])
            u.banks.firstOrNull { it.accountNo == req["account"] || it.id.toString() == req["account"] }
        }
        bank ?: throw Refused("Bank not found.", 404)
        if (store.withdrawals.any { it.bank === bank && it.status == "pending" }) throw Refused("This bank has a pending withdrawal.")
        u.banks.remove(bank)
        Reply("Bank removed.", null)
    }
    post("api/wallet/withdrawal") { req ->
        val u = req.auth()
        checkSignature(req, req.params["amount"], req.params["bank_id"])
        val amount = req.amount("amount")
        val bank = u.banks.firstOrNull { b -> req["bank_id"].let { it == b.id.toString() || it == b.accountNo || it == b.bankName } }
            ?: throw Invalid(mapOf("bank_id" to "Please select a bank account."))
        if (amount < MIN_WITHDRAWAL) throw Invalid(mapOf("amount" to "The minimum withdrawal is $MIN_WITHDRAWAL."))
        if (amount > MAX_WITHDRAWAL) throw Invalid(mapOf("amount" to "The maximum withdrawal is $MAX_WITHDRAWAL."))
        if (amount > u.balance) throw Invalid(mapOf("amount" to "The amount exceeds your balance."))
        val w = StubWithdrawal(store.id(), u.id, amount, bank, "pending", clock())
        store.withdrawals.add(w)
        store.book(u, "withdrawal", amount.negate(), "Withdrawal #${w.id} to ${bank.bankName}", "pending", w.id)
        Reply("Withdrawal request submitted.", linkedMapOf("balance" to u.balance, "id" to w.id))
    }
    post("api/wallet/withdrawal/cancel") { req ->
        val u = req.auth()
        val w = store.withdrawals.firstOrNull { it.userId == u.id && it.id.toString() == req["id"] } ?: throw Refused("Withdrawal not found.", 404)
        if (w.status != "pending") throw Refused("Only a pending withdrawal can be cancelled.")
        w.status = "cancelled"
        store.transactions.filter { it.refId == w.id && it.type == "withdrawal" }.forEach { it.status = "cancelled" }
        store.book(u, "refund", w.amount, "Withdrawal #${w.id} cancelled", refId = w.id)
        Reply("Withdrawal cancelled.", linkedMapOf("balance" to u.balance))
    }
    get("api/wallet/deposit/master-data") { req ->
        req.auth()
        linkedMapOf(
            "banks" to listOf(StubBank(9001, 0, "Maybank", "5140 1234 5678", "AMG 4D Sdn Bhd", "MYR", "2024-01-01 00:00:00"),
                StubBank(9002, 0, "CIMB Bank", "8600 9876 5432", "AMG 4D Sdn Bhd", "MYR", "2024-01-01 00:00:00")).map { bankJson(it) },
            "payment_gateway_list" to gateways.map { gatewayJson(it) },
            "telco_gateway_list" to telcos.map { gatewayJson(it) },
            "products" to listOf(linkedMapOf("name" to "4D Wallet")),
        )
    }
    post("api/wallet/deposit/gateway") { req ->
        val u = req.auth()
        val all = gateways + telcos
        val g = req["gateway"]?.let { key -> all.firstOrNull { it.name.equals(key, true) } ?: key.toIntOrNull()?.let { all.getOrNull(it) } } ?: gateways[0]
        val amount = req.amount("amount")
        if (amount < g.min || amount > g.max) throw Invalid(mapOf("amount" to "The amount must be between ${g.min} and ${g.max}."))
        val d = StubDeposit(store.id(), u.id, "payment_gateway", g.name, amount, "pending", clock())
        store.deposits.add(d)
        Reply("Please complete the payment.", linkedMapOf("payment_gateway_redirect_link" to "${baseUrl}pay/${d.id}", "id" to d.id))
    }
    post("api/wallet/deposit/bank-transfer") { req ->
        val u = req.auth()
        val amount = req.amount("amount")
        val file = req.files["receipt"] ?: throw Invalid(mapOf("receipt" to "Please upload the receipt."))
        val type = file.contentType ?: ""
        val name = file.fileName?.lowercase() ?: ""
        val typeOk = type.startsWith("image/") || type == "application/pdf" ||
            listOf(".jpg", ".jpeg", ".png", ".pdf", ".webp").any { name.endsWith(it) }
        if (!typeOk) throw Invalid(mapOf("receipt" to "The receipt must be an image or a PDF."))
        if (file.bytes.size > MAX_RECEIPT) throw Invalid(mapOf("receipt" to "The receipt may not be larger than 10 MB."))
        val d = StubDeposit(store.id(), u.id, "bank_transfer", null, amount, "pending", clock(), req["bank_id"], file)
        store.deposits.add(d)
        Reply("Deposit submitted; it will be credited once approved.", linkedMapOf("id" to d.id))
    }
    post("api/wallet/transfer") { req ->
        val u = req.auth()
        val target = store.users.firstOrNull { it.username.equals(req["username"], true) && it.referrerId == u.id }
            ?: throw Invalid(mapOf("user_id" to "This user is not one of your downlines."))
        val amount = req.amount("amount")
        if (amount > u.balance) throw Invalid(mapOf("amount" to "The amount exceeds your balance."))
        store.book(u, "transfer_out", amount.negate(), "Transfer to ${target.username}", refId = target.id)
        store.book(target, "transfer_in", amount, "Transfer from ${u.username}", refId = u.id)
        Reply("Transfer successful.", linkedMapOf("balance" to u.balance))
    }
    get("api/wallet/history/master-data") { req ->
        req.auth()
        // The app opens withdrawals at tab 1, bet orders at 2 and transfers at 4.
        listOf("deposit" to "Deposit", "withdrawal" to "Withdrawal", "order" to "Order", "hit" to "Hit",
            "transfer" to "Transfer", "transaction" to "Transaction").map { (key, name) ->
            linkedMapOf("key" to key, "name" to name, "status_list" to listOf("all", "pending", "approved", "rejected", "cancelled"))
        }
    }
    get("api/wallet/history") { req -> history(req, req["type"] ?: "transaction") }
}

/** The history rows of [type] for the signed-in user, filtered by status and dates, one page. */
internal fun StubServer.history(req: Req, type: String): Map<String, Any?> {
    val u = req.auth()
    settle(u)
    val range = req.dateRange()
    val status = req["status"]?.takeIf { it != "all" }
    val rows: List<Pair<ZonedDateTime, Map<String, Any?>>> = when (type) {
        "deposit" -> store.deposits.filter { it.userId == u.id }.map {
            it.createdAt to linkedMapOf("id" to it.id, "type" to "deposit", "title" to (it.gateway ?: "Bank Transfer"), "amount" to it.amount,
                "status" to it.status, "created_at" to it.createdAt.text(), "receipt" to it.receipt?.fileName)
        }
        "withdrawal" -> store.withdrawals.filter { it.userId == u.id }.map {
            it.createdAt to linkedMapOf("id" to it.id, "type" to "withdrawal", "title" to it.bank.bankName, "amount" to it.amount,
                "status" to it.status, "created_at" to it.createdAt.text(), "can_cancel" to (it.status == "pending"))
        }
        "transfer" -> store.transactions.filter { it.userId == u.id && it.type.startsWith("transfer") }.map { it.createdAt to txJson(it) }
        "order" -> store.orders.filter { it.userId == u.id }.map { it.createdAt to orderJson(it) }
        "hit" -> store.orders.filter { it.userId == u.id && it.status == "won" }.map { it.createdAt to orderJson(it) }
        "transaction" -> store.transactions.filter { it.userId == u.id }.map { it.createdAt to txJson(it) }
        else -> throw Invalid(mapOf("general" to "Unknown history type."))
    }
    val filtered = rows.filter { it.first.within(range) && (status == null || it.second["status"] == status) }
        .sortedByDescending { it.first }.map { it.second }
    val (list, last) = page(filtered, req.int("page", 1))
    return linkedMapOf("history" to linkedMapOf("data" to list, "current_page" to req.int("page", 1), "last_page" to last, "total" to filtered.size))
}
