package com.evneren.amg4d.base

import androidx.viewbinding.ViewBinding
import app.base.BaseBindingFragment
import app.util.LiveDataFactory

/** A page that shows a list: the base page plus the search, reset, clear and paging inputs. */
abstract class BaseListFragment<VB : ViewBinding> : BaseBindingFragment<VB>() {
    val searchEvent: R6.b_2<Unit> = LiveDataFactory.createEvent()
    val resetEvent: R6.b_2<Unit> = LiveDataFactory.createEvent()
    val clearEvent: R6.b_2<Unit> = LiveDataFactory.createEvent()

    /** The list reached its end: the next page is wanted. */
    val pagingEvent: R6.b_2<Unit> = LiveDataFactory.createEvent()
}
