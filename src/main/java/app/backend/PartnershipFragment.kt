/*
 * Shows a list of partnerships handed in through the "LIST" argument and links it to a view model
 * of type BlogFragment. onCreate reads the list and pushes it into partnerships. createBinding
 * attaches the adapter and an item decoration to the list. onViewCreated feeds the list, partner
 * clicks and close clicks into the view model, and routes its partner list, dismiss and
 * open-partner streams to consumers built with this fragment. The list is pushed in onCreate,
 * before onViewCreated connects partnerships to the view model.
 */
package app.backend

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.adapter.PartnerAdapter
import app.base.BaseFragment
import app.dispatch.ActionEventConsumer
import app.dispatch.ActionEventObserver
import app.home.BlogFragment
import app.ui.binding.IconListRowBinding
import app.ui.decoration.ListItemDecoration
import app.util.LiveDataFactory
import app.util.setupFragment
import app.util.throttledClicks
import com.evneren.amg4d.server.response.Partnership
import java.util.ArrayList
import kotlin.reflect.KClass
import org.koin.androidx.viewmodel.ext.android.viewModel

class PartnershipFragment : BaseFragment<IconListRowBinding>() {

    val viewModel: BlogFragment by viewModel()

    val partnerships = LiveDataFactory.create<ArrayList<Partnership>>()
    /**
     * The adapter created here is read through value twice: in createBinding, to attach it to the
     * list, and in onViewCreated, to take its click events.
     */
    val partnerAdapter = LiveDataFactory.create(PartnerAdapter())

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): IconListRowBinding {
        return IconListRowBinding.inflate(inflater, container, false).apply {
            recyclerView.addItemDecoration(ListItemDecoration())
            recyclerView.adapter = partnerAdapter.value
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        if (arguments != null) {
            // Stays null when the key is missing or holds no list, and in that case partnerships
            // receives nothing.
            var list: ArrayList<Partnership>? = null
            val type: KClass<*> = Partnership::class
            // Parcelable lists are read with the typed API from Android 13 on
            if (type != String::class && type != Int::class && type != CharSequence::class) {
                if (Parcelable::class.java.isAssignableFrom(Partnership::class.java)) {
                    if (Build.VERSION.SDK_INT >= 33) {
                        list = arguments.getParcelableArrayList("LIST", Partnership::class.java)
                    } else {
                        val parcelableArrayList = arguments.getParcelableArrayList<Partnership>("LIST")
                        if (parcelableArrayList != null) {
                            list = parcelableArrayList
                        }
                    }
                }
            } else {
                val value = arguments.get("LIST")
                if (value is ArrayList<*>) {
                    @Suppress("UNCHECKED_CAST")
                    list = value as ArrayList<Partnership>
                }
            }
            if (list != null) {
                partnerships.onNext(list)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        setupFragment(70)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViewModel(viewModel)

        // Inside this block `this` is the binding, so consumers that need the fragment name
        // this@PartnershipFragment explicitly.
        with(binding!!) {
            viewModel.hostEvents.onNext(hostReference())
            viewModel.input(partnerships, ViewStateConsumer(viewModel, 4))
            // Throws a NullPointerException if partnerAdapter holds no value.
            viewModel.input(partnerAdapter.value!!.partnerClickEvent, ActionEventObserver(viewModel, 26))
            viewModel.input(closeImageView.throttledClicks(500L), ActionEventConsumer(viewModel, 23))
            output(viewModel.partnerList, ActionEventObserver(this@PartnershipFragment, 24))
            output(viewModel.dismissEvent, ActionEventConsumer(this@PartnershipFragment, 21))
            output(viewModel.openPartnerEvent, ViewStateConsumer(this@PartnershipFragment, 1))
        }
    }

}
