package com.evneren.amg4d.stubserver

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZonedDateTime
import kotlin.random.Random

/** A lottery provider; [code] is its key on the provider keyboard and in game codes. */
class Provider(val code: String, val name: String, val imgUrl: String)

/**
 * The draw calendar and results: draws on Wednesday, Saturday and Sunday at 19:00 (Kuala Lumpur),
 * betting closes at 18:45. A pool's game code is "<provider code>-<yyyyMMdd>". Results are
 * computed from provider and date, so they are the same on every run.
 */
class Draws(private val now: () -> ZonedDateTime) {
    val providers = listOf(
        Provider("M", "Magnum 4D", "https://img.example/magnum.png"),
        Provider("P", "Da Ma Cai", "https://img.example/damacai.png"),
        Provider("T", "Sports Toto", "https://img.example/toto.png"),
        Provider("S", "Singapore 4D", "https://img.example/sg4d.png"),
        Provider("B", "Sabah 88", "https://img.example/sabah88.png"),
    )

    fun provider(code: String?) = providers.firstOrNull { it.code.equals(code, true) || it.name.equals(code, true) }

    fun isDrawDay(d: LocalDate) = d.dayOfWeek in setOf(DayOfWeek.WEDNESDAY, DayOfWeek.SATURDAY, DayOfWeek.SUNDAY)

    fun cutoff(d: LocalDate): ZonedDateTime = d.atTime(LocalTime.of(18, 45)).atZone(Store.ZONE)

    fun drawTime(d: LocalDate): ZonedDateTime = d.atTime(LocalTime.of(19, 0)).atZone(Store.ZONE)

    fun isOpen(d: LocalDate) = isDrawDay(d) && now().isBefore(cutoff(d))

    /** The next [count] draw dates still open for betting. */
    fun openDates(count: Int): List<LocalDate> =
        generateSequence(now().toLocalDate()) { it.plusDays(1) }.filter { isOpen(it) }.take(count).toList()

    /** The latest drawn date on or before [date] (default today). */
    fun lastDrawn(date: LocalDate? = null): LocalDate =
        generateSequence(date ?: now().toLocalDate()) { it.minusDays(1) }
            .first { isDrawDay(it) && !now().isBefore(drawTime(it)) }

    fun gameCode(p: Provider, d: LocalDate) = "${p.code}-${d.format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE)}"

    /** The provider and draw date of a game code, or null when it names none. */
    fun parseGameCode(code: String?): Pair<Provider, LocalDate>? {
        val parts = code?.split('-') ?: return null
        if (parts.size != 2) return null
        val p = provider(parts[0]) ?: return null
        val d = runCatching { LocalDate.parse(parts[1], java.time.format.DateTimeFormatter.BASIC_ISO_DATE) }.getOrNull() ?: return null
        return p to d
    }

    fun pools(d: LocalDate) = providers.map {
        linkedMapOf("game_code" to gameCode(it, d), "img_url" to it.imgUrl, "draw_date" to cutoff(d).toEpochSecond(),
            "is_selected" to false, "name" to it.name, "code" to it.code)
    }

    class Result(val first: String, val second: String, val third: String, val special: List<String>, val consolation: List<String>) {
        val all get() = listOf(first, second, third) + special + consolation
    }

    fun result(p: Provider, d: LocalDate): Result {
        val r = Random((p.code + d).hashCode())
        fun n() = "%04d".format(r.nextInt(10000))
        return Result(n(), n(), n(), List(10) { n() }, List(10) { n() })
    }

    fun resultJson(p: Provider, d: LocalDate) = result(p, d).let {
        linkedMapOf("img_url" to p.imgUrl, "name" to p.name, "code" to p.code, "date" to d.format(Store.DATE),
            "number1" to it.first, "number2" to it.second, "number3" to it.third,
            "participation_prize" to it.special, "consolidation_prize" to it.consolation)
    }
}
