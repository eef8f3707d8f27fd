/*
 * Provides a keyboard panel that shows a list of pool keys and writes the chosen key's code into
 * whatever InputConnection the host hands it. Key taps come from the PoolKeyboardAdapter's
 * itemClicks stream, while the backspace, arrow and title buttons act on the same connection or
 * post to EventChannel. After each edit the field's extracted text is sent as a PROVIDER_KEYBOARD
 * event with a "STRING" extra, so the host screen can keep its copy in step. The adapter also
 * holds the panel and page flags, which applyState turns into list visibility, arrow rotation and
 * title text. setInputConnection must be called before any key or backspace tap.
 */
package com.evneren.amg4d.common.view

import adapter.PoolKeyboardAdapter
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
import app.ui.binding.ImageListBinding
import app.manager.ActivityResultEvent
import app.manager.EventChannel
import app.manager.EventType
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import vibration.VibrationHelper

class CustomProviderKeyboard(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0),
    KoinComponent {
    /**
     * Holds only the current item-click subscription: it is cleared on each setupKeyboardProvider
     * and disposed on detach, after which any subscription added to it is disposed at once.
     */
    private val disposables = CompositeDisposable()
    private val eventSubscribeManager: EventChannel by inject()
    /**
     * Serves both as the RecyclerView adapter for the keys and as the holder of the panel flags
     * that applyState reads.
     */
    private val state = PoolKeyboardAdapter()
    var binding: ImageListBinding
    /**
     * Read by every key and backspace tap, so a tap before setInputConnection throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var inputConnections: InputConnection

    fun setInputConnection(inputConnection: InputConnection) {
        inputConnections = inputConnection
    }

    /** The keyboard's state (panel and page flags) under the name the Bet Two screen uses. */
    val viewModel: PoolKeyboardAdapter get() = state

    /**
     * Changes only the title: when true, the page name is wrapped in the three_pm format string.
     */
    private var toggleOn = false

    /** Marks the pool keys as including the 3 PM pool (the Bet Two pool switch). */
    fun setToggleState(isOn: Boolean) {
        toggleOn = isOn
        applyState()
    }

    /** Shows the panel flags and the chosen page: the pool keys show on the pools page only. */
    private fun applyState() {
        // A flag with no value yet counts as true, so a fresh state shows the list; for example,
        // panelExpanded true with primarySelected false hides it.
        val open = state.panelExpanded.value != false && state.primarySelected.value != false
        binding.itemList.visibility = if (open) VISIBLE else GONE
        // Turns the arrow 180 degrees when arrowCollapsed is true, and leaves it at 0 for false or
        // no value.
        binding.rightImage.rotation = if (state.arrowCollapsed.value == true) 180f else 0f
        val page = context.getString(if (state.primarySelected.value != false) R.string.provider_keyboard_pools else R.string.provider_keyboard_numbers)
        binding.titleText.text = if (toggleOn) context.getString(R.string.provider_keyboard_three_pm, page) else page
    }

    /**
     * Pushes the expanded flag and its inverse to the collapse and arrow flags, so false gives
     * panelCollapsed true and, once applyState runs, a 180-degree arrow and a hidden list.
     */
    fun setPanelExpanded(isExpanded: Boolean) {
        state.panelCollapsed.onNext(!isExpanded)
        state.arrowCollapsed.onNext(!isExpanded)
        state.panelExpanded.onNext(isExpanded)
        state.updateState()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposables.dispose()
    }

    init {

        // Inflated without attaching, so the returned child, not this layout, becomes the binding
        // root; addView then attaches it.
        val container = LayoutInflater.from(context).inflate(R.layout.custom_image_keyboard, this, false)
        addView(container)

        val leftImage: ImageView? = ViewBindings.findChildViewById(container, R.id.leftImage)
        val rightImage: ImageView? = ViewBindings.findChildViewById(container, R.id.rightImage)
        val titleText: MaterialTextView? = ViewBindings.findChildViewById(container, R.id.titleText)
        val itemList: RecyclerView? = ViewBindings.findChildViewById(container, R.id.itemList)

        // Reports only the first missing view in this check order, by its resource name.
        val missingId = when {
            leftImage == null -> R.id.leftImage
            rightImage == null -> R.id.rightImage
            titleText == null -> R.id.titleText
            itemList == null -> R.id.itemList
            else -> null
        }
        if (missingId != null) {
            val resourceName = container.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        binding = ImageListBinding(
            container as LinearLayout,
            leftImage!!,
            rightImage!!,
            titleText!!,
            itemList!!
        )

        // Uses VibrationHelper's click duration on O and later, otherwise a plain 10 ms vibration.
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationHelper.clickDuration())
        } else {
            vibrator.vibrate(10L)
        }

        // Later state changes re-run applyState through this hook; the direct call draws the
        // starting state before any change happens.
        state.onStateChanged = { applyState() }
        applyState()

        binding.leftImage.setOnClickListener {
            // Handle backspace logic here
            handleBackspace()
        }
        // These two buttons only announce the tap on EventChannel; the host screen decides what
        // next and collapse do.
        binding.rightImage.setOnClickListener {
            sendKeyboardNext()
        }
        binding.titleText.setOnClickListener {
            sendKeyboardCollapse()
        }
    }

    private fun handleBackspace() {
        val ic = inputConnections
        // With no selection, one character before the cursor is deleted; with a selection,
        // committing empty text replaces it.
        if (TextUtils.isEmpty(ic.getSelectedText(0))) {
            ic.deleteSurroundingText(1, 0)
        } else {
            ic.commitText("", 1)
        }

        // Read after the edit, so the event carries the field's text as it now stands.
        val targetText = ic.getExtractedText(ExtractedTextRequest(), 0)?.text.toString()
        eventSubscribeManager.send(
            ActivityResultEvent(
                EventType.PROVIDER_KEYBOARD,
                Intent().apply {
                    putExtra("STRING", targetText)
                }
            )
        )
    }

    private fun sendKeyboardNext() {
        eventSubscribeManager.send(ActivityResultEvent(EventType.PROVIDER_KEYBOARD_NEXT))
    }

    private fun sendKeyboardCollapse() {
        eventSubscribeManager.send(ActivityResultEvent(EventType.PROVIDER_KEYBOARD_COLLAPSE))
    }

    fun setupKeyboardProvider(
        list: ArrayList<LotteryPool>?,
    ) {
        // Only the keys of the latest list type.
        disposables.clear()
        // it is the tapped position, used as an index into the list passed to this call, and that
        // item's code is committed at the cursor.
        disposables.add(state.itemClicks.subscribe(Consumer<Int> {
            inputConnections.commitText(list?.get(it)?.code.toString(), 1)
            val targetText = inputConnections.getExtractedText(ExtractedTextRequest(), 0)?.text.toString()
            eventSubscribeManager.send(
                ActivityResultEvent(
                    EventType.PROVIDER_KEYBOARD,
                    Intent().apply {
                        putExtra("STRING", targetText)
                    }
                )
            )
        }))
        // The list is submitted only after the new click subscription is in place.
        binding.itemList.adapter = state
        state.submitList(list)
    }
}
