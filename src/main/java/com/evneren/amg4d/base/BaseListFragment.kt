package com.evneren.amg4d.base

import androidx.viewbinding.ViewBinding
import app.base.BaseBindingFragment
import app.util.LiveDataFactory
import io.reactivex.rxjava3.subjects.PublishSubject

/** A page that shows a list: the base page plus the search, reset, clear and paging inputs. */
abstract class BaseListFragment<VB : ViewBinding> : BaseBindingFragment<VB>() {
    val searchEvent: PublishSubject<Unit> = LiveDataFactory.createEvent()
    val resetEvent: PublishSubject<Unit> = LiveDataFactory.createEvent()
    val clearEvent: PublishSubject<Unit> = LiveDataFactory.createEvent()

    /** The list reached its end: the next page is wanted. */
    val pagingEvent: PublishSubject<Unit> = LiveDataFactory.createEvent()
}
