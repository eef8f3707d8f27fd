package app.reactive

/** The value subject under the name some callers give it. */
typealias StatefulSubject<T> = R6.a_2<T>
