package com.evneren.amg4d.stubserver

import java.time.LocalDate

private val articles = listOf(
    Triple("tips", "How to read a 4D result", "Each draw gives a first, second and third prize, ten special and ten consolation numbers."),
    Triple("tips", "Big and Small bets", "A Big bet wins on every prize group; a Small bet only on the top three, with larger payouts."),
    Triple("news", "New Sabah 88 pool", "Sabah 88 results are now shown on the home page every draw day."),
    Triple("news", "Wednesday draws", "Draws run every Wednesday, Saturday and Sunday at 7 PM."),
)

private fun packageJson(id: String, name: String, factor: Int) = linkedMapOf(
    "id" to id, "name" to name,
    // One cell per payout as the package page reads them: Big, Small and A on the 1st prize,
    // Big and Small on the 2nd and 3rd, Big alone on special and consolation.
    "first_position" to listOf("Big ${2500 * factor}", "Small ${3500 * factor}", "A ${6000 * factor}"),
    "second_position" to listOf("Big ${1000 * factor}", "Small ${2000 * factor}"),
    "third_position" to listOf("Big ${500 * factor}", "Small ${1000 * factor}"),
    "special" to listOf("Big ${180 * factor}"),
    "consolation" to listOf("Big ${60 * factor}"),
    "rebate" to listOf("${10 + factor}%"),
    "downline_one" to listOf("${factor}%"),
    "downline_two" to listOf("${factor * 0.5}%"),
)

private val packages = listOf(
    "silver" to listOf(packageJson("MPTSBKW", "Silver A", 1), packageJson("GNL", "Silver B", 1)),
    "gold" to listOf(packageJson("MPTSBKW", "Gold", 2)),
    "platinum" to listOf(packageJson("MPTSBKW", "Platinum", 3)),
)

/** Home, drawer navigation, lottery results and content (blog, promotions, partners, packages). */
internal fun StubServer.homeRoutes() {
    get("api/home") { req ->
        linkedMapOf(
            "credit_transfer_toggle" to (req.user != null),
            "announcements" to listOf(
                linkedMapOf("id" to 1, "title" to "Welcome", "content" to "Draws every Wed, Sat and Sun at 7 PM.", "image_url" to "https://img.example/ann1.png"),
                linkedMapOf("id" to 2, "title" to "Maintenance", "content" to "Short maintenance on Monday 02:00-03:00.", "image_url" to "https://img.example/ann2.png"),
            ),
        )
    }
    get("api/home/drawer-nav") {
        linkedMapOf("drawer_nav_list" to linkedMapOf(
            "products" to listOf("Slots", "Live Casino", "Fishing").mapIndexed { i, n ->
                linkedMapOf("id" to i + 1, "name" to n, "img_url" to "https://img.example/product$i.png", "demo_url" to "${baseUrl}web/demo/${i + 1}")
            },
            "others" to listOf("result_url" to "web/result", "live_result_url" to "web/live-result",
                "number_prediction_mobile_url" to "web/prediction", "daily_checkin_attendance_url" to "web/checkin",
                "terms_url" to "web/terms", "privacy_policy_url" to "web/privacy", "about_us_url" to "web/about")
                .map { linkedMapOf("key" to it.first, "url" to baseUrl + it.second) },
        ))
    }
    get("api/home/lottery-result") { req ->
        val date = req["date"]?.let { runCatching { LocalDate.parse(it) }.getOrNull() ?: throw Invalid(mapOf("general" to "The date must be yyyy-MM-dd.")) }
        val drawn = draws.lastDrawn(date)
        val providers = req["provider"]?.let { listOf(draws.provider(it) ?: throw Refused("Unknown provider.")) } ?: draws.providers
        // The numbers returned here are computed by Draws.result from the provider code and date,
        // so they are the same on every run and are not real published draw results.
        linkedMapOf("draw_date" to drawn.format(Store.DATE), "lottery_data" to providers.map { draws.resultJson(it, drawn) })
    }
    get("api/content/partners") {
        linkedMapOf("partnerships" to listOf("Lucky Star", "Golden Dragon", "Ocean Games").mapIndexed { i, n ->
            linkedMapOf("id" to i + 1, "name" to n, "image_url" to "https://img.example/partner$i.png", "url" to "${baseUrl}web/partner/${i + 1}")
        })
    }
    get("api/content/blog") { req ->
        val list = articles.mapIndexed { i, a ->
            linkedMapOf("id" to i + 1, "category" to a.first, "title" to a.second, "content" to a.third,
                "image_url" to "https://img.example/blog$i.png", "url" to "${baseUrl}web/blog/${i + 1}", "created_at" to "2024-0${i + 1}-15 09:00:00")
        }.filter { req["category"] == null || it["category"] == req["category"] }
        linkedMapOf("categories" to listOf(linkedMapOf("key" to "tips", "label" to "Tips"), linkedMapOf("key" to "news", "label" to "News")),
            "articles" to list)
    }
    get("api/content/promotions") {
        linkedMapOf("data" to listOf(
            linkedMapOf("id" to 1, "title" to "First deposit bonus", "image_url" to "https://img.example/promo1.png", "content" to "<p>Get 10% on your first deposit.</p>"),
            linkedMapOf("id" to 2, "title" to "Weekly rebate", "image_url" to "https://img.example/promo2.png", "content" to "<p>Up to 1% rebate on every bet.</p>"),
        ))
    }
    get("api/content/packages") {
        linkedMapOf("rank_list" to packages.map { (rank, list) -> linkedMapOf("rank_key" to rank, "package_data" to list) })
    }
    post("api/content/packages/select") { req ->
        val u = req.auth()
        val rank = packages.firstOrNull { it.first == req["package_id"] }?.first ?: throw Refused("Unknown package.")
        u.packageName = rank
        u.selectPackageFlag = false
        Reply("Package selected.", null)
    }
}

/** The stand-in web pages: results, the payment gateway page, referral landing and the rest. */
internal fun StubServer.webPage(req: Req): String {
    val parts = req.path.split('/')
    val body = when {
        parts[0] == "pay" -> {
            val d = store.deposits.firstOrNull { it.id.toString() == parts.getOrNull(1) } ?: return page("Payment", "Unknown payment.")
            if (parts.getOrNull(2) == "confirm") {
                approve(d.id)
                "Payment of ${d.amount} received. Status: ${d.status}."
            } else {
                "Stand-in payment gateway (${d.gateway}). Amount ${d.amount}. <a id=\"pay\" href=\"/pay/${d.id}/confirm\">Pay</a>"
            }
        }
        req.path == "web/result" || req.path == "web/live-result" -> {
            val d = draws.lastDrawn()
            draws.providers.joinToString("<br>") { p -> draws.result(p, d).let { "${p.name} ${d}: ${it.first} ${it.second} ${it.third}" } }
        }
        parts[0] == "r" -> "Join with referral code ${parts.getOrNull(1)}."
        else -> "Stand-in page /${req.path}."
    }
    return page(req.path, body)
}

private fun page(title: String, body: String) = "<html><head><title>$title</title></head><body>$body</body></html>"
