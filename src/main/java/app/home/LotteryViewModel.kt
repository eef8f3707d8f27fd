/*
 * Holds lottery data in a BehaviorSubject, which replays its latest value to each new subscriber.
 */
package app.home

import android.app.Application
import app.base.BaseViewModel
import com.evneren.amg4d.server.response.LotteryData
import app.util.LiveDataFactory
import io.reactivex.rxjava3.subjects.BehaviorSubject

class LotteryViewModel(application: Application) : BaseViewModel(application) {

    val lotteryData: BehaviorSubject<LotteryData> = LiveDataFactory.create()
}
