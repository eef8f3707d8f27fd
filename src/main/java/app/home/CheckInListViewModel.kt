package app.home

import android.app.Application
import app.base.BaseViewModel
import app.util.LiveDataFactory
import com.evneren.amg4d.base.DailyCheckInModel

/** The check-in page shown in the web dialog, with whether its header shows. */
class CheckInListViewModel(application: Application) : BaseViewModel(application) {
    val checkIn = LiveDataFactory.create<DailyCheckInModel>()
}
