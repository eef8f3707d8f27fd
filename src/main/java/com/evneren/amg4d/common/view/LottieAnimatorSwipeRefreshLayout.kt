package com.evneren.amg4d.common.view

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** The app's pull-to-refresh container (the plain SwipeRefreshLayout spinner). */
class LottieAnimatorSwipeRefreshLayout(context: Context, attrs: AttributeSet?) : SwipeRefreshLayout(context, attrs) {
    constructor(context: Context) : this(context, null)
}
