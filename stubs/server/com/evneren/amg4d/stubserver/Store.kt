/*
 * Holds the in-memory server's state and its data classes. init seeds it with one demo user, two
 * affiliate groups for that user, an opening deposit, three downlines and twelve bonus or
 * commission records. Ids for new users, banks and transactions come from one counter that starts
 * at 100, so they never clash with the demo user's fixed id 1. newUser builds the username from
 * the last six phone digits plus the id, stores a salted PBKDF2 hash through setPassword, and puts
 * the member in the referrer's default group, or "Default" when the referrer has none. book
 * changes a balance and records each movement with the balance after it, sessions map random
 * 40-character tokens to user ids, and dates use the Kuala Lumpur zone with the DATE and DATE_TIME
 * patterns.
 */
package com.evneren.amg4d.stubserver

import java.math.BigDecimal
import java.security.SecureRandom
import java.time.LocalDate
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import javax.crypto.Mac
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

/** A currency/country of the master data; [verifyOtp] says whether sign-up there needs an OTP. */
class StubCurrency(val id: Int, val code: String, val mobileCode: String, val flag: String, val verifyOtp: Boolean)

class StubBank(
    val id: Int, val userId: Int, val bankName: String, val accountNo: String, val holderName: String,
    val currency: String, val createdAt: String,
)

/** A wallet movement; [amount] is signed (credit > 0). */
class StubTransaction(
    val id: Int, val userId: Int, val type: String, val amount: BigDecimal, val balanceAfter: BigDecimal,
    var status: String, val createdAt: ZonedDateTime, val remark: String, val refId: Int? = null,
)

class StubDeposit(
    val id: Int, val userId: Int, val method: String, val gateway: String?, val amount: BigDecimal,
    var status: String, val createdAt: ZonedDateTime, val bankId: String? = null, val receipt: Upload? = null,
)

class StubWithdrawal(
    val id: Int, val userId: Int, val amount: BigDecimal, val bank: StubBank, var status: String,
    val createdAt: ZonedDateTime,
)

/** One bet line of an order: a number on one pool with its stakes. */
class StubBetLine(val number: String, val provider: String, val big: BigDecimal, val small: BigDecimal, val amount: BigDecimal)

class StubOrder(
    val id: Int, val userId: Int, val type: String, val drawDate: LocalDate, val betText: String,
    val lines: List<StubBetLine>, val total: BigDecimal, var status: String, val createdAt: ZonedDateTime,
)

class StubGroup(val ownerId: Int, var name: String, var isDefault: Boolean, val rates: List<BigDecimal>)

/** A user. The password is kept only as a salted PBKDF2 hash. */
class StubUser(
    val id: Int,
    var mobileCode: String,
    var number: String,
    var username: String,
    var name: String,
    var email: String?,
    var currency: String,
    var referralCode: String,
    var referrerId: Int?,
) {
    internal var salt: ByteArray = ByteArray(0)
    internal var hash: String = ""
    var balance: BigDecimal = BigDecimal.ZERO.setScale(2)
    var dob: String? = null
    var gender: String? = null
    var packageName: String? = null
    var changePasswordFlag = false
    var selectPackageFlag = false
    var groupName = "Default"
    var nickname: String? = null
    val socialIds = HashMap<String, String>()
    val banks = ArrayList<StubBank>()
    var createdAt: ZonedDateTime = ZonedDateTime.now(Store.ZONE)
    var lastLoginAt: ZonedDateTime? = null
    var randomCode: String = Store.randomCode(8)

    /** The phone with its mobile code, digits only. */
    val phone: String get() = mobileCode + number

    fun setPassword(password: String) {
        salt = ByteArray(16).also { Store.random.nextBytes(it) }
        hash = Store.hash(password, salt)
    }

    fun checkPassword(password: String?): Boolean = password != null && Store.hash(password, salt) == hash
}

/**
 * The stand-in server's data, in memory. Seeded with MYR/SGD/THB, company banks, content and one
 * demo user ([DEMO_PHONE] / [DEMO_PASSWORD], balance [DEMO_BALANCE] MYR) with three downlines.
 */
class Store {
    val currencies = listOf(
        StubCurrency(1, "MYR", "60", "https://flags.example/my.png", true),
        StubCurrency(2, "SGD", "65", "https://flags.example/sg.png", false),
        StubCurrency(3, "THB", "66", "https://flags.example/th.png", true),
    )
    val users = ArrayList<StubUser>()
    val sessions = HashMap<String, Int>()
    val otps = HashMap<String, String>()
    val verifiedPhones = HashSet<String>()
    val resetPasswords = HashMap<String, String>()

    /** Facebook stand-in accounts: access token to (Facebook id, name). */
    val facebookAccounts = HashMap<String, Pair<String, String>>()
    val transactions = ArrayList<StubTransaction>()
    val deposits = ArrayList<StubDeposit>()
    val withdrawals = ArrayList<StubWithdrawal>()
    val orders = ArrayList<StubOrder>()
    val groups = ArrayList<StubGroup>()
    val bonusCommissions = ArrayList<Map<String, Any?>>()
    private var nextId = 100

    fun id() = nextId++

    fun currency(code: String?) = currencies.firstOrNull { it.code.equals(code, true) }

    fun userById(id: Int?) = users.firstOrNull { it.id == id }

    /** The user of a phone given with or without its mobile code (any non-digits ignored). */
    fun userByPhone(phone: String?): StubUser? {
        val digits = phone?.filter { it.isDigit() }?.takeIf { it.isNotEmpty() } ?: return null
        return users.firstOrNull { it.phone == digits } ?: users.firstOrNull { it.number == digits.trimStart('0') }
    }

    fun newUser(mobileCode: String, number: String, name: String, password: String, currency: String, referrer: StubUser?): StubUser {
        val id = id()
        val username = "u" + (mobileCode + number).takeLast(6) + id
        return StubUser(id, mobileCode, number, username, name, null, currency, randomCode(6), referrer?.id).also {
            it.setPassword(password)
            it.groupName = groups.firstOrNull { g -> g.ownerId == referrer?.id && g.isDefault }?.name ?: "Default"
            users.add(it)
        }
    }

    fun login(user: StubUser): String {
        val token = randomCode(40)
        sessions[token] = user.id
        user.lastLoginAt = ZonedDateTime.now(ZONE)
        return token
    }

    /** Moves the balance by [amount] and records it. */
    fun book(user: StubUser, type: String, amount: BigDecimal, remark: String, status: String = "approved", refId: Int? = null): StubTransaction {
        user.balance = user.balance.add(amount).setScale(2)
        return StubTransaction(id(), user.id, type, amount.setScale(2), user.balance, status, ZonedDateTime.now(ZONE), remark, refId)
            .also { transactions.add(it) }
    }

    init {
        val demo = StubUser(1, "60", DEMO_NUMBER, "demo", "Demo Player", "demo@example.com", "MYR", "DEMO88", null)
        demo.setPassword(DEMO_PASSWORD)
        demo.dob = "1990-05"
        demo.gender = "male"
        demo.packageName = "Silver"
        demo.createdAt = ZonedDateTime.now(ZONE).minusDays(90)
        users.add(demo)
        demo.banks.add(StubBank(id(), demo.id, "Maybank", "1122334455", "Demo Player", "MYR", "2024-01-10 10:00:00"))
        groups.add(StubGroup(demo.id, "Default", true, listOf(BigDecimal("0.50"), BigDecimal("0.30"))))
        groups.add(StubGroup(demo.id, "VIP", false, listOf(BigDecimal("0.80"), BigDecimal("0.50"))))
        book(demo, "deposit", DEMO_BALANCE, "Opening deposit")
        listOf("Alice Tan" to "111111111", "Bob Lee" to "122222222", "Chong Wei" to "133333333").forEachIndexed { i, (name, no) ->
            val u = newUser("60", no, name, "member123", "MYR", demo)
            u.createdAt = ZonedDateTime.now(ZONE).minusDays(30L - i * 10)
            u.lastLoginAt = u.createdAt.plusDays(2)
            book(u, "deposit", BigDecimal(100 * (i + 1)), "Deposit")
        }
        repeat(12) { i ->
            bonusCommissions.add(linkedMapOf(
                "id" to i + 1, "user_id" to demo.id, "transaction_type" to if (i % 3 == 0) "Bonus" else "Commission",
                "amount" to BigDecimal("1.50").multiply(BigDecimal(i + 1)), "status" to "approved",
                "created_at" to ZonedDateTime.now(ZONE).minusDays(i * 3L).format(DATE_TIME),
            ))
        }
    }

    companion object {
        const val DEMO_NUMBER = "123456789"
        const val DEMO_PHONE = "60123456789"
        const val DEMO_PASSWORD = "demo1234"
        val DEMO_BALANCE = BigDecimal("1000.00")
        const val SIGNATURE_KEY = "amg4d-signature"
        val ZONE: java.time.ZoneId = java.time.ZoneId.of("Asia/Kuala_Lumpur")
        val DATE: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        val DATE_TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        val random = SecureRandom()

        fun randomCode(length: Int): String {
            val chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"
            return (1..length).map { chars[random.nextInt(chars.length)] }.joinToString("")
        }

        fun hash(password: String, salt: ByteArray): String =
            SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
                .generateSecret(PBEKeySpec(password.toCharArray(), salt, 4096, 256)).encoded.hex()

        /** What app.manager.SignatureManager computes: HMAC-SHA256 under the app's key, lower-case hex. */
        fun sign(value: String): String {
            val mac = Mac.getInstance("HmacSHA256")
            mac.init(SecretKeySpec(SIGNATURE_KEY.toByteArray(), "HmacSHA256"))
            return mac.doFinal(value.toByteArray()).hex()
        }
    }
}
