/*
 * Handles lottery-result responses by branch: branch 0 stores a checked result in lotteryResult,
 * and branches 1 and above show the error through showError.
 */
package app.home

import com.evneren.amg4d.server.response.ErrorInfo
import com.evneren.amg4d.server.response.JsonLotteryResult

class LotteryResultHandler(private val viewModel: HomeViewModel, private val branch: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (branch) {
            0 -> {
        val response = p1 as JsonLotteryResult

                if (viewModel.checkResponse(response)) {
            response.data?.let {
                viewModel.lotteryResult.onNext(it)
            }

                    // The wallet balance is fetched only when switchState currently holds true;
                    // success goes to WalletHomeHandler branch 1 and failure to branch 1 here.
                    if (viewModel.switchState.value == true) {
                        viewModel.request(
                            viewModel.walletRepo.service.getWalletBalance(0),
                            WalletHomeHandler(viewModel, 1),
                            LotteryResultHandler(viewModel, 1)
                        )
        }
    }
            }

            1 -> {
        p1 as ErrorInfo
                viewModel.showError(p1, true)
            }

            else -> {
        p1 as ErrorInfo
                viewModel.showError(p1, true)
            }
        }
    }
}
