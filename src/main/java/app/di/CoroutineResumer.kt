package app.di

import kotlin.coroutines.CoroutineContext

/**
 * Interface representing a coroutine resumer.
 *
 * @param <T> the type of coroutine value being resumed
 */
interface CoroutineResumer<T> {
    /**
     * Takes Any rather than Result<T>, so T is not checked here.
     */
    fun resumeWith(result: Any)
    fun getContext(): CoroutineContext
}
