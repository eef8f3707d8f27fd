package app.reactive

/** The value subject under the name the deposit and history screens give it. */
typealias ValueSubject<T> = R6.a_2<T>
