package com.evneren.amg4d.module.account.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.base.BaseListFragment
import app.base.DialogCallback
import app.core.AppResources
import app.dispatch.BankRemovalConsumer
import app.dispatch.ProfileViewModel
import app.dispatch.UnitEventConsumer
import app.dispatch3.ActionDispatcher
import app.manager.EventType
import app.ui.binding.DetailScrollBinding2
import app.ui.callbacks.ResultDispatcher
import app.util.DialogUtils
import app.util.LiveDataFactory
import com.evneren.amg4d.R
import com.evneren.amg4d.common.model.CommonDialogModel
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The profile (DetailScrollBinding2): the user's details and the first withdrawal bank, with the
 * ways to edit the profile, change the password, add a bank (the withdraw screen) or remove the
 * bank (confirmed, signed). It reloads when it comes back and on UPDATE_PROFILE.
 */
class ProfileActivity : BaseListFragment() {

    private val viewModel: ProfileViewModel by viewModel()

    lateinit var binding: DetailScrollBinding2

    /** Reloads the profile. */
    val refreshTrigger: PublishSubject<Unit> = LiveDataFactory.createEvent()

    /** The user's package, when the user has one. */
    val packageNameRelay: BehaviorSubject<String> = LiveDataFactory.create()

    override fun getScreenTitle(): String = getString(R.string.profile)

    fun getContext(): Context = this

    fun contextHolder(): AppResources = resourceProvider()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DetailScrollBinding2.inflate(layoutInflater, null, false)
        setContentBinding(binding)
        initViewModel(viewModel)
        binding.packageTextView.visibility = View.GONE

        viewModel.subscribe(screenCreated, UnitEventConsumer(viewModel, 0))
        viewModel.subscribe(refreshTrigger, UnitEventConsumer(viewModel, 1))
        viewModel.subscribe(reloadEvent, UnitEventConsumer(viewModel, 1))
        viewModel.subscribe(eventChannel.events.filter { it.type == EventType.UPDATE_PROFILE }.map { }, UnitEventConsumer(viewModel, 1))
        viewModel.subscribe(LiveDataFactory.clicks(binding.row3, 500L), UnitEventConsumer(viewModel, 2))
        viewModel.subscribe(LiveDataFactory.clicks(binding.row6, 500L), UnitEventConsumer(viewModel, 3))
        viewModel.subscribe(LiveDataFactory.clicks(binding.headerUsernameTextView, 500L), BankRemovalConsumer(viewModel, 0))
        viewModel.subscribe(LiveDataFactory.clicks(binding.row5, 500L), BankRemovalConsumer(viewModel, 2))
        // Adding a bank happens on the withdraw screen (ActionDispatcher's profile branch).
        observe(LiveDataFactory.clicks(binding.row4, 500L), ActionDispatcher(this, PROFILE_ADD_BANK))

        observe(viewModel.user, ResultDispatcher(PROFILE_USER, binding, this))
        observe(viewModel.userBankList, ActionDispatcher(binding, 17))
        observe(packageNameRelay) { binding.packageTextView.visibility = View.VISIBLE }
        observe(viewModel.userEvent) { user ->
            startActivity(Intent(this, EditProfileActivity::class.java).putExtra("OBJECT", user))
        }
        observe(viewModel.navigateEvent) { startActivity(Intent(this, ChangePasswordActivity::class.java)) }
        observe(viewModel.usernameEvent) { username ->
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText(getString(R.string.username), username))
            showMessage(getString(R.string.copied))
        }
        observe(viewModel.dialogEvent) { confirmRemoveBank() }
        screenCreated.onNext(Unit)
    }

    override fun onRestart() {
        super.onRestart()
        // Back from the withdraw screen (a bank may have been added) or from edit profile.
        refreshTrigger.onNext(Unit)
    }

    private fun confirmRemoveBank() {
        DialogUtils.showCommonDialog(
            supportFragmentManager,
            CommonDialogModel(
                getString(R.string.remove_bank),
                getString(R.string.remove_bank_message),
                getString(R.string.remove),
                getString(R.string.cancel),
                null,
                true,
            ),
            object : DialogCallback {
                override fun reset() = BankRemovalConsumer(viewModel, 3).accept(Unit)

                override fun onDismiss() {}
            },
        )
    }

    companion object {
        /** ResultDispatcher's profile branch is the one of every kind it does not list. */
        private const val PROFILE_USER = 7

        /** ActionDispatcher's profile branch (add a bank) is the one of every type it does not list. */
        private const val PROFILE_ADD_BANK = 18
    }
}
