/*
 * Handles both outcomes of a version-related request for VersionCheckViewModel. Type 0 publishes a
 * JsonGetVersion reply to version only when isResponseValid accepts it. Any other type casts its
 * input to ErrorInfo and passes it to handleError with true.
 */
package app.register

import com.evneren.amg4d.server.response.ErrorInfo
import com.evneren.amg4d.server.response.JsonGetVersion
import kotlin.Unit

class VersionFunction(val viewModel: VersionCheckViewModel, val type: Int): (Any) -> Unit {
    override fun invoke(t: Any): Unit {
        when (type) {
            0 -> {
                val viewModel = viewModel
                val version = t as JsonGetVersion
                if (viewModel.isResponseValid(version)) {
                    viewModel.version.onNext(version)
                }
            }
            else -> {
                t as ErrorInfo
                viewModel.handleError(t, true)
            }
        }
        return Unit
    }
}
