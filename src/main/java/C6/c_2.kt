package C6

/** RxJava's Consumer under the name the code gives it. */
typealias c_2<T> = io.reactivex.rxjava3.functions.Consumer<T>
