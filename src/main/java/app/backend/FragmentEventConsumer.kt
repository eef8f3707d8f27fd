package app.backend

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.util.DialogUtils
import com.evneren.amg4d.base.DailyCheckInModel
import com.evneren.amg4d.module.bet.ui.activity.BetThreeActivity
import io.reactivex.rxjava3.functions.Consumer

/**
 * Home screen popups and the Digit 3 entry.
 *
 * kind 0: the partner list (ArrayList of Partnership) opens the partnership dialog.
 * kind 1: the announcements (ArrayList of Announcements) open the daily announcement popup.
 * kind 2: the Digit 3 entry opens Bet Three.
 * Any other kind: the daily check-in page (DailyCheckInModel) opens in its web dialog.
 */
class FragmentEventConsumer(private val fragment: BetTabsFragment, private val kind: Int) : Consumer<Any?> {

    override fun accept(t: Any?) {
        when (kind) {
            0 -> show(PartnershipFragment(), Bundle().apply { putParcelableArrayList("LIST", t as ArrayList<android.os.Parcelable>) })
            1 -> show(AnnouncementsFragment(), Bundle().apply { putParcelableArrayList("LIST", t as ArrayList<android.os.Parcelable>) })
            2 -> fragment.startActivity(Intent(fragment.requireContext(), BetThreeActivity::class.java))
            else -> {
                val model = t as DailyCheckInModel
                // The check-in web dialog is hosted by class name; it reads "OBJECT".
                val dialog = try {
                    Class.forName(CHECK_IN_DIALOG).getDeclaredConstructor().newInstance() as DialogFragment
                } catch (e: ReflectiveOperationException) {
                    return
                }
                show(dialog, Bundle().apply { putParcelable("OBJECT", model) })
            }
        }
    }

    private fun show(dialog: DialogFragment, arguments: Bundle) {
        dialog.arguments = arguments
        DialogUtils.showDialog(dialog, fragment.childFragmentManager)
    }

    companion object {
        const val CHECK_IN_DIALOG = "checkin.WebDialog"
    }
}
