/*
 * Runs a splash screen backed by VersionCheckViewModel and hands its update, version text,
 * permission request, navigation, message and denied-permission outputs to splash consumers. A
 * signed-in user skips straight to the next screen; for anyone else, emitting screenCreated starts
 * the view model's flow. Notification permission results for request code 1 become a granted
 * event, a re-request dialog or a message.
 */
package com.evneren.amg4d.module.authenticate.ui.activity

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.core.app.ActivityCompat
import app.base.BaseListFragment
import app.dispatch.ActionEventConsumer
import app.register.VersionCheckViewModel
import app.ui.binding.SplashScreenBinding
import app.ui.consumers.SplashBindingConsumer
import app.ui.consumers.SplashEventConsumer
import app.ui.consumers.SplashInitConsumer
import app.ui.consumers.SplashStateConsumer
import com.evneren.amg4d.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class CustomSplashScreenActivity : BaseListFragment() {

    companion object {
        const val defaultCode = 0
    }

    lateinit var binding: SplashScreenBinding

    override fun isToolbarVisible(): Boolean = false

    override fun getScreenTitle(): String = ""

    private val viewModel by viewModel<VersionCheckViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SplashScreenBinding.inflate(layoutInflater)
        setContentBinding(binding)
        initViewModel(viewModel)
        viewModel.bindInput(SplashInitConsumer(this))
        observe(viewModel.updateEvent, SplashStateConsumer(this, 0))
        observe(viewModel.versionText, SplashBindingConsumer(binding, 0))
        observe(viewModel.permissionRequestEvent, SplashEventConsumer(this, 0))
        observe(viewModel.navigateEvent, SplashStateConsumer(this, 1))
        observe(viewModel.messageEvent, ActionEventConsumer(this, 12))
        observe(viewModel.permissionDeniedEvent, SplashEventConsumer(this, 1))
        // This check runs after all observers are registered but returns before screenCreated, so
        // for a signed-in user the view model never receives the start event.
        if (isUserSignedIn) {
            BaseListFragment.openNextScreen(this, 3)
            return
        }
        screenCreated.onNext(Unit)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Any other request code, or an empty result array such as from an interrupted request,
        // gets only the superclass handling.
        if (requestCode == 1 && grantResults.isNotEmpty()) {
            // Check if the request was successful
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                permissionGrantedEvent.onNext(Unit)
                return
            }
            // -1 is PackageManager.PERMISSION_DENIED, and only the first result is examined.
            if (-1 == grantResults.first()) {
                // Check if shouldShowRequestPermissionRationale() returns true
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS)) {
                    // POST_NOTIFICATIONS is a runtime permission only from API 33, so below that
                    // nothing happens: a denial on SDK 31 with rationale true falls through
                    // silently.
                    if (Build.VERSION.SDK_INT >= 33) {
                        showPermissionDialog(
                            getString(R.string.permission_deplay_message, getString(R.string.app_name)),
                            getString(2131821136),
                            arrayOf(Manifest.permission.POST_NOTIFICATIONS)
                        )
                        return
                    }
                } else {
                    // No rationale usually means the user chose not to be asked again, so only a
                    // message is shown instead of another request.
                    showMessage(getString(R.string.permission_deplay_message, getString(R.string.app_name)))
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        activityObserver.attach(this)
    }
}
