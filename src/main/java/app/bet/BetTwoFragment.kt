package app.bet

import android.app.Application
import app.base.BaseViewModel
import app.util.LiveDataFactory
import com.evneren.amg4d.module.bet.model.BetTwoModel
import com.evneren.amg4d.module.bet.model.BetTwoSelectedIndexModel
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The lines of the Bet Two form (a view model, despite its name): row 0 holds the "D" draw line,
 * row 1 the "#" provider line, the others "number#big#small" bets. [betTwoModels] carries each
 * row text the screen must show; [overLimitIndex] a row past the first 50 that must be added.
 */
class BetTwoFragment(application: Application) : BaseViewModel(application) {

    /** The rows as the form holds them, by index. */
    val rows: ArrayList<BetTwoModel> = arrayListOf()

    val betTwoModels = LiveDataFactory.createEvent<BetTwoModel>()

    /** The same row stream under the name the first fill uses. */
    val betTwoModelSubject: PublishSubject<BetTwoModel> get() = betTwoModels

    val overLimitIndex = LiveDataFactory.createEvent<Int>()

    val selectedIndex = LiveDataFactory.create(BetTwoSelectedIndexModel(0, FIRST_ROWS - 1))

    /** The user typed [text] into row [index]. */
    fun setRow(index: Int, text: String) {
        while (rows.size <= index) rows.add(BetTwoModel(rows.size, ""))
        rows[index] = BetTwoModel(index, text)
    }

    /** Row [index] took the focus. */
    fun selectRow(index: Int) {
        selectedIndex.onNext(BetTwoSelectedIndexModel(index, maxOf(rows.size, FIRST_ROWS) - 1))
    }

    /** The next row takes the focus (the provider keyboard's "next"). */
    fun selectNext() {
        val next = (selectedIndex.value?.selectedIndex ?: -1) + 1
        if (next >= rows.size) overLimitIndex.onNext(next)
        selectRow(next)
    }

    /** Empties every bet row and puts back the "D" and "#" lines. */
    fun clearRows() {
        rows.indices.forEach { i -> setRow(i, if (i == 0) "D" else if (i == 1) "#" else "") }
    }

    /** The bet text of the form: the non-empty rows, one per line. */
    fun betText(): String = rows.map { it.value.orEmpty().trim() }.filter { it.isNotEmpty() }.joinToString("\n")

    companion object {
        /** The rows the form starts with. */
        const val FIRST_ROWS = 50
    }
}
