/*
 * Holds the state of a generic picker: its title, chosen item and position as inputs, and its rows
 * as the output. finishEvent closes the picker once a choice was posted, and the event channel is
 * exposed for callers.
 */
package app.register

import android.app.Application
import com.evneren.amg4d.base.SpinnerModel
import com.evneren.amg4d.base.SpinnerModelListData
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.ArrayList
import app.base.BaseViewModel
import app.manager.EventChannel as EventSubscribeManager
import app.util.LiveDataFactory

class SpinnerViewModel(application: Application,val eventSubscribeManager: EventSubscribeManager,) : BaseViewModel(application) {

    // Inputs
    val selectedItem: BehaviorSubject<SpinnerModel> = LiveDataFactory.create()
    val title: BehaviorSubject<String> = LiveDataFactory.create()
    /**
     * The index is held apart from selectedItem, and nothing here keeps them in step.
     */
    val selectedPosition: BehaviorSubject<Int> = LiveDataFactory.create()

    // Outputs
    val items: BehaviorSubject<ArrayList<SpinnerModelListData>> = LiveDataFactory.create()

    /** The picker closes once a choice was posted (ActionEventConsumer 17). */
    val finishEvent: PublishSubject<Unit> = LiveDataFactory.createEvent()
}
