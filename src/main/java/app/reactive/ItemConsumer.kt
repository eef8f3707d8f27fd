package app.reactive

/** A consumer of the items a view model input receives: RxJava's Consumer under another name. */
typealias ItemConsumer<T> = io.reactivex.rxjava3.functions.Consumer<T>
