package base

import androidx.viewbinding.ViewBinding
import app.base.BaseBindingFragment

/** A dialog whose binding comes from createBinding (the confirm-input dialog). */
abstract class BaseDialogFragment : BaseBindingFragment<ViewBinding>()
