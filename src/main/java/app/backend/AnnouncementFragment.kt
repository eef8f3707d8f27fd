package app.backend

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseBindingFragment
import app.ext.jsonText
import app.ui.binding.AnnouncementPageBinding
import app.util.DateFormatter
import com.evneren.amg4d.server.response.Announcements

/** One page of the announcement popup ("OBJECT": the announcement): its title and content. */
class AnnouncementFragment : BaseBindingFragment<AnnouncementPageBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): AnnouncementPageBinding =
        AnnouncementPageBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        @Suppress("DEPRECATION")
        val announcement = arguments?.getParcelable<Announcements>("OBJECT")
        binding.titleText.text = announcement.jsonText("title").orEmpty()
        // The content may carry HTML (line breaks, links).
        binding.contentText.text = DateFormatter.format(announcement.jsonText("content").orEmpty())
    }
}
