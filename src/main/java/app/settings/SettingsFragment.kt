/*
 * Builds the settings screen, feeds its row clicks and lifecycle events into the view model, and
 * binds the view model's outputs to the views and to handlers on this fragment. onViewCreated does
 * all the wiring in one pass. It binds the view model, passes it the host, connects inputs,
 * registers observers, and emits resumeEvent. Each consumer takes the fragment or the binding plus
 * an integer that picks its behaviour.
 */
package app.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.base.BaseBindingFragment
import app.common.BindingConsumer
import app.settings.viewmodel.SettingsClickAction
import app.settings.viewmodel.SettingsNavigateAction
import app.settings.viewmodel.SettingsToggleAction
import app.settings.viewmodel.SettingsViewModel
import app.shared.BindingStateConsumer
import app.ui.binding.SettingsBinding
import app.util.LiveDataFactory
import io.reactivex.rxjava3.subjects.BehaviorSubject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingsFragment : BaseBindingFragment<ViewBinding>() {
    private val viewModel: SettingsViewModel by viewModel()


    /**
     * Nothing in this class emits on this subject, so code holding the fragment must push Unit to
     * trigger SettingsNavigateAction 7. Being a BehaviorSubject, it replays its latest value to a
     * new subscriber, so an emission made before the connect call below is still seen if connect
     * subscribes.
     */
    val dialogEvent: BehaviorSubject<Unit> = LiveDataFactory.create()

    /**
     * The binding is returned as the base ViewBinding type, and onViewCreated casts it back to
     * SettingsBinding. Passing false leaves attaching the view to the fragment framework.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        SettingsBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViewModel(viewModel)
        // The double bang throws if the base class has no binding at this point. The cast holds
        // only while inflateBinding keeps producing a SettingsBinding.
        val binding = this.binding!! as SettingsBinding

        // The host is pushed before any input is connected or resumeEvent fires, so it already
        // holds a value when the first action can run.
        viewModel.hostEvent.onNext(provideHost())
        // The second argument selects which view-model handler the action runs.
        viewModel.connect(resumeEvent, SettingsClickAction(viewModel, 0))
        // Every row uses the same clicks call with 500L. Indexes repeat across the three action
        // classes, so a handler is named by class and index together: SettingsClickAction 0 and
        // SettingsNavigateAction 0 are different handlers.
        viewModel.connect(LiveDataFactory.clicks(binding.howToEarnLinearLayout, 500L), SettingsNavigateAction(viewModel, 0))
        viewModel.connect(LiveDataFactory.clicks(binding.changePasswordLinearLayout, 500L), SettingsClickAction(viewModel, 1))
        viewModel.connect(LiveDataFactory.clicks(binding.currencyLayout, 500L), SettingsToggleAction(viewModel, 1))
        viewModel.connect(LiveDataFactory.clicks(binding.changeLanguageLinearLayout, 500L), SettingsNavigateAction(viewModel, 1))
        viewModel.connect(LiveDataFactory.clicks(binding.privacyPolicyLinearLayout, 500L), SettingsClickAction(viewModel, 2))
        viewModel.connect(LiveDataFactory.clicks(binding.termConditionLinearLayout, 500L), SettingsToggleAction(viewModel, 2))
        viewModel.connect(LiveDataFactory.clicks(binding.aboutUsLinearLayout, 500L), SettingsNavigateAction(viewModel, 2))
        viewModel.connect(LiveDataFactory.clicks(binding.contactUsLinearLayout, 500L), SettingsClickAction(viewModel, 3))
        viewModel.connect(LiveDataFactory.clicks(binding.clearCacheLinearLayout, 500L), SettingsToggleAction(viewModel, 3))
        viewModel.connect(LiveDataFactory.clicks(binding.versionUpdateLinearLayout, 500L), SettingsNavigateAction(viewModel, 3))
        viewModel.connect(LiveDataFactory.clicks(binding.changeAppIconLayout, 500L), SettingsToggleAction(viewModel, 4))
        viewModel.connect(LiveDataFactory.clicks(binding.changeDisplayLayout, 500L), SettingsNavigateAction(viewModel, 5))
        viewModel.connect(LiveDataFactory.clicks(binding.logoutLinearLayout, 500L), SettingsClickAction(viewModel, 4))
        viewModel.connect(LiveDataFactory.clicks(binding.notificationLinearLayout, 500L), SettingsToggleAction(viewModel, 5))
        viewModel.connect(LiveDataFactory.clicks(binding.blogLinearLayout, 500L), SettingsNavigateAction(viewModel, 6))
        viewModel.connect(LiveDataFactory.clicks(binding.troubleshootNotificationLinearLayout, 500L), SettingsClickAction(viewModel, 5))
        // resumeEvent and refreshEvent come from the base class, so only resumeEvent is fired in
        // this file.
        viewModel.connect(refreshEvent, SettingsToggleAction(viewModel, 6))
        viewModel.connect(dialogEvent, SettingsNavigateAction(viewModel, 7))
        // Back presses reach the view model's own event stream and are handled like any other
        // input.
        viewModel.connect(viewModel.onBackPressed.event, SettingsToggleAction(viewModel, 0))

        // These first observers push state into the views through the binding or into a route
        // consumer. The ones below react to one-off navigation and dialog outputs.
        observe(viewModel.language, SettingsRouteConsumer(this, 0))
        observe(viewModel.versionName, SettingsViewConsumer(binding, 0))
        observe(viewModel.currencyIcon, BindingConsumer(binding, 16))
        observe(viewModel.appIcon, BindingStateConsumer(binding, 5))
        observe(viewModel.notificationEnabled, SettingsViewConsumer(binding, 1))

        observe(viewModel.openHowToEarn, SettingsRouteConsumer(this, 4))
        observe(viewModel.openChangePassword, SettingsNoticeConsumer(this, 0))
        observe(viewModel.showCurrency, SettingsRouteConsumer(this, 1))
        observe(viewModel.showLanguage, SettingsDialogConsumer(this, 1))
        observe(viewModel.openPrivacyPolicy, SettingsNoticeConsumer(this, 1))
        observe(viewModel.openTermCondition, SettingsRouteConsumer(this, 2))
        observe(viewModel.openAboutUs, SettingsDialogConsumer(this, 2))
        observe(viewModel.openContactUs, SettingsNoticeConsumer(this, 2))
        observe(viewModel.clearCache, SettingsRouteConsumer(this, 3))
        observe(viewModel.versionUpdate, SettingsDialogConsumer(this, 3))
        observe(viewModel.openTroubleshootNotification, SettingsDialogConsumer(this, 4))
        observe(viewModel.logout, SettingsNoticeConsumer(this, 3))
        observe(viewModel.openBlog, SettingsRouteConsumer(this, 5))
        observe(viewModel.changeAppIcon, SettingsDialogConsumer(this, 5))
        observe(viewModel.changeDisplay, SettingsDialogConsumer(this, 0))

        // This is emitted last, after every observer is registered, so outputs that the resume
        // action triggers come after their consumers are in place.
        resumeEvent.onNext(Unit)
    }

}
