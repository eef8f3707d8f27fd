package com.evneren.amg4d.base

import android.app.Application
import app.handlers.ResponseHandler
import com.facebook.drawee.backends.pipeline.Fresco
import org.koin.core.context.startKoin

/** The application: starts Koin with the app's modules. */
class BaseApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        Fresco.initialize(this, null, null, false)
        startKoin { ResponseHandler(this@BaseApplication, 28).invoke(this) }
    }
}
