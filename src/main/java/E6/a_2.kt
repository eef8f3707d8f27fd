package E6

import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions

/** RxJava's Functions helpers under the names the code gives them. */
object a_2 {
    /** The error consumer used when a subscriber gives none. */
    @JvmField
    val e: Consumer<Throwable> = Functions.ON_ERROR_MISSING

    /** The completion action that does nothing. */
    @JvmField
    val c: Action = Functions.EMPTY_ACTION
}
