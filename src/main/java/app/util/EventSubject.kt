package app.util

/** A subject the screens send their own events on (LiveDataFactory.create makes one). */
typealias EventSubject<T> = R6.a_2<T>
