package com.evneren.amg4d.common.view

import android.content.Context
import android.util.AttributeSet

/** The Bet Three keypad: digits, "#" (stake separator), new line and backspace. */
class CustomBetThreeKeyboard(context: Context, attrs: AttributeSet?) :
    BetKeypad(context, attrs, listOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "#", "0", BACKSPACE), 3)
