package z6

/** RxJava's Observable under the name the code gives it. */
typealias d_2<T> = io.reactivex.rxjava3.core.Observable<T>
