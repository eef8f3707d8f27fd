package com.evneren.amg4d.base

import androidx.viewbinding.ViewBinding
import app.base.BaseBindingFragment
import app.manager.SessionManager
import org.koin.android.ext.android.inject

/** A dialog whose binding comes from createBinding, with the session (for its currency). */
abstract class BaseBindingDialog : BaseBindingFragment<ViewBinding>() {
    val sessionManager: SessionManager by inject()
}
