package R6

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.subjects.Subject

/**
 * An RxJava subject under the short names the code calls on [a_2] and [b_2]: e = onNext (also
 * emit/send), f = map, i = subscribe(onNext, onError, onComplete).
 */
abstract class WrappedSubject<T : Any>(private val subject: Subject<T>) : Subject<T>() {

    /** A null goes on to onNext, which refuses it as RxJava does. */
    @Suppress("UNCHECKED_CAST")
    fun e(value: T?) = onNext(value as T)

    fun emit(value: T?) = e(value)

    fun send(value: T?) = e(value)

    fun <R : Any> f(mapper: Function<in T, out R>): Observable<R> = map(mapper)

    fun i(onNext: Consumer<in T>, onError: Consumer<in Throwable>, onComplete: Action): Disposable =
        subscribe(onNext, onError, onComplete)

    override fun subscribeActual(observer: Observer<in T>) = subject.subscribe(observer)

    override fun onSubscribe(d: Disposable) = subject.onSubscribe(d)

    override fun onNext(t: T) = subject.onNext(t)

    override fun onError(e: Throwable) = subject.onError(e)

    override fun onComplete() = subject.onComplete()

    override fun hasObservers(): Boolean = subject.hasObservers()

    override fun hasThrowable(): Boolean = subject.hasThrowable()

    override fun hasComplete(): Boolean = subject.hasComplete()

    override fun getThrowable(): Throwable? = subject.throwable
}
