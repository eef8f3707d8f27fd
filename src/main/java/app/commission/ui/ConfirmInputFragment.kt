/*
 * Shows a confirmation dialog whose field and buttons feed ConfirmInputViewModel. The starting
 * value arrives as the "STRING" argument. onCreate pushes it into valueSubject, and it reaches the
 * view model once onViewCreated binds that subject. onViewCreated also binds text changes and both
 * button clicks as inputs, then observes inputResult and finishEvent. The order matters: onCreate
 * emits before any subscriber exists, and only the subject's replay carries the value across.
 */
package app.commission.ui

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.util.LiveDataFactory
import base.BaseDialogFragment
import callback.InputHandler
import callback.ObjectConsumer
import callback.ValueHandler
import com.jakewharton.rxbinding4.widget.textChanges
import databinding.DialogConfirmInputBinding
import extension.throttleClick
import handler.BindingFragmentConsumer
import input.FragmentBindingInput
import io.reactivex.rxjava3.subjects.BehaviorSubject
import kotlin.reflect.KClass
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import viewmodel.ConfirmInputAction
import viewmodel.ConfirmInputViewModel

class ConfirmInputFragment :
    BaseDialogFragment() {

    /**
     * Resolved through Koin against this fragment's own viewModelStore. LazyThreadSafetyMode.NONE
     * does no locking, so the first access must not race across threads.
     */
    private val viewModel: ConfirmInputViewModel by lazy(LazyThreadSafetyMode.NONE) {
        resolveViewModel(
            ConfirmInputViewModel::class,
            viewModelStore,
            null,
            defaultViewModelCreationExtras,
            null,
            getKoinScope(),
            null
        )
    }

    /**
     * A BehaviorSubject replays its latest item to each new subscriber. That is how the value set
     * in onCreate is still delivered when bindInput subscribes later.
     */
    val valueSubject: BehaviorSubject<String> = LiveDataFactory.create()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogConfirmInputBinding = DialogConfirmInputBinding.inflate(inflater, container, false)

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, 2131886862)

        val arguments = arguments
        if (arguments != null) {
            // Reads the "STRING" argument according to the expected type
            val kClass: KClass<*> = String::class
            // With kClass fixed to String::class, the value comes from getString. A missing key
            // yields null, and then nothing is emitted.
            val argument: Any? = if (kClass == String::class) {
                arguments.getString("STRING")
            } else if (kClass == Int::class) {
                arguments.getInt("STRING", 0)
            } else if (kClass == Double::class) {
                arguments.getDouble("STRING", 0.0)
            } else if (kClass == Boolean::class) {
                arguments.getBoolean("STRING", false)
            } else if (Parcelable::class.java.isAssignableFrom(String::class.java)) {
                if (Build.VERSION.SDK_INT >= 33) {
                    arguments.getParcelable("STRING", String::class.java)
                } else {
                    arguments.getParcelable<Parcelable>("STRING") as? String
                }
            } else {
                null
            }
            val getStringArgument = argument as? String
            getStringArgument?.let {
                valueSubject.onNext(it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViewModel(viewModel)

        (binding!! as DialogConfirmInputBinding).run {

            // Constructed only for its side effects; the instance is not kept.
            FragmentBindingInput(this@ConfirmInputFragment, this, 3)

            viewModel.apply {

                // The current lifecycle state goes to the view model before any input below is
                // bound.
                lifecycleSubject.onNext(lifecycleState())

                bindInput(valueSubject, ConfirmInputAction(this, 0))

                bindInput(spinnerEditText.textChanges(), InputHandler(this, 10))

                bindInput(cancelButton.throttleClick(500L), ObjectConsumer(this, 14))

                bindInput(confirmButton.throttleClick(500L), ConfirmInputAction(this, 1))

            }

        }

        (binding!! as DialogConfirmInputBinding).run {
            observe(viewModel.inputResult, BindingFragmentConsumer(6, this, this@ConfirmInputFragment))
        }

        observe(viewModel.finishEvent, ValueHandler(this, 12))

    }

}
