/*
 * Shows the description of one of four levels. The level is an index read from the "INT" argument
 * in onCreate and applied in onViewCreated: the view for that level is made visible, the others
 * are hidden, and the text and icon are set to match.
 */
package app.backend

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.base.BaseBindingFragment
import app.ui.binding.LevelInfoBinding
import app.util.setVisible
import com.evneren.amg4d.R

class LevelInfoFragment : BaseBindingFragment<LevelInfoBinding>() {

    var level: Int? = null

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): LevelInfoBinding {
        return LevelInfoBinding.inflate(inflater, group, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without arguments, level stays null. With arguments but no "INT" key, getInt returns 0,
        // so level 0 is shown.
        arguments?.let {
            level = it.getInt("INT")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding!!) {
            val logo = levelIcon
            val txt = levelText
            val one = levelOne
            // Each of the four views gets true only when level equals its index, so a null or
            // out-of-range level passes false to all four.
            one.setVisible(level == 0, false)
            val two = levelTwo
            two.setVisible(level == 1, false)
            val three = levelThree
            three.setVisible(level == 2, false)
            val four = levelFour
            four.setVisible(level == 3, false)

            // There is no else branch: for any level other than 0 to 3, the text and icon keep
            // whatever the inflated layout set.
            when (level) {
                0 -> {
                    txt.text = getString(R.string.level_info_one, "1")
                    logo.setImageDrawable(ContextCompat.getDrawable(contextHolder().context, R.drawable.ic_job_one))
                }
                1 -> {
                    txt.text = getString(R.string.level_info_two)
                    logo.setImageDrawable(ContextCompat.getDrawable(contextHolder().context, R.drawable.ic_job_two))
                }
                2 -> {
                    txt.text = getString(R.string.level_info_three)
                    logo.setImageDrawable(ContextCompat.getDrawable(contextHolder().context, R.drawable.ic_job_three))
                }
                3 -> {
                    txt.text = getString(R.string.level_info_four)
                    logo.setImageDrawable(ContextCompat.getDrawable(contextHolder().context, R.drawable.ic_job_three))
                }

            }
        }
    }
}
