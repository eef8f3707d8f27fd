package functions

/** RxJava's Consumer under the name some dispatchers implement. */
typealias Consumer<T> = io.reactivex.rxjava3.functions.Consumer<T>
