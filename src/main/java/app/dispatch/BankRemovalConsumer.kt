/*
 * Reacts to Unit signals from a profile view model by action code: 0 emits the current username, 1
 * reloads, 2 raises the dialog event, and every other code removes a saved bank through the API.
 */
package app.dispatch

import app.base.LoadState
import com.evneren.amg4d.server.body.RemoveBankParam
import io.reactivex.rxjava3.functions.Consumer

class BankRemovalConsumer(private val viewModel: ProfileViewModel, private val action: Int) :
    Consumer<Unit> {
    override fun accept(t: Unit) {
        when (action) {
            0 -> {
                val user = viewModel.user.value ?: return
                val username = user.username ?: return
                viewModel.usernameEvent.onNext(username)
            }
            1 -> viewModel.reloadData()
            2 -> viewModel.dialogEvent.onNext(Unit)

            else -> {
                viewModel.loadingState.onNext(LoadState.DISPLAY_LOADING)

                val requestBody =
                    RemoveBankParam(null, null).apply {
                        // Both the bank id and its signature use the first entry of the bank list.
                        // A null list turns the id into the text "null", and an empty list makes
                        // first() throw.
                        this.setUserBankId(viewModel.userBankList.value?.first()?.id.toString())
                        this.setSignature(viewModel.signatureGenerator.generate(viewModel.userBankList.value?.first()?.id.toString()))
                    }

                viewModel.callApi(
                    viewModel.bankRepository.apiService.removeBank(requestBody),
                    { ResponseHandler2(viewModel, 0).invoke(it) },
                    { ErrorHandler(viewModel, 0).invoke(it) },
                )
            }
        }
    }
}
