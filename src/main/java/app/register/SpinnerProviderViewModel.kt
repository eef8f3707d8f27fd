/*
 * Holds the state of a provider picker: its title, chosen item and position as inputs, and its
 * rows as the output. finishEvent tells the screen to close once a choice was posted. The event
 * channel is kept as a public field for callers that post selections.
 */
package app.register

import android.app.Application
import com.evneren.amg4d.base.SpinnerProviderModel
import com.evneren.amg4d.base.SpinnerProviderModelListData
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.ArrayList
import app.base.BaseViewModel
import app.manager.EventChannel as EventSubscribeManager
import app.util.LiveDataFactory

class SpinnerProviderViewModel(application: Application,val eventSubscribeManager: EventSubscribeManager,) : BaseViewModel(application) {

    // Inputs
    val selectedItem: BehaviorSubject<SpinnerProviderModel> = LiveDataFactory.create()
    val title: BehaviorSubject<String> = LiveDataFactory.create()
    /**
     * The chosen row's index, kept beside selectedItem. Nothing here keeps the two in step, so
     * whoever sets one must set the other.
     */
    val selectedPosition: BehaviorSubject<Int> = LiveDataFactory.create()

    // Outputs
    val items: BehaviorSubject<ArrayList<SpinnerProviderModelListData>> = LiveDataFactory.create()


    // Subjects
    init {
        LiveDataFactory.create<Any>()
        LiveDataFactory.create<Any>()

    }

    /** The picker closes once a choice was posted. */
    val finishEvent: PublishSubject<Unit> = LiveDataFactory.createEvent()
}
