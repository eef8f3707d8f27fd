/*
 * Shows one home game product in a dialog with a title, a play button and a close icon. The
 * product is read from the arguments in onCreate into a subject, so it is present before the view
 * exists. onViewCreated then subscribes to that subject to set the title and wires the play button
 * to ResponseHandler kind 14.
 */
package app.backend

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseBindingFragment
import app.ext.jsonText
import app.handlers.ResponseHandler
import app.ui.binding.ProductDialogBinding
import app.util.LiveDataFactory
import app.util.setupFragment
import com.evneren.amg4d.R
import com.evneren.amg4d.server.response.EventProduct

/**
 * A game product of the home ("OBJECT": EventProduct): its name, and a button that opens its
 * demo in the web view screen (ResponseHandler 14).
 */
class ProductDialogFragment : BaseBindingFragment<ProductDialogBinding>() {

    /**
     * Filled once in onCreate; with no "OBJECT" argument it stays empty and the title is never
     * set.
     */
    val product = LiveDataFactory.create<EventProduct>()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ProductDialogBinding =
        ProductDialogBinding.inflate(inflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        arguments?.getParcelable<EventProduct>("OBJECT")?.let { product.onNext(it) }
    }

    override fun onStart() {
        super.onStart()
        setupFragment(85)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A product without a name falls back to the generic demo label.
        observeOutput(product) { binding.titleText.text = it.jsonText("name") ?: getString(R.string.home_product_demo) }
        // The click subscription goes into the fragment's disposeBag, so it ends when the fragment
        // is destroyed.
        LiveDataFactory.bindClick(binding.playButton, disposeBag(), ResponseHandler(this, 14))
        // Dismissing while allowing state loss does not throw if the tap arrives after the state
        // was saved.
        binding.closeImage.setOnClickListener { dismissAllowingStateLoss() }
    }
}
