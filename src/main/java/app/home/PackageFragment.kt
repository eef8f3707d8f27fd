/*
 * Loads the package info when the view is created, passes it through the view model's dispatchers,
 * and turns the resulting package list into a tabbed pager inside a full-screen dialog. The rank
 * key is pushed before the packageInfo subscription and the request start, so it is already set
 * when info arrives. The isEnabled subject switches between the empty text and the pager.
 */
package app.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.adapter.PagesAdapter
import app.base.BaseBindingFragment
import app.base.LoadState
import app.dispatch.ActionEventConsumer
import app.dispatch.InputCommitDispatcher
import app.dispatch.PackageViewModel
import app.dispatch.UiEventDispatcher
import app.network.ServiceFactory
import app.settings.PackageDetailFragment
import app.ui.binding.PackagePagerBinding
import app.util.LiveDataFactory
import com.evneren.amg4d.R
import com.google.android.material.tabs.TabLayoutMediator
import io.reactivex.rxjava3.subjects.BehaviorSubject
import app.api.HomeService
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The packages of one rank (its key in "STRING"; the first rank when none matches), one tab and
 * page each with the provider logos. ActionEventConsumer 0 takes the loaded package info,
 * InputCommitDispatcher 0 picks the rank and adds the logos, UiEventDispatcher 25 says whether
 * there is anything to show.
 */
class PackageFragment : BaseBindingFragment<PackagePagerBinding>() {
    private val viewModel: PackageViewModel by viewModel()

    /** Whether the rank has packages to show. */
    val isEnabled: BehaviorSubject<Boolean> = LiveDataFactory.create()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): PackagePagerBinding =
        PackagePagerBinding.inflate(inflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.FullScreenDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewModel(viewModel)
        viewModel.errorMessage.onNext(arguments?.getString("STRING") ?: "")
        // Infos with a null or empty rank list never reach the dispatcher.
        viewModel.subscribe(viewModel.packageInfo.filter { !it.rankList.isNullOrEmpty() }, InputCommitDispatcher(viewModel, 0))

        binding.closeImage.setOnClickListener { dismissAllowingStateLoss() }
        // True when the list holds at least one non-null package; an empty or all-null list gives
        // false.
        observeOutput(viewModel.packageList.map { list -> list.any { it != null } }, UiEventDispatcher(this, 25))
        observeOutput(isEnabled) { enabled ->
            binding.emptyText.visibility = if (enabled) View.GONE else View.VISIBLE
            binding.viewPager.visibility = if (enabled) View.VISIBLE else View.GONE
        }
        // Nulls are dropped, and each new list replaces the pager's adapter and its pages.
        observeOutput(viewModel.packageList) { list -> showPackages(list.filterNotNull()) }

        viewModel.loadingState.onNext(LoadState.DISPLAY_LOADING)
        viewModel.request(ServiceFactory.create(HomeService::class.java, 60L).getPackageInfo(), { response ->
            if (viewModel.checkResponse(response)) {
                val cover = response.data
                // A failed check does nothing here; a missing cover or an empty rank list sets
                // isEnabled to false directly, so the empty text shows without the dispatcher
                // running.
                if (cover == null || cover.rankList.isNullOrEmpty()) isEnabled.onNext(false) else ActionEventConsumer(viewModel, 0).accept(cover)
            }
        }, { viewModel.handleErrorInfo(it, true) })
    }

    private fun showPackages(packages: List<com.evneren.amg4d.server.response.Package>) {
        // Each page is a factory, so a PackageDetailFragment is built only when the adapter asks
        // for it, with the package and the flag true as its arguments.
        binding.viewPager.adapter = PagesAdapter(this, packages.map { item ->
            {
                PackageDetailFragment().apply { arguments = bundleOf("OBJECT" to item, "BOOLEAN" to true) }
            }
        })
        // The titles index the same list as the pages, so tab N names page N.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position -> tab.text = packages[position].name }.attach()
    }
}
