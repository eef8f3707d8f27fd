/*
 * Shows a referral user as a bottom sheet backed by ReferralUserViewModel. onCreate pushes the
 * ReferralUser passed under "OBJECT" into userSubject, and the view model receives it when
 * onViewCreated binds that subject. onViewCreated first observes load states, messages and dialog
 * events. It then binds lifecycle and button inputs, renders userText and userDetail, and hooks
 * the navigation events. Their consumers open ConfirmInputFragment or AffiliateGroupFragment and
 * dismiss this sheet.
 */
package app.commission.ui

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.util.LiveDataFactory
import base.BaseBottomSheetDialogFragment
import callback.ObjectConsumer
import callback.ValueHandler
import com.evneren.amg4d.server.response.ReferralUser
import databinding.DialogReferralUserBinding
import extension.throttleClick
import helper.ViewHelper
import io.reactivex.rxjava3.subjects.BehaviorSubject
import kotlin.reflect.KClass
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import viewmodel.ReferralUserAction
import viewmodel.ReferralUserTrigger
import viewmodel.ReferralUserViewModel

class ReferralUserFragment :
    BaseBottomSheetDialogFragment() {

    /**
     * Scoped to this fragment's viewModelStore through Koin and created on first use, which
     * happens in onViewCreated.
     */
    private val viewModel: ReferralUserViewModel by lazy(LazyThreadSafetyMode.NONE) {
        resolveViewModel(
            ReferralUserViewModel::class,
            viewModelStore,
            null,
            defaultViewModelCreationExtras,
            null,
            getKoinScope(),
            null
        )
    }

    /**
     * A BehaviorSubject, so the user emitted in onCreate is replayed when bindInput subscribes
     * later in onViewCreated.
     */
    val userSubject: BehaviorSubject<ReferralUser> = LiveDataFactory.create()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogReferralUserBinding = DialogReferralUserBinding.inflate(inflater, container, false)

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, 2131886862)

        val arguments = arguments
        if (arguments != null) {
            // Reads the "OBJECT" argument according to the expected type
            val kClass: KClass<*> = ReferralUser::class
            // kClass is ReferralUser::class, so none of the String, Int, Double or Boolean
            // branches match. The value is read as a Parcelable only if ReferralUser implements
            // Parcelable; otherwise argument stays null.
            val argument: Any? = if (kClass == String::class) {
                arguments.getString("OBJECT")
            } else if (kClass == Int::class) {
                arguments.getInt("OBJECT", 0)
            } else if (kClass == Double::class) {
                arguments.getDouble("OBJECT", 0.0)
            } else if (kClass == Boolean::class) {
                arguments.getBoolean("OBJECT", false)
            } else if (Parcelable::class.java.isAssignableFrom(ReferralUser::class.java)) {
                // API 33 and later use the typed getParcelable. Older levels fall back to the
                // untyped call plus a safe cast, which yields null for a value of another type.
                if (Build.VERSION.SDK_INT >= 33) {
                    arguments.getParcelable("OBJECT", ReferralUser::class.java)
                } else {
                    arguments.getParcelable<Parcelable>("OBJECT") as? ReferralUser
                }
            } else {
                null
            }
            val referralUser = argument as? ReferralUser

            referralUser?.let {
                userSubject.onNext(it)
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Outputs are observed before any input is bound below, so events fired as the bindings
        // subscribe already have a consumer.
        observe(viewModel.loadState, ReferralEventConsumer(this, 1))
        observe(viewModel.actionEvent, DialogActionConsumer(this, 1))
        observe(viewModel.resultEvent, DialogActionConsumer(this, 2))
        observe(viewModel.dialogMessage, ReferralEventConsumer(this, 2))
        observe(viewModel.message, AffiliateEventConsumer(this, 1))
        observe(viewModel.closeEvent, DialogActionConsumer(this, 3))

        (binding!! as DialogReferralUserBinding).run {

            // Constructed for its side effects on the binding; the instance is not kept.
            ViewHelper(this@ReferralUserFragment, this)

            viewModel.apply {

                lifecycleSubject.onNext(lifecycleState())

                bindInput(lifecycleTrigger, ReferralUserAction(this, 0))

                bindInput(userSubject, ReferralUserTrigger(this, 0))

                bindInput(renameButton.throttleClick(500L), ObjectConsumer(this, 13))

                bindInput(transferButton.throttleClick(500L), ReferralUserAction(this, 1))

                bindInput(changeAffiliateGroupButton.throttleClick(500L), ReferralUserTrigger(this, 1))

            }

        }

        (binding!! as DialogReferralUserBinding).run {
            observe(viewModel.userText, ObjectConsumer(this, 10))
            observe(viewModel.userDetail, ValueHandler(this, 11))
        }

        observe(viewModel.closeDialogEvent, DialogActionConsumer(this, 0))
        observe(viewModel.openConfirmInput, ReferralEventConsumer(this, 0))
        observe(viewModel.openAffiliateGroup, AffiliateEventConsumer(this, 0))

        (binding!! as DialogReferralUserBinding).run {
            // Hidden after its click stream was bound above. A GONE view takes no touches, so
            // ReferralUserTrigger with 1 is not reached from this button while it stays hidden.
            changeAffiliateGroupButton.visibility = View.GONE
        }
    }

}
