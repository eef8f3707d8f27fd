package com.evneren.amg4d.common.view

import android.content.Context
import android.util.AttributeSet
import app.manager.ActivityResultEvent
import app.manager.EventChannel
import app.manager.EventType
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The Bet Two keypad: digits, "D" (draw line), "#" (provider line and stake separator),
 * backspace, and next (posts PROVIDER_KEYBOARD_NEXT: the next line takes the input).
 */
class CustomBetTwoKeyboard(context: Context, attrs: AttributeSet?) :
    BetKeypad(context, attrs, listOf("1", "2", "3", "D", "4", "5", "6", "#", "7", "8", "9", BACKSPACE, "*", "0", ".", NEXT), 4),
    KoinComponent {

    private val eventChannel: EventChannel by inject()

    override fun onSpecialKey(key: String): Boolean {
        if (key != NEXT) return false
        eventChannel.post(ActivityResultEvent(EventType.PROVIDER_KEYBOARD_NEXT))
        return true
    }
}
