package com.evneren.amg4d.base

import android.app.Application
import app.handlers.ResponseHandler
import org.koin.core.context.startKoin

/** The application: starts Koin with the app's modules. */
class BaseApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        startKoin { ResponseHandler(this@BaseApplication, 28).invoke(this) }
    }
}
