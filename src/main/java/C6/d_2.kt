package C6

/** RxJava's Function under the name the code gives it. */
typealias d_2<T, R> = io.reactivex.rxjava3.functions.Function<T, R>
