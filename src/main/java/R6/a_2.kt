package R6

import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * RxJava's BehaviorSubject under the name the code gives it: a subject that keeps its latest
 * value. l = latest value; the callers also set it as set and read it as
 * get/getValue/current/value.
 */
class a_2<T : Any> private constructor(private val subject: BehaviorSubject<T>) : WrappedSubject<T>(subject) {

    constructor() : this(BehaviorSubject.create())

    constructor(initial: T) : this(BehaviorSubject.createDefault(initial))

    fun set(value: T?) = e(value)

    fun l(): T? = subject.value

    fun get(): T? = subject.value

    fun getValue(): T? = subject.value

    fun current(): T? = subject.value

    fun latestValue(): T? = subject.value

    fun currentValue(): T? = subject.value

    var value: T?
        @JvmName("valueOrNull") get() = subject.value
        @JvmName("updateValue") set(value) = e(value)
}
