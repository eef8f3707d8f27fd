package app.home

import android.app.Application
import app.base.BaseViewModel
import app.manager.AnalyticsTracker

/** The daily check-in page: its claim is tracked (ActionEventConsumer 22). */
class CheckInViewModel(application: Application, val eventTracker: AnalyticsTracker) : BaseViewModel(application)
