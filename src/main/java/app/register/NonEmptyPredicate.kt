/*
 * Maps a value to whether it is a non-empty String; both type codes run the same check, and a
 * non-String input fails the cast.
 */
package app.register

import io.reactivex.rxjava3.functions.Function


class NonEmptyPredicate(val type: Int) : Function<Any, Boolean> {
    override fun apply(o: Any): Boolean {
        return when (type) {
            0 -> (o as String).isNotEmpty()
            else -> (o as String).isNotEmpty()
        }
    }

    companion object {
        @JvmField
        val NON_EMPTY = NonEmptyPredicate(0)

        @JvmField
        val NON_EMPTY_ALT = NonEmptyPredicate(1)
    }
}
