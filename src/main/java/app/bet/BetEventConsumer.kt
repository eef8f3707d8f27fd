/*
 * Dispatches on a fixed caseIndex. In branch 0, the bet parameters fill the shown number, the
 * round list and the pool image URLs, and then the balance is recalculated. Any other index sends
 * its Int as an activity-result event for editing a number, then signals unitEvent.
 */
package app.bet

import android.content.Intent
import app.manager.ActivityResultEvent
import app.manager.EventType
import io.reactivex.rxjava3.functions.Consumer

class BetEventConsumer(
    val viewModel: BetViewModel,
    val caseIndex: Int
) : Consumer<Any?> {

    override fun accept(t: Any?) {
        when (caseIndex) {
            0 -> {
                t as Unit
                val betParam = viewModel.betParam
                betParam.value?.billTotal?.let { viewModel.numberText.onNext(it) }
                viewModel.roundDataList.onNext(betParam.value?.roundData ?: arrayListOf())
                val imgUrls = arrayListOf<String?>()
                // Each pool adds one URL, with nulls kept, so the URL list lines up with the pool
                // list.
                for (pool in betParam.value?.pool ?: arrayListOf()) {
                    imgUrls.add(pool?.imgUrl)
                }
                viewModel.imgUrlList.onNext(imgUrls)
                viewModel.updateBalance()
            }
            else -> {
                t as Int
                val intent: Intent = Intent().putExtra("INT", t)
                viewModel.eventSubscribeManager.emit(
                    ActivityResultEvent(EventType.BET_ONE_EDIT_NUMBER, intent)
                )
                viewModel.unitEvent.onNext(Unit)
            }
        }
    }
}
