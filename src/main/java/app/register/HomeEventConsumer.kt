/*
 * Handles the app-open and refresh signals that VersionCheckViewModel.onInput wires to it. Type 0
 * updates AppConfig with the session's currency code, publishes the version name, and logs an
 * open_app analytics event that carries that name. Any other type restarts the version fetch.
 */
package app.register

import app.config.AppConfig
import com.evneren.amg4d.common.data.AppsFlyerData
import io.reactivex.rxjava3.functions.Consumer
import java.util.HashMap
import kotlin.Unit

class HomeEventConsumer(val viewModel: VersionCheckViewModel, val type: Int): Consumer<Unit> {
    override fun accept(t: Unit) {
        when (type) {

            0 -> {
                val viewModel = viewModel
                val version = "v1.4.0 (20)"
                AppConfig.update(null, null, 7, viewModel.sessionManager.getCurrencyCode())
                viewModel.appVersionName.onNext(version)
                // AppsFlyer "open_app" event
                val map = HashMap<String, String>()
                map["amg4d_version_code"] = version
                viewModel.appsFlyerManager.logEvent(AppsFlyerData("open_app", map))
                // Fired last, so observers of openAppEvent find the config and version name
                // already set.
                viewModel.openAppEvent.onNext(Unit)
            }
            else -> {
                viewModel.fetchVersion()
            }
        }
    }
}
