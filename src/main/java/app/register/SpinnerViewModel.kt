package app.register

import android.app.Application
import com.evneren.amg4d.base.SpinnerModel
import com.evneren.amg4d.base.SpinnerModelListData
import java.util.ArrayList
import app.base.BaseViewModel
import app.manager.EventChannel as EventSubscribeManager
import app.util.LiveDataFactory as SubjectFactory

/**
 * Selection list state: the title, the items shown, and the chosen item along with its position.
 */
class SpinnerViewModel(application: Application,val eventSubscribeManager: EventSubscribeManager,) : BaseViewModel(application) {

    // Inputs
    val selectedItem: R6.a_2<SpinnerModel> = SubjectFactory.create()
    val title: R6.a_2<String> = SubjectFactory.create()
    val selectedPosition: R6.a_2<Int> = SubjectFactory.create()

    // Outputs
    val items: R6.a_2<ArrayList<SpinnerModelListData>> = SubjectFactory.create()

    /** The picker closes once a choice was posted (ActionEventConsumer 17). */
    val finishEvent: R6.b_2<Unit> = SubjectFactory.createEvent()
}
