package app.wallet

import android.app.Application
import app.base.BaseViewModel
import app.base.LoadState
import app.dispatch.DismissTask
import app.manager.OpenType
import app.server.RemoveBankApi
import app.util.LiveDataFactory
import com.evneren.amg4d.server.response.HistoryMasterDataCover

/**
 * The history screen (HistoryActivity): the history types from the server's master data, one tab
 * each, and the tab to open first. DismissTask 23 takes the master data and picks that tab from
 * [openType] (withdraw orders 1, bet orders 2, transfers 4).
 */
class HistoryFilterViewModel(
    application: Application,
    val repository: RemoveBankApi,
) : BaseViewModel(application) {

    val masterData = LiveDataFactory.create<ArrayList<HistoryMasterDataCover>>()

    val openType = LiveDataFactory.create<OpenType>()

    /** The position of the tab to show first. */
    val dataMaster = LiveDataFactory.create<Int>()

    fun loadMasterData() {
        loadingState.onNext(LoadState.DISPLAY_LOADING)
        request(repository.api.getHistoryMasterData(), DismissTask(this, 23)) { handleError(it, true) }
    }
}
