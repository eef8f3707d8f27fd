package com.evneren.amg4d.base

/** The list adapter base under the name some screens give it. */
typealias BaseCustomAdapter<T> = app.base.BaseCustomAdapter<T>
