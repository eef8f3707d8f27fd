package app.wallet

import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.lifecycle.Lifecycle
import app.adapter.BankAdapter
import app.base.BaseViewModel
import app.base.LoadState
import app.dispatch.DismissTask
import app.manager.ActivityResultEvent
import app.manager.AnalyticsTracker
import app.manager.EventChannel
import app.manager.EventType
import app.server.RemoveBankApi
import app.util.LiveDataFactory
import com.evneren.amg4d.R
import com.evneren.amg4d.common.data.AppsFlyerData
import com.evneren.amg4d.server.response.DepositMasterDataCover
import com.evneren.amg4d.server.response.Product
import com.evneren.amg4d.server.response.RootResponse
import com.evneren.amg4d.server.response.UserBank
import com.evneren.amg4d.util.ValidateModel
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

/**
 * A bank-transfer deposit (UploadReceiptFragment, which knows it as wallet.WalletViewModel): the
 * user picks the bank to transfer to (its details can be copied), enters the amount, attaches
 * the transfer receipt (image or PDF) and submits; the server's field errors come back through
 * DismissTask 20.
 */
class WithdrawViewModel(
    application: Application,
    val repository: RemoveBankApi,
    val analyticsTracker: AnalyticsTracker,
    val eventChannel: EventChannel,
) : BaseViewModel(application) {

    /** A message to show, from the screen (a receipt too large) or the server. */
    val errorMessage = LiveDataFactory.createEvent<String>()

    /** The lifecycle of the page that shows this form. */
    val screenInput = LiveDataFactory.create<Lifecycle>()

    val cover = LiveDataFactory.create<DepositMasterDataCover>()

    /** The banks the user can transfer to. */
    val bankList = LiveDataFactory.create<ArrayList<UserBank?>>()

    /** The position of the chosen bank. */
    val selectedBank = LiveDataFactory.create<Int>()

    /** The chosen bank's details, one line each, to copy. */
    val bankDetails = LiveDataFactory.create<ArrayList<String>>()

    /** The chosen bank, titling the form. */
    val selectedProduct = LiveDataFactory.create<Product>()

    val amountText = LiveDataFactory.create<String>()

    val amountValidate = LiveDataFactory.create<ValidateModel>()

    /** The path of the attached receipt; empty when none is attached. */
    val receiptPath = LiveDataFactory.create("")

    val receiptValidate = LiveDataFactory.create<ValidateModel>()

    /** Asks the page to open the receipt picker. */
    val pickReceiptEvent = LiveDataFactory.createEvent<Unit>()

    /** The receipt was removed: the page clears its preview. */
    val receiptRemovedEvent = LiveDataFactory.createEvent<Unit>()

    /** The deposit went through: the page clears the form. */
    val depositDoneEvent = LiveDataFactory.createEvent<Unit>()

    /** The names UploadReceiptFragment gives the same state. */
    val closeEvent get() = bankList

    val messageEvent get() = selectedBank

    val receiptList get() = bankDetails

    val adapterEvent get() = amountValidate

    val uploadEvent get() = depositDoneEvent

    val filePathEvent get() = receiptPath

    val showDialogEvent get() = receiptValidate

    val removeIndexEvent get() = selectedProduct

    val sendEvent get() = pickReceiptEvent

    val clearEvent get() = receiptRemovedEvent

    init {
        subscribe(errorMessage) { showServerMessage(it) }
    }

    fun setCover(value: DepositMasterDataCover) {
        cover.onNext(value)
        bankList.onNext(ArrayList(value.banks.orEmpty()))
        if (!value.banks.isNullOrEmpty()) selectBank(0)
    }

    fun selectBank(position: Int) {
        val bank = bankList.value?.getOrNull(position) ?: return
        selectedBank.onNext(position)
        selectedProduct.onNext(Product(bank.bankName))
        bankDetails.onNext(arrayListOf(bank.bankName.orEmpty(), bank.bankHolderName.orEmpty(), bank.bankAccNo.orEmpty()))
    }

    /** Clicks on a bank of the list choose it. */
    fun listenTo(adapter: BankAdapter) = subscribe(adapter.selection) { selectBank(it) }

    /** Copies one of the chosen bank's details for the user to paste in the banking app. */
    fun copyDetail(position: Int) {
        val text = bankDetails.value?.getOrNull(position) ?: return
        val context = getApplication<Application>()
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
        showServerMessage(context.getString(R.string.copied_format, text))
    }

    fun setAmount(text: String) {
        amountText.onNext(text)
        if (amountValidate.value?.isValid == false) amountValidate.onNext(ValidateModel())
    }

    fun attachReceipt(path: String) {
        receiptPath.onNext(path)
        receiptValidate.onNext(ValidateModel())
    }

    fun removeReceipt() {
        receiptPath.onNext("")
        receiptRemovedEvent.onNext(Unit)
    }

    /** Checks the form and uploads the deposit with its receipt. */
    fun submit() {
        val context = getApplication<Application>()
        val amount = amountText.value.orEmpty().trim()
        val amountOk = (amount.toDoubleOrNull() ?: 0.0) > 0
        amountValidate.onNext(
            ValidateModel(isValid = amountOk, message = if (amountOk) null else context.getString(R.string.deposit_amount_required)),
        )
        val path = receiptPath.value.orEmpty()
        val receiptOk = path.isNotEmpty() && File(path).exists()
        receiptValidate.onNext(
            ValidateModel(isValid = receiptOk, message = if (receiptOk) null else context.getString(R.string.receipt_required)),
        )
        val bank = selectedBank.value?.let { bankList.value?.getOrNull(it) }
        if (bank == null) {
            showServerMessage(context.getString(R.string.please_select_bank_card_))
            return
        }
        if (!amountOk || !receiptOk) return
        val file = File(path)
        val mediaType = (if (file.extension.equals("pdf", true)) "application/pdf" else "image/*").toMediaTypeOrNull()
        val text = "text/plain".toMediaTypeOrNull()
        loadingState.onNext(LoadState.DISPLAY_LOADING)
        request(
            repository.api.uploadReceipt(
                amount.toRequestBody(text),
                bank.id?.toString()?.toRequestBody(text),
                MultipartBody.Part.createFormData("receipt", file.name, file.asRequestBody(mediaType)),
            ),
            onSuccess = { response: RootResponse ->
                if (checkResponse(response, true)) {
                    val session = analyticsTracker.sessionManager
                    analyticsTracker.logEvent(
                        AppsFlyerData(
                            "deposit_success",
                            hashMapOf(
                                "amg4d_currency" to session.getCurrency()?.currency.toString(),
                                "amg4d_username" to session.getUserCover()?.username.toString(),
                                "amg4d_amount" to amount,
                            ),
                        ),
                    )
                    eventChannel.post(ActivityResultEvent(EventType.DEPOSIT_FINISH))
                }
            },
            onError = DismissTask(this, 20),
        )
    }

    /** A finished deposit (this form's or another page's) clears the form. */
    fun onEvent(event: ActivityResultEvent) {
        if (event.type == EventType.DEPOSIT_FINISH) {
            amountText.onNext("")
            removeReceipt()
            depositDoneEvent.onNext(Unit)
        }
    }
}
