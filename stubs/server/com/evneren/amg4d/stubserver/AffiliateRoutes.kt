/*
 * Registers the affiliate routes of the in-memory server: every handler starts with req.auth(), so
 * a call without a signed-in user throws Unauthorized, and then reads or changes the shared Store
 * lists directly. A downline is a user whose referrerId is the caller's id; referralUser builds
 * its row, where turnover sums the totals of its orders that are not cancelled and win/loss is its
 * win credits minus that turnover. Listed downlines and commission records are filtered with
 * within(req.dateRange()), and paged lists go through page() and echo the requested page back. Bad
 * input throws Invalid with messages per field, and an unknown member or group throws Refused.
 */
package com.evneren.amg4d.stubserver

import com.google.gson.JsonParser
import java.math.BigDecimal

private fun StubServer.referralUser(d: StubUser): Map<String, Any?> {
    val deposits = store.transactions.filter { it.userId == d.id && it.type == "deposit" }
    val bets = store.orders.filter { it.userId == d.id && it.status != "cancelled" }
    val turnover = bets.fold(BigDecimal.ZERO) { a, o -> a + o.total }
    val wins = store.transactions.filter { it.userId == d.id && it.type == "win" }.fold(BigDecimal.ZERO) { a, t -> a + t.amount }
    return linkedMapOf(
        "user_id" to d.id, "username" to d.username, "name" to (d.nickname ?: d.name), "affiliate_group_name" to d.groupName,
        "created_date" to d.createdAt.text(), "last_login_at" to d.lastLoginAt.text(),
        "first_deposit_date" to deposits.firstOrNull()?.createdAt.text(), "last_deposit_date" to deposits.lastOrNull()?.createdAt.text(),
        "total_turnover_amount" to turnover, "total_winloss_amount" to wins - turnover,
    )
}

private fun StubServer.downline(u: StubUser, id: String?) =
    store.users.firstOrNull { it.id.toString() == id && it.referrerId == u.id } ?: throw Refused("Member not found.", 404)

private fun groupJson(g: StubGroup) = linkedMapOf("name" to g.name, "default" to g.isDefault, "rates" to g.rates)

/** Referral summary and link, downlines, affiliate groups, commission plans, bonus commission. */
internal fun StubServer.affiliateRoutes() {
    val referral = { req: Req ->
        val u = req.auth()
        val downlines = store.users.filter { it.referrerId == u.id }
        linkedMapOf("referrer_link" to "${baseUrl}r/${u.referralCode}", "referral_code" to u.referralCode,
            "total_downline" to downlines.size,
            "total_commission" to store.bonusCommissions.filter { it["user_id"] == u.id }.fold(BigDecimal.ZERO) { a, m -> a + (m["amount"] as BigDecimal) })
    }
    get("api/affiliate/referral", referral)
    get("api/affiliate/downlines") { req ->
        val u = req.auth()
        val range = req.dateRange()
        val search = req["search"]?.lowercase()
        val list = store.users.filter { it.referrerId == u.id && it.createdAt.within(range) }
            .filter { search == null || it.username.lowercase().contains(search) || (it.nickname ?: it.name).lowercase().contains(search) }
            .sortedByDescending { it.createdAt }.map { referralUser(it) }
        val (rows, last) = page(list, req.int("page", 1))
        linkedMapOf("referral_user_list" to linkedMapOf("user_list" to rows, "current_page" to req.int("page", 1), "last_page" to last, "total" to list.size))
    }
    post("api/affiliate/downlines/rename") { req ->
        val d = downline(req.auth(), req["user_id"])
        val name = req["name"]?.trim()
        if (name.isNullOrEmpty()) throw Invalid(mapOf("name" to "The name field is required."))
        if (name.length > 30) throw Invalid(mapOf("name" to "The name may not be longer than 30 characters."))
        d.nickname = name
        Reply("Member renamed.", null)
    }
    post("api/affiliate/downlines/group") { req ->
        val u = req.auth()
        val d = downline(u, req["user_id"])
        val g = store.groups.firstOrNull { it.ownerId == u.id && it.name == req["group_name"] } ?: throw Refused("Unknown affiliate group.")
        d.groupName = g.name
        Reply("Affiliate group changed.", null)
    }
    post("api/affiliate/members/add") { req ->
        val u = req.auth()
        val errors = LinkedHashMap<String, String>()
        if (req["name"].isNullOrBlank()) errors["name"] = "The name field is required."
        val currency = store.currency(u.currency) ?: store.currencies[0]
        val number = req["phone"]?.filter { it.isDigit() }?.removePrefix(currency.mobileCode)?.trimStart('0') ?: ""
        if (number.length < 7) errors["mobile"] = "Please enter a valid phone number."
        else if (store.userByPhone(currency.mobileCode + number) != null) errors["mobile"] = "The phone number has already been taken."
        if ((req["password"] ?: "").length < 6) errors["password"] = "The password must be at least 6 characters."
        if (errors.isNotEmpty()) throw Invalid(errors)
        val m = store.newUser(currency.mobileCode, number, req["name"]!!, req["password"]!!, currency.code, u)
        req["group_name"]?.let { gn -> store.groups.firstOrNull { it.ownerId == u.id && it.name == gn }?.let { m.groupName = it.name } }
        Reply("Member added.", referralUser(m))
    }
    get("api/affiliate/groups") { req ->
        val u = req.auth()
        store.groups.filter { it.ownerId == u.id }.map { groupJson(it) }
    }
    get("api/affiliate/plan") { req ->
        val u = req.auth()
        linkedMapOf("affiliate_group_datas" to store.groups.filter { it.ownerId == u.id }.map { groupJson(it) })
    }
    get("api/affiliate/plan/master-data") { req ->
        req.auth()
        linkedMapOf(
            "condition_data" to linkedMapOf("active_member_minimum_deposit" to 50, "active_member_valid_turnover" to 100, "total_commission_active_members" to 5),
            "data" to listOf("0.80" to "0.50", "0.50" to "0.30").map { linkedMapOf("value" to BigDecimal(it.first), "default_comm" to BigDecimal(it.second)) },
        )
    }
    post("api/affiliate/plan/add") { req ->
        val u = req.auth()
        val name = req["name"]?.trim()
        if (name.isNullOrEmpty()) throw Invalid(mapOf("name" to "The name field is required."))
        if (store.groups.any { it.ownerId == u.id && it.name.equals(name, true) }) throw Invalid(mapOf("name" to "This group name already exists."))
        val rates = runCatching {
            JsonParser.parseString(req["rates"] ?: "[]").asJsonArray.map { BigDecimal(it.asJsonObject.get("value").asString) }
        }.getOrNull() ?: throw Invalid(mapOf("general" to "Invalid rates."))
        store.groups.add(StubGroup(u.id, name, false, rates))
        Reply("Commission plan added.", null)
    }
    get("api/affiliate/commission-summary") { req ->
        val u = req.auth()
        val range = req.dateRange()
        val all = store.bonusCommissions.filter { it["user_id"] == u.id }
        val list = all.filter { java.time.LocalDateTime.parse(it["created_at"] as String, Store.DATE_TIME).atZone(Store.ZONE).within(range) }
        val total = list.fold(BigDecimal.ZERO) { sum, it -> sum + (it["amount"] as BigDecimal) }
        listOf(linkedMapOf("label" to "Records", "amount" to list.size), linkedMapOf("label" to "Total commission", "amount" to total))
    }
    get("api/affiliate/bonus-commission") { req ->
        val u = req.auth()
        val range = req.dateRange()
        val all = store.bonusCommissions.filter { it["user_id"] == u.id }
        val list = all.filter { java.time.LocalDateTime.parse(it["created_at"] as String, Store.DATE_TIME).atZone(Store.ZONE).within(range) }
        val (rows, last) = page(list, req.int("page", 1))
        linkedMapOf("commission_records" to linkedMapOf("bonus_commission_list" to rows, "current_page" to req.int("page", 1), "last_page" to last))
    }
}
