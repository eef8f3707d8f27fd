package app.register

import android.app.Application
import com.evneren.amg4d.base.SpinnerProviderModel
import com.evneren.amg4d.base.SpinnerProviderModelListData
import java.util.ArrayList
import app.base.BaseViewModel
import app.manager.EventChannel as EventSubscribeManager
import app.util.LiveDataFactory as SubjectFactory

/**
 * Same shape as SpinnerViewModel, but it holds provider items.
 */
class SpinnerProviderViewModel(application: Application,val eventSubscribeManager: EventSubscribeManager,) : BaseViewModel(application) {

    // Inputs
    val selectedItem: R6.a_2<SpinnerProviderModel> = SubjectFactory.create()
    val title: R6.a_2<String> = SubjectFactory.create()
    val selectedPosition: R6.a_2<Int> = SubjectFactory.create()

    // Outputs
    val items: R6.a_2<ArrayList<SpinnerProviderModelListData>> = SubjectFactory.create()


    // Subjects
    init {
        // These subjects are created but not kept in any field.
        SubjectFactory.create<Any>()
        SubjectFactory.create<Any>()

    }

    /** The picker closes once a choice was posted. */
    val finishEvent: R6.b_2<Unit> = SubjectFactory.createEvent()
}
