/*
 * Full-screen dialog listing the contact channels loaded by ContactUsViewModel. A tapped row goes
 * through ActionCallback kind 9 into the view model, and the link it then sends on selectedValue
 * is opened with an ACTION_VIEW intent. loadContacts runs last, after every observer is wired.
 */
package app.settings

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.adapter.ContactAdapter
import app.home.ContactUsViewModel
import app.ui.binding.ListScreenBinding
import app.base.BaseBindingFragment
import app.ui.callback.ActionCallback
import app.util.LiveDataFactory
import com.evneren.amg4d.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Contact us: the live-chat channels of the CMS data; a tapped channel (ActionCallback 9) opens
 * its link.
 */
class ContactUsDialog : BaseBindingFragment<ListScreenBinding>() {
    private val viewModel: ContactUsViewModel by viewModel()

    private val adapter = ContactAdapter()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ListScreenBinding =
        ListScreenBinding.inflate(inflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it sits in onCreate and
        // not onViewCreated.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.descriptionText.setText(R.string.contact_us_description)
        binding.confirmButton.setText(R.string.close)
        binding.recyclerView.adapter = adapter
        bindViewModel(viewModel)

        viewModel.subscribe(adapter.itemClickEvent, ActionCallback(viewModel, 9))
        observe(LiveDataFactory.clicks(binding.confirmButton, 500L)) { dismissAllowingStateLoss() }
        observe(viewModel.contactList) {
            adapter.setItems(it)
            // The empty message shows only when the loaded list has no items.
            binding.emptyText.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
        }
        observe(viewModel.selectedValue) { openLink(it) }
        viewModel.loadContacts()
    }

    private fun openLink(link: String) {
        try {
            // Uri.parse does no validation. A link with no app to handle it throws below and shows
            // an error rather than crashing.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        } catch (e: ActivityNotFoundException) {
            showError(getString(R.string.page_not_available))
        }
    }
}
