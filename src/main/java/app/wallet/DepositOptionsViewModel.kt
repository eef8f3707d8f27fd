package app.wallet

import android.app.Application
import app.base.BaseViewModel
import app.base.LoadState
import app.deposit.DepositOption
import app.handlers.ResponseHandler
import app.server.RemoveBankApi
import app.util.LiveDataFactory

/**
 * The deposit screen's options: the deposit master data becomes one tab per way to deposit
 * (bank transfer, each payment gateway, each telco gateway) through ResponseHandler 22.
 */
class DepositOptionsViewModel(
    application: Application,
    val repository: RemoveBankApi,
) : BaseViewModel(application) {

    val depositOptions = LiveDataFactory.create<ArrayList<DepositOption>>()

    fun loadOptions() {
        loadingState.onNext(LoadState.DISPLAY_LOADING)
        request(repository.api.getDepositMasterData(), ResponseHandler(this, 22)) { handleError(it, true) }
    }
}
