package com.evneren.amg4d.base

import android.app.Application
import android.content.Context
import android.net.Uri
import app.handlers.ResponseHandler
import com.facebook.drawee.controller.AbstractDraweeController
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder
import com.facebook.drawee.view.SimpleDraweeView
import org.koin.core.context.startKoin

/** The application: starts Fresco's image views and Koin with the app's modules. */
class BaseApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        SimpleDraweeView.initialize { NoImageBuilder(this) }
        startKoin { ResponseHandler(this@BaseApplication, 28).invoke(this) }
    }

    /**
     * Fresco's image pipeline needs native code and libraries this build does not carry, and the
     * image hosts cannot be reached here: image views get no controller and show their placeholder.
     */
    private class NoImageBuilder(context: Context) :
        AbstractDraweeControllerBuilder<NoImageBuilder, Any, Any, Any>(context, emptySet(), emptySet()) {
        override fun build(): AbstractDraweeController<*, *>? = null
        override fun obtainController(): AbstractDraweeController<*, *>? = null
        override fun getDataSourceForRequest(c: com.facebook.drawee.interfaces.DraweeController?, id: String?, r: Any?, cc: Any?, l: CacheLevel?) = null
        override fun setUri(uri: Uri?) = this
        override fun setUri(uri: String?) = this
    }
}
