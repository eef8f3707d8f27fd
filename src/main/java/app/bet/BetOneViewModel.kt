package app.bet

import android.app.Application
import android.os.CountDownTimer
import app.base.BaseViewModel
import app.base.LoadState
import app.manager.ActivityResultEvent
import app.manager.EventChannel
import app.manager.EventType
import app.manager.SessionManager
import app.model.BetMode
import app.repository.BetRepository
import app.util.DateFormatter
import app.util.LiveDataFactory
import com.evneren.amg4d.R
import com.evneren.amg4d.base.DialogMessageModel
import com.evneren.amg4d.base.PoolProviderModel
import com.evneren.amg4d.base.SpinnerOutputModel
import com.evneren.amg4d.base.SpinnerProviderModelListData
import com.evneren.amg4d.common.model.Num
import com.evneren.amg4d.module.bet.model.NumberSetModel
import com.evneren.amg4d.server.body.CustomPlaceBetParam
import com.evneren.amg4d.server.response.BetOneMasterDataCover
import com.evneren.amg4d.server.response.BetType
import com.evneren.amg4d.server.response.BetTypeA
import com.evneren.amg4d.server.response.RoundData
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * Bet One: the slip being built. The number and nine stakes are typed with a keypad into the
 * field at [selectedPosition] (0 = number, 1-9 = Big, Small, A1-A6, ABC); a filled entry becomes
 * a [RoundData] row of [roundDataList]; the chosen pools of the chosen draw date take the whole
 * slip, which goes to the confirmation screen as a [CustomPlaceBetParam].
 */
class BetOneViewModel(
    application: Application,
    val repository: BetRepository,
    val sessionManager: SessionManager,
    val eventChannel: EventChannel,
) : BaseViewModel(application) {

    // Master data
    val masterData = LiveDataFactory.create<BetOneMasterDataCover>()
    val selectedDate = LiveDataFactory.create<String>()
    val selectedDateIndex = LiveDataFactory.create(0)
    /** The digit count of a number-set number (from the master data's number types). */
    val numberType = LiveDataFactory.create<Int>()
    val balanceValue = LiveDataFactory.create(0.0)
    val balanceText = LiveDataFactory.create("")
    val countDownTimer = LiveDataFactory.create<CountDownTimer>()
    val countDownText = LiveDataFactory.create("")

    // Pools
    val providerList = LiveDataFactory.create<ArrayList<SpinnerProviderModelListData>>(arrayListOf())
    val providerPoolList = LiveDataFactory.create<ArrayList<PoolProviderModel?>>(arrayListOf())
    val providerPoolTrigger = LiveDataFactory.createEvent<Int>()
    val providerSpinnerEvent = LiveDataFactory.createEvent<com.evneren.amg4d.base.SpinnerProviderModel>()

    // The entry being typed
    val betMode = LiveDataFactory.create(BetMode.FOUR_D)
    val isModeSelected = LiveDataFactory.create(false)
    val numberText = LiveDataFactory.create("")
    val numberSetModel = LiveDataFactory.create<NumberSetModel>()
    val selectedPosition = LiveDataFactory.create(0)
    val rvState = LiveDataFactory.create(false)
    val boxState = LiveDataFactory.create(false)
    val iboxState = LiveDataFactory.create(false)
    val firstAmountText = LiveDataFactory.create("")
    val secondAmountText = LiveDataFactory.create("")
    val thirdAmountText = LiveDataFactory.create("")
    val fourthAmountText = LiveDataFactory.create("")
    val fifthAmountText = LiveDataFactory.create("")
    val sixthAmountText = LiveDataFactory.create("")
    val seventhAmountText = LiveDataFactory.create("")
    val eighthAmountText = LiveDataFactory.create("")
    val ninthAmountText = LiveDataFactory.create("")

    /** The number field under the names the backspace actions use. */
    val numberInput: BehaviorSubject<String> get() = numberText
    val numberSetDigit: BehaviorSubject<Int> get() = numberType

    // The slip
    val roundDataList = LiveDataFactory.create<ArrayList<RoundData>>(arrayListOf())
    val totalText = LiveDataFactory.create("")

    // Events
    val closeEvent = LiveDataFactory.createEvent<Unit>()
    val finishEvent = LiveDataFactory.createEvent<Unit>()
    val confirmEvent = LiveDataFactory.createEvent<CustomPlaceBetParam>()

    /** The nine stake fields in keypad order (position 1 to 9). */
    val amountFields: List<BehaviorSubject<String>> = listOf(
        firstAmountText, secondAmountText, thirdAmountText, fourthAmountText, fifthAmountText,
        sixthAmountText, seventhAmountText, eighthAmountText, ninthAmountText,
    )

    init {
        subscribe(eventChannel.events) { event -> onAppEvent(event) }
    }

    /** Loads the draw dates, number types, pools and balance; [keepSlip] only reselects the first date. */
    fun loadMasterData(keepSlip: Boolean) {
        loadingState.onNext(LoadState.DISPLAY_LOADING)
        request(
            repository.api.getBetOneMasterData(null),
            BalanceResponseHandler(this, keepSlip, 0),
            WalletBalanceHandler(this, 0)
        )
    }

    fun refreshBalance() {
        request(repository.api.getWalletBalance(0), WalletBalanceHandler(this, 1), WalletBalanceHandler(this, 0))
    }

    /** Shows the balance that the last response left in [balanceValue]. */
    fun onBalanceUpdated() {
        balanceText.onNext(DateFormatter.format(sessionManager.getCurrencyCode(), 14, balanceValue.value ?: 0.0))
    }

    /** The first load: pools, balance and the number-set digit count are ready. */
    fun onMasterDataLoaded() {
        onBalanceUpdated()
        if (numberType.value == null) numberType.onNext(DEFAULT_DIGITS)
    }

    /** A draw date was chosen: the master data's pools are offered, keeping the pools already chosen. */
    fun onDateSelected() {
        val index = selectedDateIndex.value ?: 0
        masterData.value?.dateList?.getOrNull(index)?.let { if (selectedDate.value != it) selectedDate.onNext(it) }
        val chosen = selectedPools().map { it.gameCode }.toSet()
        val pools = masterData.value?.poolList.orEmpty().filterNotNull().map { it.copy(isSelected = it.gameCode in chosen) }
        providerPoolList.onNext(ArrayList(pools))
        // Pools drawing at the same time form one group of the provider picker.
        providerList.onNext(ArrayList(pools.groupBy { it.drawDate?.toLong() }.values.map { SpinnerProviderModelListData(ArrayList(it)) }))
        callBetData()
    }

    /** The date at [index] of the master data is chosen. */
    fun selectDate(index: Int) {
        selectedDateIndex.onNext(index)
        onDateSelected()
    }

    /** The pools of one provider group, as the picker shows them. */
    fun getPoolProviderModels(group: SpinnerProviderModelListData): Collection<PoolProviderModel> =
        group.providers.orEmpty()

    /** The current field takes [key] (a digit or "."). */
    fun inputKey(key: String) {
        val position = selectedPosition.value ?: return
        if (position == 0) {
            if (key == ".") return
            val current = numberText.value.orEmpty()
            if (current.length >= maxDigits()) return
            numberText.onNext(current + key)
            numberSetModel.onNext(NumberSetModel(numberText.value, numberType.value))
            onNumberChanged()
        } else {
            val field = amountFields.getOrNull(position - 1) ?: return
            if (!isStakeAllowed(position)) return
            val current = field.value.orEmpty()
            if (key == "." && (current.contains(".") || current.isEmpty())) return
            if (current.contains(".") && current.substringAfter(".").length >= 2) return
            if (current.length >= MAX_STAKE_LENGTH) return
            field.onNext(current + key)
            callBetData()
        }
    }

    /** Removes the last character of the current field. */
    fun removeLastKey() {
        when (selectedPosition.value) {
            0 -> BetBackspaceAction(this, 0).invoke()
            1 -> NumberBackspaceAction(this, 0).invoke()
            2 -> StakeBackspaceAction(this, 0).invoke()
            3 -> NumberBackspaceAction(this, 1).invoke()
            4 -> StakeBackspaceAction(this, 1).invoke()
            5 -> BetBackspaceAction(this, 1).invoke()
            6 -> NumberBackspaceAction(this, 2).invoke()
            7 -> StakeBackspaceAction(this, 2).invoke()
            8 -> BetBackspaceAction(this, 2).invoke()
            9 -> NumberBackspaceAction(this, 3).invoke()
        }
        callBetData()
    }

    /** Clears the number, the stakes and the options of the entry. */
    fun clearNumber() {
        numberText.onNext("")
        amountFields.forEach { it.onNext("") }
        rvState.onNext(false)
        boxState.onNext(false)
        iboxState.onNext(false)
        callBetData()
    }

    /** The number changed: the entry's preview total follows. */
    fun onNumberChanged() = callBetData()

    /** A random number-set number was drawn: the first stake field takes the keypad. */
    fun onNumberSetChanged() {
        onNumberChanged()
        selectedPosition.onNext(1)
    }

    /** The bet mode changed: the number is cut to its length and stakes it does not take are cleared. */
    fun refreshBetMode() {
        val number = numberText.value.orEmpty()
        if (number.length > maxDigits()) numberText.onNext(number.take(maxDigits()))
        for (position in 1..amountFields.size) {
            if (!isStakeAllowed(position)) amountFields[position - 1].onNext("")
        }
        if ((selectedPosition.value ?: 0) > 0 && !isStakeAllowed(selectedPosition.value!!)) selectedPosition.onNext(0)
        callBetData()
    }

    /** Picks one of Box, iBox and Reverse for the entry; picking it again turns it off. */
    fun selectOption(box: Boolean, ibox: Boolean, rv: Boolean) {
        boxState.onNext(toggleOption(boxState.value, box))
        iboxState.onNext(toggleOption(iboxState.value, ibox))
        rvState.onNext(toggleOption(rvState.value, rv))
        callBetData()
    }

    /** The chosen pools changed. */
    fun updateSelectedPools() = callBetData()

    /** The keypad moves to the field at [position] when the bet mode takes it. */
    fun onPositionSelected(position: Int) {
        if (position == 0 || isStakeAllowed(position)) selectedPosition.onNext(position)
    }

    /** Recomputes the slip total: every row's subtotal once per chosen pool. */
    fun callBetData() {
        val pools = selectedPools().size
        val total = roundDataList.value.orEmpty().sumOf { it.subTotal?.toDouble() ?: 0.0 } * pools
        totalText.onNext(DateFormatter.format(sessionManager.getCurrencyCode(), 14, total))
    }

    /**
     * Adds the typed entry to the slip when it is complete; unless [addOnly], the slip then goes
     * to the confirmation screen once it has rows and pools.
     */
    fun submitBet(addOnly: Boolean) {
        val hasEntry = numberText.value.orEmpty().isNotEmpty() || amountFields.any { !it.value.isNullOrEmpty() }
        if (hasEntry && !addCurrentRound()) return
        if (addOnly) return
        val rows = roundDataList.value.orEmpty()
        val pools = selectedPools()
        when {
            rows.isEmpty() -> showMessage(R.string.bet_one_no_rows)
            pools.isEmpty() -> showMessage(R.string.bet_one_no_pools)
            else -> {
                val total = rows.sumOf { it.subTotal?.toDouble() ?: 0.0 } * pools.size
                confirmEvent.onNext(
                    CustomPlaceBetParam(
                        roundNumber = selectedDate.value,
                        billTotal = Num(total).toString(),
                        bookType = betMode.value?.name,
                        betType = betMode.value?.name,
                        roundData = ArrayList(rows),
                        pool = ArrayList(pools),
                    )
                )
            }
        }
    }

    /** Loads the slip row at [index] back into the fields for editing and takes it off the slip. */
    fun editRow(index: Int) {
        val rows = roundDataList.value ?: return
        val row = rows.getOrNull(index) ?: return
        rows.removeAt(index)
        roundDataList.onNext(rows)
        numberText.onNext(row.number.orEmpty())
        val stakes = stakesOf(row.betType)
        amountFields.forEachIndexed { i, field -> field.onNext(stakes[i].orEmpty()) }
        boxState.onNext(row.box == true)
        iboxState.onNext(row.ibox == true)
        rvState.onNext(row.rv == true)
        selectedPosition.onNext(0)
        callBetData()
    }

    /** Takes the slip row at [index] off the slip. */
    fun removeRow(index: Int) {
        val rows = roundDataList.value ?: return
        if (index !in rows.indices) return
        rows.removeAt(index)
        roundDataList.onNext(rows)
        callBetData()
    }

    private fun addCurrentRound(): Boolean {
        val number = numberText.value.orEmpty()
        val stakes = amountFields.map { it.value.orEmpty() }
        if (number.length != requiredDigits(number)) {
            showMessage(R.string.bet_one_number_incomplete)
            return false
        }
        if (stakes.all { (it.toDoubleOrNull() ?: 0.0) <= 0.0 }) {
            showMessage(R.string.bet_one_no_stake)
            return false
        }
        val betType = BetType(
            big = stakes[0].ifEmpty { null },
            small = stakes[1].ifEmpty { null },
            a = BetTypeA(
                a1 = stakes[2].ifEmpty { null }, a2 = stakes[3].ifEmpty { null }, a3 = stakes[4].ifEmpty { null },
                a4 = stakes[5].ifEmpty { null }, a5 = stakes[6].ifEmpty { null }, a6 = stakes[7].ifEmpty { null },
                abc = stakes[8].ifEmpty { null },
            ),
        )
        var subTotal = stakes.sumOf { it.toDoubleOrNull() ?: 0.0 }
        if (rvState.value == true) subTotal *= 2
        if (boxState.value == true) subTotal *= countBoxCombinations(number)
        val rows = roundDataList.value ?: arrayListOf()
        rows.add(RoundData(number, rvState.value, boxState.value, iboxState.value, betType, Num(subTotal)))
        roundDataList.onNext(rows)
        clearNumber()
        selectedPosition.onNext(0)
        return true
    }

    private fun selectedPools(): List<PoolProviderModel> =
        providerPoolList.value.orEmpty().filterNotNull().filter { it.isSelected == true }

    /** How many digits the number field takes in the current mode. */
    fun maxDigits(): Int = when (betMode.value) {
        BetMode.A3 -> 3
        BetMode.NUMBER_SET -> numberType.value ?: DEFAULT_DIGITS
        else -> 4
    }

    private fun requiredDigits(number: String): Int = if (betMode.value == BetMode.NUMBER_SET) {
        number.length.coerceIn(MIN_SET_DIGITS, maxDigits())
    } else {
        maxDigits()
    }

    /** Whether the stake at [position] (1 = Big ... 9 = ABC) is open in the current mode. */
    fun isStakeAllowed(position: Int): Boolean = when (betMode.value) {
        BetMode.FOUR_D -> position == 1 || position == 2
        BetMode.SMALL -> position == 2
        BetMode.A3 -> position >= 3
        else -> position in 1..9
    }

    private fun showMessage(messageRes: Int) {
        dialogMessage.onNext(DialogMessageModel(messageRes))
    }

    private fun onAppEvent(event: ActivityResultEvent) {
        when (event.type) {
            EventType.BET_ONE_EDIT_NUMBER -> event.intent?.getIntExtra("INT", -1)?.takeIf { it >= 0 }?.let { editRow(it) }
            EventType.BET_ONE_REMOVE_ROW -> event.intent?.getIntExtra("INT", -1)?.let { removeRow(it) }
            EventType.BET_ONE_PLACE_BET -> {
                roundDataList.onNext(arrayListOf())
                clearNumber()
                refreshBalance()
            }
            EventType.SPINNER_SELECTION -> {
                val output = event.intent?.getParcelableExtra<SpinnerOutputModel>("OBJECT") ?: return
                // The provider picker answers with a pool group: all its pools are chosen.
                val group = providerList.value?.getOrNull(output.position) ?: return
                val codes = group.providers.orEmpty().map { it.gameCode }.toSet()
                providerPoolList.value?.forEach { pool -> if (pool?.gameCode in codes) pool?.isSelected = true }
                providerPoolTrigger.onNext(output.position)
                updateSelectedPools()
            }
            else -> {}
        }
    }

    override fun onCleared() {
        countDownTimer.value?.cancel()
        super.onCleared()
    }

    companion object {
        const val DEFAULT_DIGITS = 4
        const val MIN_SET_DIGITS = 2
        const val MAX_STAKE_LENGTH = 9

        /** How many different numbers the digits of [number] make ("1234" 24, "1123" 12, "1111" 1). */
        @JvmStatic
        fun countBoxCombinations(number: String): Int {
            if (number.isEmpty()) return 0
            var result = factorial(number.length)
            number.groupingBy { it }.eachCount().values.forEach { result /= factorial(it) }
            return result
        }

        private fun factorial(n: Int): Int = (1..n).fold(1) { acc, i -> acc * i }

        /** An option after a tap: the tapped option ([selected]) flips, the others turn off. */
        @JvmStatic
        fun toggleOption(value: Boolean?, selected: Boolean): Boolean = if (selected) value != true else false

        /** Time left as "HH:mm:ss". */
        @JvmStatic
        fun formatCountDown(millis: Long): String {
            val seconds = millis / 1000
            return "%02d:%02d:%02d".format(seconds / 3600, seconds / 60 % 60, seconds % 60)
        }

        private fun stakesOf(betType: BetType?): List<String?> = listOf(
            betType?.big, betType?.small, betType?.a?.a1, betType?.a?.a2, betType?.a?.a3,
            betType?.a?.a4, betType?.a?.a5, betType?.a?.a6, betType?.a?.abc,
        )
    }
}
