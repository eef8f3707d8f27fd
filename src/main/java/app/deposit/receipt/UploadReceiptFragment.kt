/*
 * Lets the user pick a receipt file, copies it into the app's external downloads folder, shows a
 * preview, and passes its path to a WalletViewModel that runs the rest of the upload screen.
 * onCreate reads a DepositMasterDataCover from the arguments into coverInput. onViewCreated sets
 * the list adapters, subscribes the view model to the fragment's input streams and view clicks,
 * and routes the model's outputs to consumer objects. onActivityResult feeds picked files into
 * filePathInput. pageEvent is emitted last, after every subscription and observer is registered.
 */
package app.deposit.receipt

import app.adapter.BankAdapter
import app.adapter.StringListAdapter
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.base.BaseBindingFragment
import bindings.BindingConsumer
import app.ui.callback.ActionCallback
import com.bumptech.glide.Glide
import com.evneren.amg4d.server.response.DepositMasterDataCover
import com.google.android.gms.common.util.IOUtils
import app.ui.binding.SearchListBinding
import fragments.FragmentConsumer
import input.UploadInput
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.reflect.KClass
import org.koin.androidx.viewmodel.ext.android.viewModel
import screens.ScreenConsumer
import debug.ViewFinder
import app.util.LiveDataFactory
import views.ViewBindingAction
import views.ViewBindingConsumer
import wallet.WalletAction
import wallet.WalletCallback
import wallet.WalletClick
import wallet.WalletViewModel

class UploadReceiptFragment : BaseBindingFragment<SearchListBinding>() {

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SearchListBinding = SearchListBinding.inflate(inflater, container, false)

    /**
     * Resolved through Koin's viewModel delegate on first access.
     */
    private val viewModel: WalletViewModel by viewModel()

    private val coverInput = LiveDataFactory.create<DepositMasterDataCover>()
    private val filePathInput = LiveDataFactory.create<String>()
    private val receiptListState = LiveDataFactory.create(StringListAdapter())
    val adapterState = LiveDataFactory.create<BankAdapter>()
    private val removeIndexInput = LiveDataFactory.create<Int>()

    /** Emitted once the page's inputs and outputs are wired. */
    private val pageEvent = LiveDataFactory.createEvent<Unit>()

    /** Finds the local copy of a picked receipt. */
    private val fileHelper by lazy { ReceiptFileHelper(requireContext()) }

    /**
     * The view's lifecycle, not the fragment's, is what onViewCreated hands to the view model.
     */
    private fun screenHandle() = viewLifecycleOwner.lifecycle

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val binding = this.binding!!
        // Only OK results for request 1004 that carry an Intent are handled; any other result is
        // ignored.
        if (requestCode == 1004 && resultCode == Activity.RESULT_OK && data != null) {
            val uri = data.data
            if (uri != null) {
                // A persistable read grant keeps the picked URI readable after this result has
                // been handled.
                requireContext().contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                val context = fileHelper.context
                // Copy the picked document into the app's download folder
                val path: String? = try {
                    val cursor = context.contentResolver.query(uri, null, null, null, null)!!
                    // "_display_name" is the provider's display-name column; its value becomes the
                    // local file name.
                    val columnIndex = cursor.getColumnIndex("_display_name")
                    cursor.moveToFirst()
                    val name = cursor.getString(columnIndex)
                    cursor.close()
                    val inputStream = context.contentResolver.openInputStream(uri)
                    val directory = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                    // File(name).name keeps only the last path segment, so a name such as
                    // "a/b.pdf" is saved as "b.pdf" in the downloads directory.
                    val file = File("$directory", File("$name").name)
                    // Rejects any name that still resolves outside the directory. For example,
                    // ".." gives a canonical file equal to the directory's parent, whose parent is
                    // not the directory, so an IOException is thrown.
                    if (file.canonicalFile.parentFile != File("$directory").canonicalFile) {
                        throw IOException("Invalid file name: $name")
                    }
                    val outputStream = FileOutputStream(file)
                    // Both streams are closed once the copy ends or fails.
                    IOUtils.copyStream(inputStream!!, outputStream, true, 1024)
                    // The copied file's path is the result. Any exception in the copy logs and
                    // yields null, and a null path skips everything below.
                    file.path
                } catch (e: Exception) {
                    ViewFinder.logError("error :", e.message)
                    null
                }
                // The MIME type reported by the provider decides between the PDF and image
                // previews.
                val type = requireActivity().contentResolver.getType(uri)
                if (path != null && !path.isBlank()) {
                    // 10485760 is 10 × 1024 × 1024 bytes. A larger file only produces an error
                    // message, and the preview and path stay as they were.
                    if (File(path).length() > 10485760) {
                        viewModel.errorMessage.onNext(getString(2131820855, "10 MB"))
                    } else {
                        if (type == "application/pdf") {
                            // A PDF gets a fixed drawable as its preview rather than a rendering
                            // of the document.
                            val drawable = ContextCompat.getDrawable(requireContext(), 2131165548)
                            Glide.with(requireContext()).load(drawable).into(binding.imageTwo)
                            // The path comes from resolvePath on the original URI, not from the
                            // copied file. filePathInput gets a value only when resolvePath
                            // returns non-null.
                            fileHelper.resolvePath(data.data)?.also {
                                filePathInput.onNext(it)
                            }
                        } else {
                            try {
                                // The image is decoded to a full bitmap before Glide loads it.
                                val bitmap = MediaStore.Images.Media.getBitmap(requireContext().contentResolver, data.data)
                                binding.imageTwo.imageTintList = null
                                Glide.with(requireContext()).load(bitmap).into(binding.imageTwo)
                                binding.fileNameTextView.visibility = View.GONE
                                fileHelper.resolvePath(data.data)?.also {
                                    filePathInput.onNext(it)
                                }
                            } catch (e: IOException) {
                                // An image that cannot be read leaves the screen as it was, as a failed copy does.
                                ViewFinder.logError("error :", e.message)
                                return
                            }
                        }
                        // Shown for both PDF and image, so the GONE set in the image branch never
                        // lasts past this line.
                        binding.fileNameTextView.visibility = View.VISIBLE

                        // Show the picked file's display name, or the default label
                        val fileUri = data.data
                        val fileContext = fileHelper.context
                        // The default label stays unless the URI uses the content scheme and the
                        // query returns a row.
                        var fileName = fileContext.getString(2131821160)
                        if (fileUri != null && fileUri.scheme == "content") {
                            // use closes the cursor afterwards, and it also accepts a null cursor.
                            fileContext.contentResolver.query(fileUri, null, null, null, null).use { cursor ->
                                if (cursor != null && cursor.moveToFirst()) {
                                    fileName = cursor.getString(cursor.getColumnIndex("_display_name"))
                                }
                            }
                        }
                        binding.fileNameTextView.text = fileName
                        // The picker area is swapped for the file layout once a file has been
                        // accepted.
                        binding.uploadReceiptLinearLayout.visibility = View.GONE
                        binding.fileLayout.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.also { arguments ->
            val coverType: KClass<*> = DepositMasterDataCover::class
            val value: Any? = when {
                coverType == String::class -> arguments.getString("OBJECT")
                coverType == Int::class -> arguments.getInt("OBJECT", 0)
                coverType == Double::class -> arguments.getDouble("OBJECT", 0.0)
                coverType == Boolean::class -> arguments.getBoolean("OBJECT", false)
                // From API 33 the typed getParcelable overload is used. Older versions use the
                // untyped call with a safe cast, so an object of another type becomes null.
                Parcelable::class.java.isAssignableFrom(DepositMasterDataCover::class.java) -> {
                    if (Build.VERSION.SDK_INT >= 33) {
                        arguments.getParcelable("OBJECT", DepositMasterDataCover::class.java)
                    } else {
                        arguments.getParcelable<Parcelable>("OBJECT") as? DepositMasterDataCover
                    }
                }
                else -> null
            }
            (value as? DepositMasterDataCover)?.also { intentObject ->
                coverInput.onNext(intentObject)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = this.binding!!
        // The adapter is published before listTwo reads it back through value.
        adapterState.onNext(BankAdapter(ActionCallback(this, 13)))
        binding.listTwo.adapter = adapterState.value

        // receiptListState is created holding a StringListAdapter, so listOne always gets that
        // adapter.
        binding.listOne.adapter = receiptListState.value

        binding.searchInput.reset()

        bindViewModel(viewModel)

        UploadInput(this, binding)
        with(viewModel) {
            // The view lifecycle goes to the view model before any of the subscriptions below are
            // made.
            screenInput.onNext(screenHandle())
            subscribe(pageEvent, WalletAction(this, 0))
            subscribe(coverInput, WalletAction(this, 1))
            subscribe(binding.searchInput.clicks(), WalletCallback(this, 2))
            subscribe(filePathInput, WalletClick(this, 1))
            subscribe(binding.searchInput.textChanges(), WalletClick(this, 3))
            // The upload area, the remove icon and the submit button all pass through
            // throttledClicks with the same 500 ms value.
            subscribe(LiveDataFactory.throttledClicks(binding.uploadReceiptLinearLayout, 500L), WalletAction(this, 2))
            subscribe(LiveDataFactory.throttledClicks(binding.removeFileImageView, 500L), WalletCallback(this, 3))
            subscribe(LiveDataFactory.throttledClicks(binding.submitButton, 500L), WalletClick(this, 2))
            subscribe(removeIndexInput, WalletAction(this, 3))
            subscribe(adapterState, WalletCallback(this, 4))
            // receiptListState is created with an adapter, so its value is non-null here.
            subscribe(receiptListState.value!!.selection, WalletCallback(this, 0))
            subscribe(eventManager.events, WalletClick(this, 0))
        }

        // Each view model output goes to a consumer bound to the fragment, to the binding, or to
        // both. The numeric argument picks the consumer's behaviour.
        observe(viewModel.closeEvent, FragmentConsumer(this, 23))
        observe(viewModel.loadingState, BindingConsumer(binding, 20))
        observe(viewModel.messageEvent, ScreenConsumer(this, 4))
        observe(viewModel.receiptList, ReceiptViewConsumer(binding, 0))
        observe(viewModel.adapterEvent, ViewBindingConsumer(20, binding, this))
        observe(viewModel.uploadEvent, ReceiptBindingConsumer(binding, this, 1))
        observe(viewModel.filePathEvent, ReceiptViewConsumer(binding, 1))
        observe(viewModel.showDialogEvent, ReceiptFragmentConsumer(this, 1))
        observe(viewModel.removeIndexEvent, ViewBindingAction(16, binding, this))

        observe(viewModel.sendEvent, ReceiptFragmentConsumer(this, 0))
        observe(viewModel.clearEvent, ReceiptBindingConsumer(binding, this, 0))

        // Comes after every subscribe and observe call above, so anything the view model sends in
        // response to pageEvent reaches observers that are already registered.
        pageEvent.onNext(Unit)
    }

}
