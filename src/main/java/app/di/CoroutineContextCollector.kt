/*
 * Copies each context element it receives into the next free slot of a shared, pre-sized array,
 * advancing the shared cursor after each write.
 */
package app.di

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref

class CoroutineContextCollector(
    val collected: Array<CoroutineContext>,
    val cursor: Ref.IntRef,
) : Function2<Unit, CoroutineContext.Element, Unit> {
    override fun invoke(p1: Unit, p2: CoroutineContext.Element) {
        // Fill the pre-sized array from left to right
        collected[cursor.element++] = p2
    }
}
