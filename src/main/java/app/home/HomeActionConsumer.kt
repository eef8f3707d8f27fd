package app.home

import android.app.Application
import app.manager.ActivityResultEvent
import app.manager.EventType
import app.util.DateFormatter
import com.evneren.amg4d.R
import io.reactivex.rxjava3.functions.Consumer

/**
 * Home inputs that are not requests.
 *
 * kind 0: the screen started, resumed or paused: the wallet balance is fetched with the results
 * only for a signed-in user, and the marquee greets the user with the balance.
 * kind 1: an app-wide event: bet and cancel events reload the home (HomeEventConsumer's event
 * branch), a new balance refreshes the marquee.
 * Any other kind: a product row (its index) was tapped: its dialog opens.
 */
class HomeActionConsumer(private val viewModel: HomeViewModel, private val kind: Int) : Consumer<Any?> {

    override fun accept(t: Any?) {
        when (kind) {
            0 -> {
                val signedIn = !viewModel.sessionManager.getUserCover()?.accessToken.isNullOrEmpty()
                if (viewModel.switchState.value != signedIn) viewModel.switchState.onNext(signedIn)
                showGreeting()
            }
            1 -> {
                val event = t as ActivityResultEvent
                HomeEventConsumer(viewModel, 1).accept(event)
                if (event.type == EventType.WALLET_BALANCE) showGreeting()
            }
            else -> {
                val index = t as Int
                viewModel.eventProducts.value?.getOrNull(index)?.let { viewModel.eventProductEvent.onNext(it) }
            }
        }
    }

    private fun showGreeting() {
        val app = viewModel.getApplication<Application>()
        val user = viewModel.sessionManager.getUserCover()
        val text = if (user?.accessToken.isNullOrEmpty()) {
            app.getString(R.string.home_welcome_guest)
        } else {
            val balance = DateFormatter.format(viewModel.sessionManager.getCurrencyCode(), 14, user?.balance?.toDouble() ?: 0.0)
            app.getString(R.string.home_welcome_user, user?.username.orEmpty(), balance)
        }
        viewModel.titleText.onNext(text)
    }
}
