package runner

import androidx.fragment.app.Fragment
import app.ui.binding.FormSpinnerBinding2

/**
 * The login screen as the forgot-password input sees it: the fragment and its binding. Handing
 * one to ViewModelCallback makes the callback the forgot-password one.
 */
class RunnerInput(val fragment: Fragment, val binding: FormSpinnerBinding2)
