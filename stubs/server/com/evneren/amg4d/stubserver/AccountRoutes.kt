package com.evneren.amg4d.stubserver

import java.time.ZonedDateTime

/** The UserCover JSON of a signed-in [u] (JsonRegister.data). */
internal fun userCover(u: StubUser, token: String) = linkedMapOf(
    "access_token" to token, "currency" to u.currency, "random_code" to u.randomCode, "user_id" to u.id,
    "username" to u.username, "mobile" to u.phone, "select_package_flag" to u.selectPackageFlag,
    "change_password_flag" to u.changePasswordFlag, "balance" to u.balance,
)

internal fun bankJson(b: StubBank) = linkedMapOf(
    "id" to b.id, "user_id" to b.userId, "bank_name" to b.bankName, "bank_acc_no" to b.accountNo,
    "bank_holder_name" to b.holderName, "currency" to b.currency, "status" to "active", "remark" to null,
    "crypto_conversion_id" to null, "crypto_memo" to null, "crypto_qr_image" to null,
    "created_at" to b.createdAt, "updated_at" to b.createdAt,
)

internal fun ZonedDateTime?.text(): String? = this?.format(Store.DATE_TIME)

/** Text as Kotlin's "$a$b" gives it for the app's signatures: a missing value reads "null". */
internal fun signed(vararg parts: String?) = parts.joinToString("") { it ?: "null" }

internal fun StubServer.checkSignature(req: Req, vararg parts: String?) {
    if (req["signature"] != Store.sign(signed(*parts))) throw Refused("Invalid signature.", 403)
}

/**
 * STAND-IN for Facebook's Graph API (graph/ paths; FacebookGraph sends the app's Graph calls
 * here): `me` answers the id and name of the account of the access token; anything else is a
 * Graph error.
 */
internal fun StubServer.graph(req: Req): Pair<Int, Any> {
    val account = store.facebookAccounts[req["access_token"]]
    if (!req.path.endsWith("/me") || account == null) {
        // Facebook's Graph gives code 190 for an access token it does not accept; this stub also
        // answers 400 with code 190 for a known token on any path but me, where the real Graph
        // serves other calls.
        return 400 to mapOf("error" to mapOf("message" to "Unsupported Graph call.", "type" to "OAuthException", "code" to 190))
    }
    return 200 to mapOf("id" to account.first, "name" to account.second)
}

/** App data (version, master data, CMS, languages), sign-up, login, passwords and profile. */
internal fun StubServer.accountRoutes() {
    get("api/app/version") { req ->
        if (req["platform"] != "android") throw Refused("Unsupported platform.")
        linkedMapOf("platform" to "android", "version_name" to "1.4.0", "version_code" to 20,
            "force_update" to false, "download_url" to "${baseUrl}web/download", "message" to null)
    }
    get("api/app/master-data") {
        linkedMapOf(
            "currency_list" to store.currencies.map { linkedMapOf("id" to it.id, "currency" to it.code, "mobile_code" to it.mobileCode, "flag" to it.flag) },
            "verify_otp" to store.currencies.map { linkedMapOf("country_id" to it.id, "verify_otp" to it.verifyOtp) },
        )
    }
    get("api/app/cms") {
        linkedMapOf(
            "terms_url" to "${baseUrl}web/terms",
            "contact_us" to listOf(
                linkedMapOf("key" to "whatsapp_bot", "value" to "https://wa.me/60100000001", "is_active" to true),
                linkedMapOf("key" to "whatsapp_otp", "value" to "https://wa.me/60100000002", "is_active" to true),
                linkedMapOf("key" to "email", "value" to "support@example.com", "is_active" to true),
            ),
            "live_chat_url" to listOf(
                linkedMapOf("key" to "telegram", "value" to "https://t.me/amg4d_support", "is_active" to true),
                linkedMapOf("key" to "whatsapp", "value" to "https://wa.me/60100000003", "is_active" to true),
                linkedMapOf("key" to "livechat", "value" to "${baseUrl}web/livechat", "is_active" to false),
            ),
        )
    }
    get("api/app/languages") {
        listOf("en" to "English", "zh" to "中文", "ms" to "Bahasa Melayu", "th" to "ไทย").map { linkedMapOf("id" to it.first, "name" to it.second) }
    }

    post("api/auth/register/otp") { req ->
        val currency = store.currency(req["currency"]) ?: store.currencies[0]
        val number = req["phone"]?.filter { it.isDigit() }?.trimStart('0')
        if (number.isNullOrEmpty() || number.length < 7) throw Invalid(mapOf("mobile" to "Please enter a valid phone number."))
        val phone = if (number.startsWith(currency.mobileCode) && number.length > 10) number else currency.mobileCode + number
        if (store.userByPhone(phone) != null) throw Invalid(mapOf("mobile" to "The phone number has already been taken."))
        val otp = "%06d".format(Store.random.nextInt(1_000_000))
        store.otps[phone] = otp
        store.verifiedPhones.remove(phone)
        Reply("The verification code has been sent.", linkedMapOf("verify_prefix" to Store.randomCode(3)))
    }
    post("api/auth/register/otp/verify") { req ->
        val digits = req["phone"]?.filter { it.isDigit() }?.trimStart('0') ?: ""
        val entry = store.otps.entries.firstOrNull { digits.isNotEmpty() && it.key.endsWith(digits) }
        if (entry == null || entry.value != req["otp"]) throw Invalid(mapOf("otp" to "The verification code is invalid."))
        store.verifiedPhones.add(entry.key)
        Reply("Phone number verified.", null)
    }
    post("api/auth/register") { req ->
        val errors = LinkedHashMap<String, String>()
        val currency = store.currency(req["currency"]) ?: store.currencies.firstOrNull { it.mobileCode == req["country_code"] }
        val code = req["country_code"]?.filter { it.isDigit() } ?: currency?.mobileCode ?: ""
        val number = req["phone"]?.filter { it.isDigit() }?.removePrefix(code)?.trimStart('0') ?: ""
        if (req["full_name"].isNullOrBlank()) errors["name"] = "The full name field is required."
        if (number.length < 7) errors["mobile"] = "Please enter a valid phone number."
        else if (store.userByPhone(code + number) != null) errors["mobile"] = "The phone number has already been taken."
        if ((req["password"] ?: "").length < 6) errors["password"] = "The password must be at least 6 characters."
        val referrer = req["referral_code"]?.let { rc -> store.users.firstOrNull { it.referralCode.equals(rc, true) } }
        if (req["referral_code"] != null && referrer == null) errors["ref_code"] = "The referral code is invalid."
        if (currency != null && currency.verifyOtp && errors["mobile"] == null) {
            val otpOk = req["otp"] != null && store.otps[code + number] == req["otp"]
            if (!otpOk && (code + number) !in store.verifiedPhones) errors["otp"] = "Please verify your phone number first."
        }
        if (errors.isNotEmpty()) throw Invalid(errors)
        if (currency == null) throw Refused("Please choose a currency.")
        checkSignature(req, req.params["email"], req.params["phone"])
        val u = store.newUser(code, number, req["full_name"]!!, req["password"]!!, currency.code, referrer)
        u.email = req["email"]
        u.dob = req["birthday"]
        u.selectPackageFlag = true
        store.otps.remove(u.phone)
        Reply("Registration successful.", userCover(u, store.login(u)))
    }
    post("api/auth/register/social") { req ->
        val platform = req["platform"] ?: throw Invalid(mapOf("general" to "The platform field is required."))
        checkSignature(req, req.params["email"], req.params["platform"])
        val socialId = req["social_id"] ?: req["email"] ?: throw Invalid(mapOf("general" to "The social account is missing."))
        val u = store.users.firstOrNull { it.socialIds[platform] == socialId } ?: run {
            val n = store.newUser("", "", req["first_name"] ?: req["email"] ?: platform, Store.randomCode(12), store.currencies[0].code, null)
            n.email = req["email"]
            n.socialIds[platform] = socialId
            n.selectPackageFlag = true
            n
        }
        Reply("Registration successful.", userCover(u, store.login(u)))
    }
    post("api/auth/login") { req ->
        val errors = LinkedHashMap<String, String>()
        if (req["phone"] == null) errors["mobile"] = "The phone number field is required."
        if (req["password"] == null) errors["password"] = "The password field is required."
        if (errors.isNotEmpty()) throw Invalid(errors)
        val u = store.userByPhone(req["phone"])
        if (u == null || !u.checkPassword(req["password"])) throw Refused("Invalid phone number or password.", 401)
        Reply("Login successful.", userCover(u, store.login(u)))
    }
    post("api/auth/login/social") { req ->
        val platform = req["platform"] ?: throw Invalid(mapOf("general" to "The platform field is required."))
        checkSignature(req, req.params["email"], req.params["platform"])
        val u = store.users.firstOrNull { u -> u.socialIds[platform] != null && (u.socialIds[platform] == req["social_id"] || (req["email"] != null && u.email == req["email"])) }
            ?: throw Refused("This account is not registered yet.", 404)
        Reply("Login successful.", userCover(u, store.login(u)))
    }
    post("api/auth/password/reset") { req ->
        val u = store.userByPhone(req["phone"]) ?: throw Invalid(mapOf("mobile" to "This phone number is not registered."))
        val temp = Store.randomCode(8).lowercase()
        u.setPassword(temp)
        u.changePasswordFlag = true
        store.resetPasswords[u.phone] = temp
        Reply("A new password has been sent to your phone.", null)
    }
    post("api/auth/password/change") { req ->
        val u = req.auth()
        if (!u.checkPassword(req["old_password"])) throw Refused("The old password is incorrect.")
        val pw = req["password"] ?: ""
        if (pw.length < 6) throw Invalid(mapOf("password" to "The password must be at least 6 characters."))
        if (pw != req["confirm_password"]) throw Invalid(mapOf("confirm_password" to "The passwords do not match."))
        u.setPassword(pw)
        u.changePasswordFlag = false
        Reply("Password changed.", null)
    }
    post("api/auth/logout") { req ->
        req.auth()
        store.sessions.remove(req.headers["authorization"]?.removePrefix("Bearer ")?.trim())
        Reply("Logged out.", null)
    }
    get("api/user/profile") { req ->
        val u = req.auth()
        linkedMapOf(
            "user" to linkedMapOf("username" to u.username, "name" to u.name, "email" to u.email, "dob" to u.dob,
                "gender" to u.gender, "package_name" to u.packageName, "mobile" to u.phone, "currency" to u.currency),
            "banks" to u.banks.map { bankJson(it) },
        )
    }
    post("api/user/profile") { req ->
        val u = req.auth()
        req["email"]?.let { if (!it.contains('@')) throw Invalid(mapOf("general" to "Please enter a valid email.")); u.email = it }
        req["name"]?.let { u.name = it }
        req["dob"]?.let { u.dob = it }
        req["gender"]?.let { u.gender = it }
        Reply("Profile updated.", null)
    }
}
