package ru.melrero.image_picker

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.setFragmentResult
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import common.library.android.coroutines.repeatOnCreate
import common.library.android.coroutines.repeatOnResume
import common.library.android.coroutines.subscribeToFlow
import common.library.android.coroutines.throttleUserInput
import common.library.android.image.internalization.ImageInternalizer
import common.library.android.awaitFragmentResult
import common.library.android.intent.bundler.Bundler
import common.library.android.message.MessageDisplay
import common.library.android.widget.onClick
import common.library.core.data.FileExtension
import common.library.core.variable.ScreenState
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import ru.melrero.App
import ru.melrero.BuildConfig
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.core.data.TempFiles
import ru.melrero.core.utils.setStatusBarColor
import ru.melrero.core.window.StatusBarColor
import ru.melrero.databinding.FragmentImagePickerBinding
import ru.melrero.image_picker.crop_image_view.CropImageView
import common.library.android.intent.bundler.intoBundle

class ImagePickerFragment : BaseFragment({
    // Screen state lives as long as the fragment's own Kodein scope.
    bind<ScreenState<ImagePickerState>>() with singleton { ScreenState<ImagePickerState>(ImagePickerState.Idle) }
}), HasCustomToolbar {

    override val screenName: String = "image_picker"

    override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar =
        object : HasCustomToolbar.CustomToolbar(HasCustomToolbar.CustomToolbarStyle.OverlapContent) {}

    internal val state: ScreenState<ImagePickerState> by instance()
    internal val messageDisplay: MessageDisplay by instance()

    internal val bundler: Bundler by instance()
    internal val imageInternalizer: ImageInternalizer by instance()

    internal lateinit var binding: FragmentImagePickerBinding

    internal var tempPhotoUri: Uri? = null

    // Registered in a property initializer, so registration happens before the fragment is
    // created, as the Activity Result API requires.
    internal val pickMedia: ActivityResultLauncher<PickVisualMediaRequest> =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) {
                state.agent.send { sendWhenPicked(uri) }
            } else {
                state.agent.send { sendWhenNotPicked() }
            }
        }

    internal val takePhoto: ActivityResultLauncher<Uri> =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            if (success && tempPhotoUri != null) {
                state.agent.send { sendWhenPhotoTaken(this@ImagePickerFragment) }
            } else {
                state.agent.send { sendWhenPhotoNotTaken() }
            }
        }

    // Black status bar only while this screen is started; onStop restores the default.
    override fun onStart() {
        super.onStart()
        setStatusBarColor(StatusBarColor.BLACK)
    }

    override fun onStop() {
        super.onStop()
        setStatusBarColor(StatusBarColor.DEFAULT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentImagePickerBinding.inflate(inflater)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Removes temp files older than App.tempFilesTimeToLive on every create.
        repeatOnCreate {
            tempFiles.deleteOldAsync(requireContext(), App.tempFilesTimeToLive)
        }
        // Progress is shown while processing in both the deselect-saved and the saved flows; the
        // Saved collector below hides it.
        repeatOnCreate {
            state.observe()
                .observeWhen { whenDeselectSaved() }
                .map { it.selection().galleryState }
                .filterIsInstance<GalleryState.Processing>()
                .subscribeToFlow { messageDisplay.showProgress() }
        }
        repeatOnCreate {
            state.observe()
                .observeWhen { whenSaved() }
                .map { it.selection().galleryState }
                .filterIsInstance<GalleryState.Processing>()
                .subscribeToFlow { messageDisplay.showProgress() }
        }
        repeatOnCreate {
            galleryState(state)
                .filterIsInstance<GalleryState.Saved>()
                .subscribeToFlow { messageDisplay.hideProgress() }
        }
        repeatOnCreate { setupUploadImage() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing bundle or one that does not hold an ImagePickerRequest leaves the screen
        // immediately.
        val request = arguments?.let { arguments ->
            bundler.fromBundle(ImagePickerRequest::class.java, arguments) as? ImagePickerRequest
        }
        if (request == null) {
            logger.warning { "Illegal image picker params." }
            findNavController().navigateUp()
            return
        }
        // Only Ratio3To4 changes the view; every other mode keeps the crop view's default mode.
        if (request.cropMode == CropMode.Ratio3To4) {
            binding.imagePickerImageOther.cropMode = CropImageView.CropMode.Ratio3x4
        }
        // Drops any result still pending under this key from an earlier picker run, so the caller
        // only receives the result of this run.
        clearFragmentResult(request.requestKey)
        // Collectors below run only while resumed, so picker and camera launches never start from
        // a stopped screen.
        viewLifecycleOwner.repeatOnResume {
            state.observe()
                .observeWhen { whenSaved() }
                .map { it.selection().file }
                .subscribeToFlow { file ->
                    setFragmentResult(
                        request.requestKey,
                        bundler.intoBundle(
                            ImagePickerResult::class.java,
                            ImagePickerResult(request.requestKey, file),
                            Bundle()
                        )
                    )
                    // Result is set before navigating up so the caller can read it when it
                    // resumes.
                    messageDisplay.hideProgress()
                    findNavController().navigateUp()
                }
        }
        // Save is enabled only while some image is selected.
        viewLifecycleOwner.repeatOnResume {
            state.observe()
                .map { it is ImagePickerState.Selection }
                .subscribeToFlow { isSelected ->
                    binding.imagePickerSave.isEnabled = isSelected
                }
        }
        // The crop view stays hidden until a first image is chosen.
        viewLifecycleOwner.repeatOnResume {
            state.observe()
                .map { it is ImagePickerState.Idle }
                .subscribeToFlow { isIdle ->
                    binding.imagePickerImageOther.isVisible = !isIdle
                }
        }
        viewLifecycleOwner.repeatOnResume {
            state.observe()
                .observeWhen { whenOpenGallery() }
                .subscribeToFlow {
                    pickMedia.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                }
        }
        viewLifecycleOwner.repeatOnResume {
            state.observe()
                .observeWhen { whenOpenPhoto() }
                .onEach { yield() }
                .subscribeToFlow { openPhoto ->
                    val file = openPhoto.camera.tempFile
                    // The authority must match a FileProvider declared for this package with the
                    // ".provider" suffix, or getUriForFile throws.
                    tempPhotoUri = FileProvider.getUriForFile(
                        requireContext(), BuildConfig.APPLICATION_ID + ".provider", file
                    )
                    takePhoto.launch(tempPhotoUri)
                }
        }
        viewLifecycleOwner.repeatOnResume {
            val imagePickerSave = binding.imagePickerSave
            // Throttled so quick repeated taps do not start several crops and writes for one
            // selection.
            imagePickerSave.onClick.throttleUserInput().subscribeToFlow {
                messageDisplay.showProgress()
                val croppedBitmap = binding.imagePickerImageOther.croppedBitmap
                if (croppedBitmap != null) {
                    state.agent.send { sendWhenProcessing() }
                    // The result goes into the same temp store that is pruned on every create
                    // after App.tempFilesTimeToLive, so receivers have to use or copy the file
                    // before then.
                    val resultFile = createResultFile(requireContext(), ImageExtension.WEBP)
                    // Compression and the disk write run off the main thread; the stream is closed
                    // even if compress throws.
                    withContext(Dispatchers.IO) {
                        resultFile.outputStream().use { stream ->
                            croppedBitmap.compress(Bitmap.CompressFormat.WEBP, App.imageQuality, stream)
                        }
                    }
                    state.agent.send { sendWhenSaved(resultFile) }
                } else {
                    state.agent.send {
                        sendWhenFail(RuntimeException("Failed to crop image. Crop bitmap is null."), requireContext())
                    }
                }
            }
        }
    }

    companion object {

        /**
         * One store shared by all instances, keyed by this class.
         */
        val tempFiles = TempFiles(ImagePickerFragment::class)

        fun navigate(navigator: NavController, bundler: Bundler) = NavigationContext(navigator, bundler)

        /**
         * resultKey has to equal the requestKey passed to the navigation call, since results are
         * set and cleared under that key.
         */
        fun awaitResult(fragment: Fragment, resultKey: String, bundler: Bundler): Flow<ImagePickerResult> =
            fragment.awaitFragmentResult(resultKey, bundler)

        internal fun createResultFile(context: Context, extension: FileExtension): File =
            tempFiles.create(context, "result__", extension)

        /**
         * The when is exhaustive over Selection, so adding a subtype forces a branch here.
         */
        internal fun ImagePickerState.Selection.tryUpdateGalleryState(
            action: (GalleryState) -> GalleryState,
        ): ImagePickerState {
            return when (this) {
                is ImagePickerState.Selection.FromGallery -> updateGalleryState(action)
                is ImagePickerState.Selection.FromCamera -> updateCameraState(action)
            }
        }

        /**
         * Merges gallery state from the processed and image-loaded flows; both selection kinds
         * expose galleryState.
         */
        private fun galleryState(state: ScreenState<ImagePickerState>): Flow<GalleryState> = merge(
            state.observe().observeWhen { whenProcessed() }.map { it.galleryState() },
            state.observe().observeWhen { whenImageLoaded() }.map {
                when (val selection = it.selection()) {
                    is ImagePickerState.Selection.FromGallery -> selection.galleryState
                    is ImagePickerState.Selection.FromCamera -> selection.galleryState
                }
            },
        )

        class NavigationContext(
            private val navigation: NavController,
            internal val bundler: Bundler,
        ) {

            fun toGalleryPickerForResult(requestKey: String, actionId: Int, cropMode: CropMode) =
                toPickerForResult(requestKey, actionId, ImagePickerMode.Gallery, cropMode)

            fun toPhotoCaptureForResult(requestKey: String, actionId: Int, cropMode: CropMode) =
                toPickerForResult(requestKey, actionId, ImagePickerMode.Photo, cropMode)

            // The request is packed with the same Bundler type that onViewCreated reads back; a
            // mismatch sends the user straight back.
            private fun toPickerForResult(requestKey: String, actionId: Int, mode: ImagePickerMode, cropMode: CropMode) {
                navigation.navigate(
                    actionId,
                    bundler.intoBundle(
                        ImagePickerRequest::class.java,
                        ImagePickerRequest(requestKey, mode, cropMode),
                        Bundle()
                    ),
                )
            }
        }
    }
}
