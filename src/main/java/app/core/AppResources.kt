package app.core

import android.content.Context

/** Access to the app's resources through a context. */
class AppResources(val context: Context)
