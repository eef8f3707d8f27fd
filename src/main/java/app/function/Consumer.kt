package app.function

/** RxJava's Consumer of any value, under the name some screens give it. */
typealias Consumer = io.reactivex.rxjava3.functions.Consumer<Any?>
