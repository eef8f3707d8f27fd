package app.reactive

/** RxJava's Function from any value to a verdict, under the name some dispatchers implement. */
interface Transformer : io.reactivex.rxjava3.functions.Function<Any?, Boolean>
