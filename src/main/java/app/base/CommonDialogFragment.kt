/*
 * Shows a dialog built from a CommonDialogModel. onCreate reads the model from the fragment
 * arguments and pushes it into modelData. onViewCreated reads that value once to fill in the
 * title, message, image and two buttons, and to show or hide each one. inflateBinding looks up
 * each required child view and wraps them in a DialogBinding, which onViewCreated casts back to.
 * Because onViewCreated reads modelData.value only once, the model must be published before the
 * view is built, and the fragment lifecycle runs onCreate first.
 */
package app.base

import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import app.compat.ParcelableReader
import app.res.DrawableLoader
import app.ui.binding.DialogBinding
import app.util.LiveDataFactory
import app.util.DialogUtils
import androidx.viewbinding.ViewBindings
import com.evneren.amg4d.common.model.CommonDialogModel
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import io.reactivex.rxjava3.subjects.BehaviorSubject
import kotlin.reflect.KClass

class CommonDialogFragment : BaseFragment<ViewBinding>() {
    @JvmField
    var navigator: DialogCallback? = null

    /**
     * Holds the latest model. Only its current value is read here, so a model pushed after
     * onViewCreated does not update the views.
     */
    @JvmField
    val modelData: BehaviorSubject<CommonDialogModel> = LiveDataFactory.create()

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        // Inflates the layout without attaching it to the container. The layout root must be a
        // LinearLayout, or the cast in the DialogBinding call throws ClassCastException.
        val root = inflater.inflate(2131427422, container, false)
        // missingId is set to each view ID just before that view is looked up, so a null lookup
        // leaves it naming the first absent view. For example, a missing message view leaves it at
        // 2131231336, and the later IDs are never checked.
        var missingId = 2131231204
        val imageView = ViewBindings.findChildViewById(root, 2131231204) as ImageView?
        if (imageView != null) {
            missingId = 2131231336
            val messageText = ViewBindings.findChildViewById(root, 2131231336) as MaterialTextView?
            if (messageText != null) {
                missingId = 2131231389
                val negativeButton = ViewBindings.findChildViewById(root, 2131231389) as MaterialButton?
                if (negativeButton != null) {
                    missingId = 2131231475
                    val positiveButton = ViewBindings.findChildViewById(root, 2131231475) as MaterialButton?
                    if (positiveButton != null) {
                        missingId = 2131231705
                        val titleText = ViewBindings.findChildViewById(root, 2131231705) as MaterialTextView?
                        if (titleText != null) {
                            return DialogBinding(
                                root as LinearLayout,
                                imageView,
                                messageText,
                                negativeButton,
                                positiveButton,
                                titleText
                            )
                        }
                    }
                }
            }
        }
        // getResourceName turns the ID into its package:type/name form for the error text.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val arguments = arguments
        if (arguments != null) {
            // Reads the "OBJECT" argument according to the model's type
            val modelClass: KClass<*> = CommonDialogModel::class
            val value: Any? = if (modelClass == String::class) {
                arguments.getString("OBJECT")
            } else if (modelClass == Int::class) {
                arguments.getInt("OBJECT", 0)
            } else if (modelClass == Double::class) {
                arguments.getDouble("OBJECT", 0.0)
            } else if (modelClass == Boolean::class) {
                arguments.getBoolean("OBJECT", false)
            } else if (Parcelable::class.java.isAssignableFrom(CommonDialogModel::class.java)) {
                if (Build.VERSION.SDK_INT >= 33) {
                    ParcelableReader.getParcelableObject(arguments)
                } else {
                    // A stored object of another type becomes null through the safe cast instead
                    // of throwing.
                    arguments.getParcelable<Parcelable>("OBJECT") as? CommonDialogModel
                }
            } else {
                null
            }
            // With no arguments or no matching model, modelData stays empty. Every field read in
            // onViewCreated is then null, so the title, message, both buttons and the image all
            // end up hidden.
            val model = value as? CommonDialogModel
            if (model != null) {
                modelData.onNext(model)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast holds because inflateBinding either returns a DialogBinding or throws.
        val dialogBinding = binding!! as DialogBinding
        val negativeButton = dialogBinding.negativeButton
        val positiveButton = dialogBinding.positiveButton
        val messageText = dialogBinding.messageText
        val imageView = dialogBinding.imageView
        val titleText = dialogBinding.titleText

        // Each text is assigned even when it is null, and visibility then follows whether the text
        // is null or empty. For example, a title of "" sets empty text and hides the view.
        titleText.text = modelData.value?.title
        DialogUtils.setVisible(titleText, !modelData.value?.title.isNullOrEmpty(), false)
        messageText.text = modelData.value?.message
        DialogUtils.setVisible(messageText, !modelData.value?.message.isNullOrEmpty(), false)
        positiveButton.text = modelData.value?.positiveLabel
        negativeButton.text = modelData.value?.negativeLabel
        DialogUtils.setVisible(positiveButton, !modelData.value?.positiveLabel.isNullOrEmpty(), false)
        DialogUtils.setVisible(negativeButton, !modelData.value?.negativeLabel.isNullOrEmpty(), false)

        // A null imageRes hides the image view. Otherwise the drawable is loaded through the
        // context from appResources and shown.
        if (modelData.value?.imageRes != null) {
            var drawable: Drawable? = null
            val imageRes = modelData.value?.imageRes
            if (imageRes != null) {
                drawable = DrawableLoader.getDrawable(appResources.value.context, imageRes)
            }
            imageView.setImageDrawable(drawable)
            imageView.visibility = View.VISIBLE
        } else {
            imageView.visibility = View.GONE
        }

        // Positive and negative taps go to handlers of two different classes, built with index 1
        // and 0 respectively, and both are registered with disposeBag().
        LiveDataFactory.throttleClick(positiveButton, disposeBag(), FragmentClickHandler(this, 1), 2)
        LiveDataFactory.throttleClick(negativeButton, disposeBag(), DialogClickHandler(this, 0), 2)
    }
}
