package app.backend

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseBindingFragment
import app.bet.callback.BetPlaceActionDispatcher
import app.dispatch.InputCommitDispatcher
import app.dispatch.UiEventDispatcher
import app.manager.SessionManager
import app.ui.binding.TabbedListBinding
import app.util.LiveDataFactory
import app.util.setupFragment
import io.reactivex.rxjava3.core.Observable
import org.koin.android.ext.android.inject

/**
 * The daily announcement popup ("LIST": the announcements): a page per announcement with the
 * titles above, a close icon, and a "do not show again today" check box (checkedEvent) that the
 * home's once-a-day check reads.
 */
class AnnouncementsFragment : BaseBindingFragment<TabbedListBinding>() {

    val sessionManager: SessionManager by inject()

    val adapterSubject = LiveDataFactory.create(AnnouncementsAdapter())

    val onPageChangeCallback = LiveDataFactory.create<AnnouncementPageListener>()

    /** The check box state after a tap. */
    val checkedEvent = LiveDataFactory.createEvent<Boolean>()

    /** The binding under the name the page builder (InputCommitDispatcher) uses. */
    val baseBinding: TabbedListBinding get() = binding

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): TabbedListBinding =
        TabbedListBinding.inflate(inflater, container, false)

    override fun onStart() {
        super.onStart()
        setupFragment(90)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = adapterSubject.value
        adapterSubject.value?.let { adapter -> observeOutput(adapter.pageClickEvent) { binding.viewPager.currentItem = it } }

        observeOutput(LiveDataFactory.clicks(binding.icon, CLICK_WINDOW), UiEventDispatcher(this, 23))
        binding.checkBox.setOnClickListener { BetPlaceActionDispatcher(2, this, binding).invoke(it) }
        observeOutput(checkedEvent) { checked ->
            sessionManager.preference.save(checked.toString(), "APP_PREFERENCE_SHOWN_ANNOUNCEMENT")
        }

        @Suppress("DEPRECATION")
        val announcements = arguments?.getParcelableArrayList<Parcelable>("LIST") ?: arrayListOf()
        // Builds one page per announcement (InputCommitDispatcher's announcement branch).
        observeOutput(Observable.just(announcements), InputCommitDispatcher(this, ANNOUNCEMENT_PAGES))
    }

    override fun onDestroyView() {
        onPageChangeCallback.value?.let { binding.viewPager.unregisterOnPageChangeCallback(it) }
        super.onDestroyView()
    }

    companion object {
        private const val CLICK_WINDOW = 500L

        /** InputCommitDispatcher's last branch builds the pages; any kind above 26 reaches it. */
        private const val ANNOUNCEMENT_PAGES = 27
    }
}
