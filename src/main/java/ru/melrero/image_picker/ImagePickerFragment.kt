/*
 * Lets the user pick a gallery image or take a photo, edit it in a crop view and hand a result
 * back to the screen that opened it. A fragment-scoped ScreenState<ImagePickerState> is the hub:
 * the two launcher callbacks and the helper handlers change it through state.agent.send, and many
 * flows built from state.observe() react to each state. They launch the picker or camera, turn the
 * chosen image into a temp file, render it, show progress and finish. Callers open the screen with
 * navigate(...), which bundles an ImagePickerRequest as arguments, and collect ImagePickerResult
 * with awaitResult using the same request key.
 */
package ru.melrero.image_picker

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.clearFragmentResult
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
import common.library.core.variable.observeWhen
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import ru.melrero.App
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.core.data.TempFiles
import ru.melrero.core.utils.setStatusBarColor
import ru.melrero.core.window.StatusBarColor
import ru.melrero.databinding.FragmentImagePickerBinding
import ru.melrero.image_picker.crop_image_view.CropImageView
import common.library.android.intent.bundler.intoBundle

/**
 * The state starts as Idle, which is what makes SendRequestOnIdle fire once the view first
 * resumes.
 */
class ImagePickerFragment : BaseFragment({
    // Screen state lives as long as the fragment's own Kodein scope.
    bind<ScreenState<ImagePickerState>>() with singleton { ScreenState<ImagePickerState>(ImagePickerState.Idle) }
}), HasCustomToolbar {

    override val screenName: String = "image_picker"

    override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar =
        ImagePickerToolbarLayout(HasCustomToolbar.CustomToolbarStyle.OverlapContent)

    // Every subscription below reads this one state, and every change to it goes through
    // agent.send.
    internal val state: ScreenState<ImagePickerState> by instance()
    internal val messageDisplay: MessageDisplay by instance()

    internal val bundler: Bundler by instance()
    internal val imageInternalizer: ImageInternalizer by instance()

    internal lateinit var binding: FragmentImagePickerBinding

    // This must be set before takePhoto is launched. The callback treats a null value as a
    // cancelled capture even when the camera reports success.
    internal var tempPhotoUri: Uri? = null

    // Activity result launchers have to be registered while the fragment is being constructed, so
    // this is a property initializer. A null uri means the user left the picker without choosing,
    // which becomes cancelSelection.
    internal val pickMedia: ActivityResultLauncher<PickVisualMediaRequest> =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) {
                state.agent.send { selectUri(it, uri) }
            } else {
                state.agent.send { cancelSelection(it) }
            }
        }

    // TakePicture writes into the Uri passed to launch and only reports a Boolean, so the photo is
    // found again through tempPhotoUri.
    internal val takePhoto: ActivityResultLauncher<Uri> =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            if (success && tempPhotoUri != null) {
                state.agent.send { takePhotoSendWhen(it) }
            } else {
                state.agent.send { takePhotoSendWhenCancel(it) }
            }
        }

    // The status bar is black only while the fragment is started. onStop puts back the default so
    // later screens do not keep it.
    override fun onStart() {
        super.onStart()
        setStatusBarColor(StatusBarColor.BLACK)
    }

    override fun onStop() {
        super.onStop()
        setStatusBarColor(StatusBarColor.DEFAULT)
    }

    // binding is lateinit, so any use of it before this runs throws.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentImagePickerBinding.inflate(inflater)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clears temp files older than App.tempFilesTimeToLive that earlier runs left behind.
        repeatOnCreate {
            tempFiles.deleteOldAsync(requireContext(), App.tempFilesTimeToLive)
        }
        // A picked gallery image or taken photo is converted into a result file.
        repeatOnCreate {
            // Two pipelines are merged, one from gallery selections and one from camera
            // selections. The handler receives each value cast to GalleryState.Internalization.
            merge(
                InternalizationFlow(GalleryStateFlow(GalleryFilteredSelectionFlow(state.observe()))),
                InternalizationFlow(CameraStateFlow(GalleryStateObserveWhenFlow(state.observe()))),
            ).subscribeToFlow { InternalizationHandler(this@ImagePickerFragment)(it as GalleryState.Internalization) }
        }
        // The temp-file cleanup on Completed is tied to the fragment lifecycle rather than the
        // view, so it does not depend on the view being resumed.
        repeatOnCreate {
            CompletedStateFlow(state.observe())
                .filterNotNull()
                .subscribeToFlow { DeleteTempFilesOnCompleted()(it) }
        }
        repeatOnCreate { setupUploadImage() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The as? cast turns arguments of another type into null, which is handled the same as
        // missing arguments.
        val request = arguments?.let { arguments ->
            bundler.fromBundle(ImagePickerRequest::class.java, arguments) as? ImagePickerRequest
        }
        // Without a valid request nothing below can run, so the screen logs a warning, leaves, and
        // returns before any subscription is set up.
        if (request == null) {
            logger.warning { "Illegal image picker params." }
            findNavController().navigateUp()
            return
        }
        // Only Ratio3To4 changes the view. Any other mode keeps the view's own default crop mode.
        if (request.cropMode == CropMode.Ratio3To4) {
            binding.imagePickerImageOther.cropMode = CropImageView.CropMode.Ratio3x4
        }
        // Removes any result still stored under this key, so the caller only receives one produced
        // by this visit.
        clearFragmentResult(request.requestKey)
        // These subscriptions follow the view lifecycle and restart on each resume, so launchers
        // are only started while the screen is in front.
        viewLifecycleOwner.repeatOnResume {
            state.observe()
                .observeWhen<ImagePickerState, ImagePickerState.Idle>()
                .subscribeToFlow { SendRequestOnIdle(this@ImagePickerFragment, request)(it) }
        }
        viewLifecycleOwner.repeatOnResume {
            // A gallery selection launches the system media picker through pickMedia.
            OnCreateSelectionFlow(OnCreateGalleryStateFlow(OnCreateFromGalleryFlow(state.observe())))
                .subscribeToFlow { PickMediaOnSelection(this@ImagePickerFragment)(it as GalleryState.Selection) }
        }
        viewLifecycleOwner.repeatOnResume {
            // A camera selection launches takePhoto.
            SelectionFilterFlow(CameraStateMapFlow(FromCameraFilterFlow(state.observe())))
                .subscribeToFlow { TakePhotoOnSelection(this@ImagePickerFragment)(it) }
        }
        viewLifecycleOwner.repeatOnResume {
            // In Edit state the prepared file is drawn into the crop view, using the request for
            // its settings.
            ImagePickerEditMappingFlow(ImagePickerEditFilterFlow(state.observe()))
                .subscribeToFlow { ImagePickerFileRenderer(this@ImagePickerFragment, request).render(it) }
        }
        // Save is enabled only while an image is being edited.
        viewLifecycleOwner.repeatOnResume {
            state.observe()
                .map { it is ImagePickerState.Edit }
                .subscribeToFlow { isSelected ->
                    binding.imagePickerSave.isEnabled = isSelected
                }
        }
        viewLifecycleOwner.repeatOnResume {
            SelectionIdleFlow(state.observe())
                .subscribeToFlow { ImagePickerProgressUpdater(this@ImagePickerFragment).update(it) }
        }
        viewLifecycleOwner.repeatOnResume {
            UploadProcessingFlow(state.observe())
                .subscribeToFlow { ProgressVisibilityAction(this@ImagePickerFragment)(it) }
        }
        viewLifecycleOwner.repeatOnResume {
            // throttleUserInput limits rapid taps, so a double tap does not start two saves.
            binding.imagePickerSave.onClick
                .throttleUserInput()
                .subscribeToFlow { onSaveClick(request, it) }
        }
        viewLifecycleOwner.repeatOnResume {
            // A second subscriber to Completed delivers the result for the request. The one in
            // onCreate handles the temp files.
            CompletedStateFlow(state.observe())
                .filterNotNull()
                .subscribeToFlow { onCompleted(request, it) }
        }
    }

    companion object {

        /**
         * Kept in the companion, so every instance shares one temp directory keyed by this class.
         * This is what lets onCreate clear files from earlier instances.
         */
        val tempFiles = TempFiles(ImagePickerFragment::class)

        fun navigate(navigator: NavController, bundler: Bundler) = NavigationContext(navigator, bundler)

        fun awaitResult(fragment: Fragment, resultKey: String, bundler: Bundler): Flow<ImagePickerResult> =
            fragment.awaitFragmentResult(resultKey, bundler)

        /**
         * Result files get the "result__" prefix and the given extension inside the shared temp
         * area.
         */
        internal fun createResultFile(context: Context, extension: FileExtension): File =
            tempFiles.create(context, "result__", extension)

        /**
         * Selection has exactly these two subtypes here. The when sends the action to the gallery
         * or camera updater without needing an else branch.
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
         * Wraps a NavController so callers can open the picker in gallery or photo mode without
         * building the request themselves.
         */
        class NavigationContext(
            private val navigation: NavController,
            internal val bundler: Bundler,
        ) {

            fun toGalleryPickerForResult(requestKey: String, actionId: Int, cropMode: CropMode) =
                toPickerForResult(requestKey, actionId, ImagePickerMode.Gallery, cropMode)

            fun toPhotoCaptureForResult(requestKey: String, actionId: Int, cropMode: CropMode) =
                toPickerForResult(requestKey, actionId, ImagePickerMode.Photo, cropMode)

            /**
             * The request is written into a fresh Bundle with the same Bundler type that
             * onViewCreated uses to read it back. Both sides must agree on ImagePickerRequest's
             * class.
             */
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
