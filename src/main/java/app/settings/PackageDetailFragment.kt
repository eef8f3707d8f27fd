/*
 * Displays a package's details in a panel. onCreate reads a Package and a boolean flag from the
 * arguments into BehaviorSubjects, and onViewCreated reads their latest values to fill the views.
 * The icon section is rebuilt on each view creation with one square ImageView per provider
 * drawable id, sized in dp and converted to pixels. The Package's lists are spread over fixed
 * label and value views by index, and getOrNull leaves a view's text null when a list is missing
 * or too short. The flag decides whether the package name line is shown.
 */
package app.settings

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.base.BaseBindingFragment
import app.callback.getPackageFromBundle
import app.ui.binding.DetailPanelBinding
import app.util.DialogUtils
import app.util.LiveDataFactory
import com.evneren.amg4d.R
import com.evneren.amg4d.server.response.Package
import io.reactivex.rxjava3.subjects.BehaviorSubject

class PackageDetailFragment : BaseBindingFragment<DetailPanelBinding>() {
    /**
     * Stays empty when onCreate finds no Package in the arguments. onViewCreated then adds no
     * icons and fills no texts.
     */
    val packageData: BehaviorSubject<Package> = LiveDataFactory.create()
    /**
     * Holds the "BOOLEAN" argument, which is false when the key is absent. The subject stays empty
     * only when there are no arguments at all.
     */
    val flagData: BehaviorSubject<Boolean> = LiveDataFactory.create()

    /**
     * Fails with a NullPointerException naming the resource if any of the twenty child views is
     * missing.
     */
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DetailPanelBinding {
        return inflater.inflate(R.layout.detail_panel, container, false).let {
            // Required child lookup; a missing view fails with its resource name.
            fun <T : View> find(id: Int): T = it.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + it.resources.getResourceName(id))
            DetailPanelBinding(
                it as LinearLayout,
                find(R.id.labelEightText),
                find(R.id.labelFiveText),
                find(R.id.labelFourText),
                find(R.id.labelNineText),
                find(R.id.labelOneText),
                find(R.id.labelSevenText),
                find(R.id.labelSixText),
                find(R.id.labelTenText),
                find(R.id.labelThreeText),
                find(R.id.labelTwoText),
                find(R.id.sectionLayout),
                find(R.id.valueEightText),
                find(R.id.valueFiveText),
                find(R.id.valueFourText),
                find(R.id.valueNineText),
                find(R.id.valueOneText),
                find(R.id.valueSevenText),
                find(R.id.valueSixText),
                find(R.id.valueThreeText),
                find(R.id.valueTwoText)
            )
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments
            ?.let {
                val packageDetail: Package? =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.getPackageFromBundle()
                    } else {
                        @Suppress("DEPRECATION")
                        it.getParcelable<Parcelable>(
                            "OBJECT"
                        ) as? Package
                    }
                packageDetail?.let { pkg ->
                    packageData.onNext(pkg)
                }
                // The false default means a missing flag still shows the package name line.
                flagData.onNext(it.getBoolean("BOOLEAN", false))
            }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clears any children already in the section before one ImageView per icon id is added.
        binding.sectionLayout.removeAllViews()

        val icons: ArrayList<Int> = packageData.value?.providerImageDrawableIdList ?: arrayListOf()
        icons.forEach { id ->
            val imageView = ImageView(requireContext())
            val baseDp = 44f
            // Some provider logos are shown larger than the default icon size.
            val sizeDp = when (id) {
                // Ids not listed keep 44 dp. For example, the id on this branch gets 44 + 16 = 60
                // dp on each side.
                2131165624 -> baseDp + 16f
                2131165557 -> baseDp + 42f
                2131165560, 2131165614, 2131165633 -> baseDp + 28f
                else -> baseDp
            }
            // Width and height use the same dp value, so every icon is square after dimens().toPx
            // converts it to pixels.
            val params = LinearLayout.LayoutParams(
                dimens().toPx(sizeDp),
                dimens().toPx(sizeDp)
            )
            imageView.layoutParams = params
            // ContextCompat.getDrawable throws Resources.NotFoundException for an id that is not a
            // drawable resource in this app.
            imageView.setImageDrawable(
                ContextCompat.getDrawable(contextHolder().context, id)
            )
            binding.sectionLayout.addView(imageView)
        }

        // True only when the value is exactly false. A null result hides valueTwoText just as true
        // does.
        val isPackValue = flagData.value == false
        DialogUtils.setVisible(binding.valueTwoText, isPackValue, false)
        packageData.value?.apply {

            // The package name is inserted into the package_name string resource.
            binding.valueTwoText.text = getString(R.string.package_name, name)
            // firstPosition fills labelThreeText, labelTwoText and labelTenText from indexes 0, 1
            // and 2 in that order.
            binding.labelThreeText.text = firstPosition?.getOrNull(0)
            binding.labelTwoText.text = firstPosition?.getOrNull(1)

            binding.labelTenText.text = firstPosition?.getOrNull(2)

            // secondPosition and thirdPosition each fill two value views from indexes 0 and 1, and
            // any further elements are not shown.
            binding.valueNineText.text = secondPosition?.getOrNull(0)
            binding.valueOneText.text = secondPosition?.getOrNull(1)

            binding.valueSixText.text = thirdPosition?.getOrNull(0)
            binding.valueThreeText.text = thirdPosition?.getOrNull(1)


            // Only the first element of special and of consolation is shown.
            binding.valueSevenText.text = special?.getOrNull(0)

            binding.labelEightText.text = consolation?.getOrNull(0)


            // rebate, downlineOne and downlineTwo each fill three views from indexes 0 to 2. For
            // example, a two-element rebate leaves valueEightText null.
            binding.valueFiveText.text = rebate?.getOrNull(0)
            binding.valueFourText.text = rebate?.getOrNull(1)
            binding.valueEightText.text = rebate?.getOrNull(2)

            binding.labelFourText.text = downlineOne?.getOrNull(0)
            binding.labelNineText.text = downlineOne?.getOrNull(1)
            binding.labelFiveText.text = downlineOne?.getOrNull(2)

            binding.labelSevenText.text = downlineTwo?.getOrNull(0)
            binding.labelSixText.text = downlineTwo?.getOrNull(1)
            binding.labelOneText.text = downlineTwo?.getOrNull(2)

        }

    }


}
