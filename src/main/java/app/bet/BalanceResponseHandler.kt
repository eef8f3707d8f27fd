/*
 * Applies a response chosen by kind: kind 0 casts the owner to BetOneViewModel and loads master
 * data, selecting the first date and number type and restarting a countdown timer; any other kind
 * casts it to HomeViewModel and applies a wallet balance. The balanceVisible flag picks a
 * re-selection or first-load path for kind 0, and masked or plain greeting text otherwise. Nothing
 * past a failed checkResponse runs.
 */
package app.bet

import android.content.Intent
import app.base.BaseViewModel
import app.manager.ActivityResultEvent
import app.manager.EventType
import app.util.DateFormatter as AmountFormatter
import app.text.StringUtil
import app.wallet.HomeViewModel
import com.evneren.amg4d.server.response.JsonBetOneMasterData
import com.evneren.amg4d.server.response.JsonWalletBalance

/**
 * Handles master data and wallet balance responses.
 *
 * kind 0: [BetOneViewModel] master data response.
 * Any other kind: [HomeViewModel] wallet balance response.
 */
internal class BalanceResponseHandler(
    private val owner: BaseViewModel,
    private val balanceVisible: Boolean,
    private val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val vm = owner as BetOneViewModel
                val result = p1 as JsonBetOneMasterData
                if (vm.checkResponse(result)) {
                    val masterDataCover = result.data
                    if (masterDataCover != null) {
                        vm.masterData.onNext(masterDataCover)
                    }

                    // Reads the subject back, so a response without data reuses master data held
                    // from an earlier load.
                    val cover = vm.masterData.value
                    if (cover != null) {
                        // True only re-selects the date; false also sets the number type and
                        // balance and calls onMasterDataLoaded.
                        if (balanceVisible) {
                            // Select the first available date
                            if (!cover.dateList.isNullOrEmpty()) {
                                val firstDate = cover.dateList?.firstOrNull()
                                if (firstDate != null) {
                                    vm.selectedDate.onNext(firstDate)
                                }
                                // Set even when the first list element is null, in which case
                                // selectedDate keeps its old value.
                                vm.selectedDateIndex.onNext(0)
                                vm.onDateSelected()
                            }
                        } else {
                            // First load - initialize defaults
                            if (!cover.numberTypeDataList.isNullOrEmpty()) {
                                val numberType = cover.numberTypeDataList?.firstOrNull()
                                if (numberType != null) {
                                    vm.numberType.onNext(numberType.toInt())
                                }
                            }

                            // Read from the response rather than cover, so a response without data
                            // leaves balanceValue unchanged.
                            result.data?.balance?.let { vm.balanceValue.onNext(it.toDouble()) }

                            if (!cover.dateList.isNullOrEmpty()) {
                                val firstDate = cover.dateList?.firstOrNull()
                                if (firstDate != null) {
                                    vm.selectedDate.onNext(firstDate)
                                }
                                vm.selectedDateIndex.onNext(0)
                                vm.onDateSelected()
                                // Reached only with a non-empty dateList, so an empty date list
                                // never triggers onMasterDataLoaded.
                                vm.onMasterDataLoaded()
                            }
                        }

                        // Seconds left until the next update
                        val data = result.data
                        val currentTimestamp = data?.currentTimestamp
                        val apiUpdateTimestamp = data?.apiUpdateTimestamp
                        // Null when either timestamp is missing; example: 1300 minus 1240 gives
                        // 60, which is passed below as 60000.
                        val timeDiff: Long? = if (currentTimestamp != null && apiUpdateTimestamp != null) {
                            (apiUpdateTimestamp - currentTimestamp).toLong()
                        } else null

                        // Cancelled before any check, so a null, zero or negative difference
                        // leaves no newly started timer.
                        vm.countDownTimer.value?.cancel()
                        if (timeDiff != null && timeDiff > 0) {
                            vm.countDownTimer.onNext(BindingObserver(vm, timeDiff * 1000))
                            vm.countDownTimer.value?.start()
                        }
                    }
                }
            }
            else -> {
                val vm = owner as HomeViewModel
                val result = p1 as JsonWalletBalance
                val sessionManager = vm.sessionManager
                if (vm.checkResponse(result)) {
                    // Overwritten even with null when the response carries no balance.
                    sessionManager.getUser()?.apply { balance = result.data?.balance }
                    val str = result.data?.balance?.let {
                        AmountFormatter.format(sessionManager.getCurrency()?.currency, 14, it)
                    }.orEmpty()
                    vm.balanceVisible.onNext(balanceVisible)
                    // False shows the formatted amount; true shows the currency followed by stars.
                    vm.greetingText.onNext(if (!balanceVisible) {
                        str
                    } else {
                        StringUtil.concat(sessionManager.getCurrency()?.currency, " *****")
                    })

                    // The list is replaced only when present and accepted by shouldUpdateList.
                    if (result.data?.lastTransactions != null && vm.shouldUpdateList(result.data!!.lastTransactions!!)) {
                        vm.lastTransactions.onNext(result.data!!.lastTransactions!!)
                    }

                    // The extra always holds the unmasked amount, or an empty string when no
                    // balance came back.
                    vm.eventChannel.post(ActivityResultEvent(EventType.WALLET_BALANCE, Intent().apply {
                        putExtra("STRING", str)
                    }))
                }
            }
        }
    }
}
