/*
 * A provider-picking keyboard view: it inflates its layout, checks that the required child views
 * exist and builds the binding, then edits the host text field through an InputConnection. After
 * each change, delete and provider-item taps read back the field's whole text and emit it as a
 * PROVIDER_KEYBOARD event. Done and close taps emit plain events. setInputConnection must run
 * before any tap, and setupKeyboardProvider supplies the provider list that item positions index
 * into.
 */
package com.evneren.amg4d.common.view

import adapter.KeyboardAdapter
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Vibrator
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.ExtractedTextRequest
import android.view.inputmethod.InputConnection
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.evneren.amg4d.R
import com.evneren.amg4d.server.response.LotteryPool
import com.google.android.material.textview.MaterialTextView
import d7.a_2
import databinding.KeyboardProviderBinding
import event.EventSubscribeManager
import event.KeyboardEvent
import event.KeyboardEventType
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import vibration.VibrationPattern

class CustomProviderKeyboardV2(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayout(context, attrs, 0), KoinComponent {

    var binding: KeyboardProviderBinding

    private val adapter = KeyboardAdapter()

    private val eventSubscribeManager: EventSubscribeManager by inject()

    /**
     * Holds the item-click subscription made in setupKeyboardProvider; onDetachedFromWindow calls
     * its b.
     */
    private val disposable = a_2()

    /**
     * Reading this before setInputConnection throws UninitializedPropertyAccessException, so every
     * tap handler depends on that call coming first.
     */
    private lateinit var inputConnections: InputConnection

    init {
        val providerRoot = LayoutInflater.from(context).inflate(R.layout.keyboard_provider, this, false)
        addView(providerRoot)
        val btnDelKeyProvider: ImageView? = ViewBindings.findChildViewById(providerRoot, R.id.btnDelKeyProvider)
        val btnDoneKeyProvider: ImageView? = ViewBindings.findChildViewById(providerRoot, R.id.btnDoneKeyProvider)
        val btnClose: MaterialTextView? = ViewBindings.findChildViewById(providerRoot, R.id.btnClose)
        val rvKeyboard: RecyclerView? = ViewBindings.findChildViewById(providerRoot, R.id.rvKeyboard)

        // Only the first missing view in the order delete, done, close, list is reported, so a
        // layout lacking both btnClose and rvKeyboard names btnClose.
        if (btnDelKeyProvider == null || btnDoneKeyProvider == null || btnClose == null || rvKeyboard == null) {
            val missingId = when {
                btnDelKeyProvider == null -> R.id.btnDelKeyProvider
                btnDoneKeyProvider == null -> R.id.btnDoneKeyProvider
                btnClose == null -> R.id.btnClose
                else -> R.id.rvKeyboard
            }
            val missingName = providerRoot.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $missingName")
        }

        // The cast throws ClassCastException if the inflated layout's root is not a LinearLayout.
        binding = KeyboardProviderBinding(
            providerRoot as LinearLayout,
            btnDelKeyProvider,
            btnDoneKeyProvider,
            btnClose,
            rvKeyboard,
        )

        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // This runs once, when the view is constructed, not on each key press. API 26 and up use
        // the effect from VibrationPattern, and older versions a 10 ms one-shot.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationPattern.createEffect())
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(10)
        }

        binding.btnDeleteKeyProvider.setOnClickListener {
            val ic = inputConnections
            if (TextUtils.isEmpty(
                    ic.getSelectedText(0)
                )
            ) {
                // No selection, just delete one character before the cursor
                ic.deleteSurroundingText(1, 0)
            } else {
                // Text is selected, delete it
                ic.commitText("", 1)
            }

            // Re-reading the field after the edit sends listeners the whole resulting text under
            // "STRING", not just the removed character.
            val getText = ic.getExtractedText(ExtractedTextRequest(), 0)?.text
            eventSubscribeManager.emit(
                KeyboardEvent(
                    KeyboardEventType.PROVIDER_KEYBOARD,
                    Intent().apply {
                        putExtra("STRING", getText.toString())
                    }
                )
            )
        }

        binding.btnDoneKeyProvider.setOnClickListener {
            // Done carries no extras; listeners get only the NEXT type.
            eventSubscribeManager.emit(KeyboardEvent(KeyboardEventType.PROVIDER_KEYBOARD_NEXT))
        }

        binding.btnClose.setOnClickListener {
            eventSubscribeManager.emit(KeyboardEvent(KeyboardEventType.PROVIDER_KEYBOARD_COLLAPSE))
        }
    }

    /**
     * Item positions index into the same providerItem list given to the adapter, so a tapped row
     * maps to its LotteryPool entry.
     */
    fun setupKeyboardProvider(providerItem: ArrayList<LotteryPool>?) {
        // A tapped item inserts its provider code and publishes the updated text
        disposable.e(adapter.itemClick.subscribe { position ->
            val code = providerItem?.get(position)?.code
            inputConnections.commitText(code.toString(), 1)
            val extractedText = inputConnections.getExtractedText(ExtractedTextRequest(), 0)
            eventSubscribeManager.emit(
                KeyboardEvent(
                    KeyboardEventType.PROVIDER_KEYBOARD,
                    Intent().apply {
                        putExtra("STRING", extractedText?.text.toString())
                    }
                )
            )
        })

        // The adapter is attached before addAll so the list is shown as soon as it is filled.
        binding.rvKeyboard.adapter = adapter
        adapter.addAll(providerItem)
    }

    fun setInputConnection(inputConnection: InputConnection) {
        inputConnections = inputConnection
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The subscription is tied to attachment, so item taps stop being handled once the view
        // leaves the window.
        disposable.b()
    }
}
