/*
 * Runs a splash screen on VersionCheckViewModel, with SplashStartConsumer as its input. Update and
 * navigation events go to SplashNavConsumer, and permission request and denial events go to
 * SplashPermissionConsumer. Version text goes to the binding and messages to a shared consumer.
 * Signed-in users are sent on at once; everyone else starts the check through the screenCreated
 * emission.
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
import app.ui.consumers.SplashNavConsumer
import app.ui.consumers.SplashPermissionConsumer
import app.ui.consumers.SplashStartConsumer
import com.evneren.amg4d.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class SplashScreenActivity : BaseListFragment() {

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
        viewModel.bindInput(SplashStartConsumer(this))
        observe(viewModel.updateEvent, SplashNavConsumer(this, 0))
        observe(viewModel.versionText, SplashBindingConsumer(binding, 1))
        observe(viewModel.permissionRequestEvent, SplashPermissionConsumer(this, 0))
        observe(viewModel.navigateEvent, SplashNavConsumer(this, 1))
        observe(viewModel.messageEvent, ActionEventConsumer(this, 14))
        observe(viewModel.permissionDeniedEvent, SplashPermissionConsumer(this, 1))
        // Returning here skips screenCreated, so the version check never starts for a signed-in
        // user even though all observers were registered.
        if (isUserSignedIn) {
            BaseListFragment.openNextScreen(this, 3)
            return
        }
        screenCreated.onNext(Unit)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Results for other request codes, or empty arrays as on a cancelled request, get no
        // handling beyond the superclass.
        if (requestCode == 1 && grantResults.isNotEmpty()) {
            // Check if the request was successful
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                permissionGrantedEvent.onNext(Unit)
                return
            }
            // -1 equals PackageManager.PERMISSION_DENIED, and only the first result is read.
            if (-1 == grantResults.first()) {
                // Check if shouldShowRequestPermissionRationale() returns true
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS)) {
                    // The dialog re-requests POST_NOTIFICATIONS only on API 33 or later, where
                    // that permission exists at runtime; with rationale true on a lower SDK, the
                    // method ends with no dialog and no message.
                    if (Build.VERSION.SDK_INT >= 33) {
                        showPermissionDialog(
                            getString(R.string.permission_deplay_message, getString(R.string.app_name)),
                            getString(2131821136),
                            arrayOf(Manifest.permission.POST_NOTIFICATIONS)
                        )
                        return
                    }
                } else {
                    // When no rationale is due, typically after a permanent denial, a message is
                    // shown rather than asking again.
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
