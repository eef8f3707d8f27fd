/*
 * Handles a profile API outcome by action code: code 0 reloads data only after checkResponse
 * accepts the RootResponse, and every other code passes the value to handleError as ErrorInfo.
 */
package app.dispatch

import com.evneren.amg4d.server.response.ErrorInfo
import com.evneren.amg4d.server.response.RootResponse

class ResponseHandler2(private val viewModel: ProfileViewModel, private val action: Int) :
    (Any) -> Unit {
    override fun invoke(it: Any) {
        when (action) {
            0 -> {
                var result = it as RootResponse
                if (!viewModel.checkResponse(result, 3)) return

                viewModel.reloadData()
            }

            else -> viewModel.handleError(it as ErrorInfo, true)
        }

    }
}
