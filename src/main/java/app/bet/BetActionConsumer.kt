/*
 * Turns UI events into bet-entry actions. Each instance carries a fixed caseIndex that picks one
 * branch, and every value it accepts is cast to the type that branch expects (ReBetCover, Unit or
 * Int) before the work goes to BetOneViewModel. The work includes entering keys, switching bet
 * modes, toggling pools, building provider spinner data, generating a random number set and
 * merging re-bet rounds into the round list. A payload of the wrong type for the chosen branch
 * fails at the cast with a ClassCastException.
 */
package app.bet

import app.model.BetMode
import app.model.ItemKey
import com.evneren.amg4d.base.SpinnerProviderModel
import com.evneren.amg4d.base.SpinnerProviderModelListData
import com.evneren.amg4d.common.model.Num
import com.evneren.amg4d.module.bet.model.NumberSetModel
import com.evneren.amg4d.server.response.ReBetCover
import com.evneren.amg4d.server.response.RoundData
import io.reactivex.rxjava3.functions.Consumer
import kotlin.random.Random

/**
 * caseIndex never changes after construction, so one instance always runs the same branch; indexes
 * outside 0..17 all fall to the finish branch.
 */
class BetActionConsumer(
    val viewModel: BetOneViewModel,
    val caseIndex: Int
) : Consumer<Any?> {

    override fun accept(t: Any?) {
        when (caseIndex) {
            0 -> {
                t as ReBetCover
                val roundDataList = viewModel.roundDataList
                val rebetData = roundDataList.value
                // If roundDataList has no value, no rounds are added and no bet data is requested;
                // otherwise the existing list is changed in place.
                rebetData?.let { rb ->
                    t.roundData?.forEach { f ->
                        val abcList: List<String?> = listOf(
                            f?.betType?.big,
                            f?.betType?.small,
                            f?.betType?.a?.a1,
                            f?.betType?.a?.a2,
                            f?.betType?.a?.a3,
                            f?.betType?.a?.a4,
                            f?.betType?.a?.a5,
                            f?.betType?.a?.a6,
                            f?.betType?.a?.abc,
                        )
                        val data = RoundData(
                            number = f?.number,
                            rv = f?.rv,
                            box = f?.box,
                            ibox = f?.ibox,
                            betType = f?.betType,
                            subTotal = abcList.filterNotNull()
                                .filter { it.isNotEmpty() }
                                .sumOf<String> { a -> a.toDouble() }
                                .let {
                                    // rv doubles the sum only when it is exactly true; null counts
                                    // as false.
                                    if (f?.rv == true) {
                                        it * 2
                                    } else {
                                        it
                                    }
                                }
                                .let {
                                    if (f?.box == true) {
                                        it * BetOneViewModel.countBoxCombinations(f?.number ?: "")
                                    } else {
                                        it
                                    }
                                }
                                .let { Num(it) }
                        )
                        rb.add(data)
                    }
                    // The mutated list is pushed back so that observers see the added rounds, and
                    // only after that is bet data requested.
                    roundDataList.onNext(rb)
                    viewModel.callBetData()
                }
            }
            1 -> {
                t as Unit
                viewModel.closeEvent.onNext(Unit)
            }
            2 -> {
                t as Unit
                val providerData = arrayListOf<SpinnerProviderModelListData>()

                // A missing provider list counts as empty, and the spinner event still fires, with
                // no entries.
                val provider = viewModel.providerList.value ?: arrayListOf()
                provider.forEach {
                    val data = viewModel.getPoolProviderModels(it)
                    // Providers that have no pool models get no spinner entry.
                    if (data.isNotEmpty()) {
                        providerData.add(SpinnerProviderModelListData(ArrayList(data.toList())))
                    }
                }

                viewModel.providerSpinnerEvent.onNext(SpinnerProviderModel(ItemKey.BANK, providerData))
            }
            3 -> {
                t as Unit
                // The decimal point key is ignored in number-set mode.
                if (viewModel.betMode.value != BetMode.NUMBER_SET) {
                    viewModel.inputKey(".")
                }
            }
            4 -> {
                t as Unit
                val numText = viewModel.numberText
                val mode = viewModel.numberSetDigit
                if (viewModel.betMode.value == BetMode.NUMBER_SET) {
                    // nextInt(999999) gives 0..999998, which is then zero-padded to six
                    // characters; for example 42 becomes "000042".
                    val autoGenNumber = Random.nextInt(999999)

                    // Left-pad to six digits
                    val num = when (autoGenNumber) {
                        in 0..9 -> "00000$autoGenNumber"
                        in 10..99 -> "0000$autoGenNumber"
                        in 100..999 -> "000$autoGenNumber"
                        in 1000..9999 -> "00$autoGenNumber"
                        in 10000..99999 -> "0$autoGenNumber"
                        else -> autoGenNumber.toString()
                    }

                    // This keeps the leading digits for the chosen digit count, so "000042" with
                    // mode 4 gives "0000"; a null or unlisted mode keeps all six digits.
                    val fromTotaldigi = when (mode.value) {
                        2 -> num.substring(0, 2)
                        3 -> num.substring(0, 3)
                        4 -> num.substring(0, 4)
                        5 -> num.substring(0, 5)
                        6 -> num.substring(0, 6)
                        else -> num
                    }

                    numText.onNext(fromTotaldigi)

                    // The model is built from numText.value, which is read after the push above.
                    viewModel.numberSetModel.onNext(
                        NumberSetModel(
                            numText.value,
                            mode.value
                        )
                    )

                    viewModel.onNumberSetChanged()
                }
            }
            5 -> {
                t as Unit
                viewModel.clearNumber()
                // After the number is cleared, the selected position is reset to -1.
                viewModel.selectedPosition.onNext(-1)
            }
            6 -> {
                t as Unit
                viewModel.inputKey("1")
            }
            7 -> {
                t as Unit
                viewModel.inputKey("4")
            }
            8 -> {
                t as Unit
                viewModel.inputKey("6")
            }
            9 -> {
                t as Unit
                viewModel.inputKey("9")
            }
            10 -> {
                t as Unit
                // Number-set mode can only be entered once a digit count has been chosen.
                if (viewModel.numberSetDigit.value != null) {
                    viewModel.betMode.onNext(BetMode.NUMBER_SET)
                    viewModel.isModeSelected.onNext(true)
                }
            }
            11 -> {
                t as Unit
                viewModel.removeLastKey()
            }
            12 -> {
                t as Unit
                val rvState = viewModel.rvState
                // Box is the only option of the three that is toggled with true.
                rvState.onNext(BetOneViewModel.toggleOption(rvState.value, false))
                val boxState = viewModel.boxState
                boxState.onNext(BetOneViewModel.toggleOption(boxState.value, true))
                val iboxState = viewModel.iboxState
                iboxState.onNext(BetOneViewModel.toggleOption(iboxState.value, false))
            }
            13 -> {
                t as Unit
                viewModel.betMode.onNext(BetMode.SMALL)
                viewModel.isModeSelected.onNext(true)
                viewModel.refreshBetMode()
            }
            14 -> {
                t as Unit
                viewModel.betMode.onNext(BetMode.A3)
                viewModel.isModeSelected.onNext(true)
                viewModel.refreshBetMode()
            }
            15 -> {
                t as Int
                val pools = viewModel.providerPoolList.value
                pools?.let {
                    // t is an index into the pool list, and an index out of range throws;
                    // isSelected flips between true and false, and null becomes true.
                    val state = pools[t]
                    state?.isSelected = state?.isSelected != true
                }

                // The trigger emits the index even when the pool list is null and nothing was
                // toggled.
                viewModel.providerPoolTrigger.onNext(t)
                viewModel.updateSelectedPools()
            }
            16 -> {
                t as Int
                viewModel.onPositionSelected(t)
            }
            17 -> {
                t as Unit
                viewModel.submitBet(false)
            }
            else -> {
                t as Unit
                viewModel.finishEvent.onNext(Unit)
            }
        }
    }
}
