package R6

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.Subject

/**
 * RxJava's BehaviorSubject under the name the code gives it: a subject that keeps its latest
 * value. e = onNext, l = latest value, f = map, i = subscribe(onNext, onError, onComplete). The
 * callers also reach the same two operations as set/emit/send and get/getValue/current/value.
 */
class a_2<T : Any> private constructor(private val subject: BehaviorSubject<T>) : Subject<T>() {

    constructor() : this(BehaviorSubject.create())

    constructor(initial: T) : this(BehaviorSubject.createDefault(initial))

    /** A null goes on to onNext, which refuses it as RxJava does. */
    @Suppress("UNCHECKED_CAST")
    fun e(value: T?) = onNext(value as T)

    fun set(value: T?) = e(value)

    fun emit(value: T?) = e(value)

    fun send(value: T?) = e(value)

    fun l(): T? = subject.value

    fun get(): T? = subject.value

    fun getValue(): T? = subject.value

    fun current(): T? = subject.value

    fun latestValue(): T? = subject.value

    fun currentValue(): T? = subject.value

    var value: T?
        @JvmName("valueOrNull") get() = subject.value
        @JvmName("updateValue") set(value) = e(value)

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
