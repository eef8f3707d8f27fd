package app.dispatch

import app.register.BaseErrorViewModel
import app.util.GsonHolder
import com.evneren.amg4d.server.response.JsonMasterData

/**
 * The fresh master data of the currency screen (kind 6): once the server accepts the call it is
 * stored as MASTER_DATA_COVER and its currencies are listed again.
 */
class ErrorCallback(private val viewModel: BaseErrorViewModel, @Suppress("UNUSED_PARAMETER") kind: Int) : (Any) -> Unit {
    override fun invoke(value: Any) {
        val response = value as JsonMasterData
        if (!viewModel.checkResponse(response)) return
        response.data?.let { data ->
            viewModel.sessionManager.preference.setString(GsonHolder.getInstance().toJson(data), "MASTER_DATA_COVER")
            data.currencyList?.let { viewModel.currencyList.onNext(it) }
        }
    }
}
