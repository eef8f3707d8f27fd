package app.reactive

/** RxJava's Consumer of any value, under the name some dispatchers implement. */
interface Consumer : io.reactivex.rxjava3.functions.Consumer<Any?>
