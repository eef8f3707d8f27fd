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
    val numberInput: R6.a_2<String> get() = numberText
    val numberSet: R6.a_2<NumberSetModel> get() = numberSetModel
    val numberSetDigit: R6.a_2<Int> get() = numberType

    // The slip
    val roundDataList = LiveDataFactory.create<ArrayList<RoundData>>(arrayListOf())
    val totalText = LiveDataFactory.create("")

    // Events
    val closeEvent = LiveDataFactory.createEvent<Unit>()
    val finishEvent = LiveDataFactory.createEvent<Unit>()
    val confirmEvent = LiveDataFactory.createEvent<CustomPlaceBetParam>()

    /** The nine stake fields in keypad order (position 1 to 9). */
    val amountFields: List<R6.a_2<String>> = listOf(
        firstAmountText, secondAmountText, thirdAmountText, fourthAmountText, fifthAmountText,
        sixthAmountText, seventhAmountText, eighthAmountText, ninthAmountText,
    )

    init {
        subscribe(eventChannel.events) { event -> onAppEvent(event) }
    }

    /** Loads the draw dates, number types, pools and balance; [keepSlip] only reselects the first date. */
    fun loadMasterData(keepSlip: Boolean) {
        loadingState.e(LoadState.DISPLAY_LOADING)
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
        balanceText.e(DateFormatter.format(sessionManager.getCurrencyCode(), 14, balanceValue.l() ?: 0.0))
    }

    /** The first load: pools, balance and the number-set digit count are ready. */
    fun onMasterDataLoaded() {
        onBalanceUpdated()
        if (numberType.l() == null) numberType.e(DEFAULT_DIGITS)
    }

    /** A draw date was chosen: the master data's pools are offered, keeping the pools already chosen. */
    fun onDateSelected() {
        val index = selectedDateIndex.l() ?: 0
        masterData.l()?.dateList?.getOrNull(index)?.let { if (selectedDate.l() != it) selectedDate.e(it) }
        val chosen = selectedPools().map { it.gameCode }.toSet()
        val pools = masterData.l()?.poolList.orEmpty().filterNotNull().map { it.copy(isSelected = it.gameCode in chosen) }
        providerPoolList.e(ArrayList(pools))
        // Pools drawing at the same time form one group of the provider picker.
        providerList.e(ArrayList(pools.groupBy { it.drawDate?.toLong() }.values.map { SpinnerProviderModelListData(ArrayList(it)) }))
        callBetData()
    }

    /** The date at [index] of the master data is chosen. */
    fun selectDate(index: Int) {
        selectedDateIndex.e(index)
        onDateSelected()
    }

    /** The pools of one provider group, as the picker shows them. */
    fun getPoolProviderModels(group: SpinnerProviderModelListData): Collection<PoolProviderModel> =
        group.providers.orEmpty()

    /** The current field takes [key] (a digit or "."). */
    fun inputKey(key: String) {
        val position = selectedPosition.l() ?: return
        if (position == 0) {
            if (key == ".") return
            val current = numberText.l().orEmpty()
            if (current.length >= maxDigits()) return
            numberText.e(current + key)
            numberSetModel.e(NumberSetModel(numberText.l(), numberType.l()))
            onNumberChanged()
        } else {
            val field = amountFields.getOrNull(position - 1) ?: return
            if (!isStakeAllowed(position)) return
            val current = field.l().orEmpty()
            if (key == "." && (current.contains(".") || current.isEmpty())) return
            if (current.contains(".") && current.substringAfter(".").length >= 2) return
            if (current.length >= MAX_STAKE_LENGTH) return
            field.e(current + key)
            callBetData()
        }
    }

    /** Removes the last character of the current field. */
    fun removeLastKey() {
        when (selectedPosition.l()) {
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
        numberText.e("")
        amountFields.forEach { it.e("") }
        rvState.e(false)
        boxState.e(false)
        iboxState.e(false)
        callBetData()
    }

    /** The number changed: the entry's preview total follows. */
    fun onNumberChanged() = callBetData()

    /** A random number-set number was drawn: the first stake field takes the keypad. */
    fun onNumberSetChanged() {
        onNumberChanged()
        selectedPosition.e(1)
    }

    /** The bet mode changed: the number is cut to its length and stakes it does not take are cleared. */
    fun refreshBetMode() {
        val number = numberText.l().orEmpty()
        if (number.length > maxDigits()) numberText.e(number.take(maxDigits()))
        for (position in 1..amountFields.size) {
            if (!isStakeAllowed(position)) amountFields[position - 1].e("")
        }
        if ((selectedPosition.l() ?: 0) > 0 && !isStakeAllowed(selectedPosition.l()!!)) selectedPosition.e(0)
        callBetData()
    }

    /** Picks one of Box, iBox and Reverse for the entry; picking it again turns it off. */
    fun selectOption(box: Boolean, ibox: Boolean, rv: Boolean) {
        boxState.e(toggleOption(boxState.l(), box))
        iboxState.e(toggleOption(iboxState.l(), ibox))
        rvState.e(toggleOption(rvState.l(), rv))
        callBetData()
    }

    /** The chosen pools changed. */
    fun updateSelectedPools() = callBetData()

    /** The keypad moves to the field at [position] when the bet mode takes it. */
    fun onPositionSelected(position: Int) {
        if (position == 0 || isStakeAllowed(position)) selectedPosition.e(position)
    }

    /** Recomputes the slip total: every row's subtotal once per chosen pool. */
    fun callBetData() {
        val pools = selectedPools().size
        val total = roundDataList.l().orEmpty().sumOf { it.subTotal?.toDouble() ?: 0.0 } * pools
        totalText.e(DateFormatter.format(sessionManager.getCurrencyCode(), 14, total))
    }

    /**
     * Adds the typed entry to the slip when it is complete; unless [addOnly], the slip then goes
     * to the confirmation screen once it has rows and pools.
     */
    fun submitBet(addOnly: Boolean) {
        val hasEntry = numberText.l().orEmpty().isNotEmpty() || amountFields.any { !it.l().isNullOrEmpty() }
        if (hasEntry && !addCurrentRound()) return
        if (addOnly) return
        val rows = roundDataList.l().orEmpty()
        val pools = selectedPools()
        when {
            rows.isEmpty() -> showMessage(R.string.bet_one_no_rows)
            pools.isEmpty() -> showMessage(R.string.bet_one_no_pools)
            else -> {
                val total = rows.sumOf { it.subTotal?.toDouble() ?: 0.0 } * pools.size
                confirmEvent.e(
                    CustomPlaceBetParam(
                        roundNumber = selectedDate.l(),
                        billTotal = Num(total).toString(),
                        bookType = betMode.l()?.name,
                        betType = betMode.l()?.name,
                        roundData = ArrayList(rows),
                        pool = ArrayList(pools),
                    )
                )
            }
        }
    }

    /** Loads the slip row at [index] back into the fields for editing and takes it off the slip. */
    fun editRow(index: Int) {
        val rows = roundDataList.l() ?: return
        val row = rows.getOrNull(index) ?: return
        rows.removeAt(index)
        roundDataList.e(rows)
        numberText.e(row.number.orEmpty())
        val stakes = stakesOf(row.betType)
        amountFields.forEachIndexed { i, field -> field.e(stakes[i].orEmpty()) }
        boxState.e(row.box == true)
        iboxState.e(row.ibox == true)
        rvState.e(row.rv == true)
        selectedPosition.e(0)
        callBetData()
    }

    /** Takes the slip row at [index] off the slip. */
    fun removeRow(index: Int) {
        val rows = roundDataList.l() ?: return
        if (index !in rows.indices) return
        rows.removeAt(index)
        roundDataList.e(rows)
        callBetData()
    }

    private fun addCurrentRound(): Boolean {
        val number = numberText.l().orEmpty()
        val stakes = amountFields.map { it.l().orEmpty() }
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
        if (rvState.l() == true) subTotal *= 2
        if (boxState.l() == true) subTotal *= countBoxCombinations(number)
        val rows = roundDataList.l() ?: arrayListOf()
        rows.add(RoundData(number, rvState.l(), boxState.l(), iboxState.l(), betType, Num(subTotal)))
        roundDataList.e(rows)
        clearNumber()
        selectedPosition.e(0)
        return true
    }

    private fun selectedPools(): List<PoolProviderModel> =
        providerPoolList.l().orEmpty().filterNotNull().filter { it.isSelected == true }

    /** How many digits the number field takes in the current mode. */
    fun maxDigits(): Int = when (betMode.l()) {
        BetMode.A3 -> 3
        BetMode.NUMBER_SET -> numberType.l() ?: DEFAULT_DIGITS
        else -> 4
    }

    private fun requiredDigits(number: String): Int = if (betMode.l() == BetMode.NUMBER_SET) {
        number.length.coerceIn(MIN_SET_DIGITS, maxDigits())
    } else {
        maxDigits()
    }

    /** Whether the stake at [position] (1 = Big ... 9 = ABC) is open in the current mode. */
    fun isStakeAllowed(position: Int): Boolean = when (betMode.l()) {
        BetMode.FOUR_D -> position == 1 || position == 2
        BetMode.SMALL -> position == 2
        BetMode.A3 -> position >= 3
        else -> position in 1..9
    }

    private fun showMessage(messageRes: Int) {
        dialogMessage.e(DialogMessageModel(messageRes))
    }

    private fun onAppEvent(event: ActivityResultEvent) {
        when (event.type) {
            EventType.BET_ONE_EDIT_NUMBER -> event.intent?.getIntExtra("INT", -1)?.takeIf { it >= 0 }?.let { editRow(it) }
            EventType.BET_ONE_REMOVE_ROW -> event.intent?.getIntExtra("INT", -1)?.let { removeRow(it) }
            EventType.BET_ONE_PLACE_BET -> {
                roundDataList.e(arrayListOf())
                clearNumber()
                refreshBalance()
            }
            EventType.SPINNER_SELECTION -> {
                val output = event.intent?.getParcelableExtra<SpinnerOutputModel>("OBJECT") ?: return
                // The provider picker answers with a pool group: all its pools are chosen.
                val group = providerList.l()?.getOrNull(output.position) ?: return
                val codes = group.providers.orEmpty().map { it.gameCode }.toSet()
                providerPoolList.l()?.forEach { pool -> if (pool?.gameCode in codes) pool?.isSelected = true }
                providerPoolTrigger.e(output.position)
                updateSelectedPools()
            }
            else -> {}
        }
    }

    override fun onCleared() {
        countDownTimer.l()?.cancel()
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
