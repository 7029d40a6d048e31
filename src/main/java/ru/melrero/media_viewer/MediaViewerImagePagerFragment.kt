/*
 * Shows a list of image URLs in a swipeable pager and lets the user save the current image to the
 * device's shared Pictures storage. The request is read from the fragment arguments in
 * onViewCreated; its files feed the adapter, and its type decides whether the download button is
 * shown and what it says. Each page change is pushed into a shared flow that the custom toolbar
 * collects, and onUpdateCustomToolbar turns that index into the title. A download checks the
 * legacy storage permission, loads a Bitmap with Glide, then writes it through MediaStore on
 * Android 10 and up or straight to a File on older versions, and asks the media scanner to index
 * the result.
 */
package ru.melrero.media_viewer

import android.Manifest
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textview.MaterialTextView
import com.google.gson.reflect.TypeToken
import common.library.android.coroutines.repeatOnCreate
import common.library.android.coroutines.repeatOnResume
import common.library.android.coroutines.subscribeToFlow
import common.library.android.inflateBy
import common.library.android.intent.bundler.Bundler
import common.library.android.message.MessageDisplay
import common.library.android.onPageChanged
import common.library.android.permissions.checkPermissionManager
import common.library.android.string.RString
import common.library.android.widget.onThrottleClick
import common.library.core.lazyGet
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.util.Locale
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onStart
import org.kodein.di.generic.instance
import ru.melrero.R
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomDynamicToolbar
import ru.melrero.core.HasCustomToolbar
import ru.melrero.core.utils.setStatusBarColor
import ru.melrero.core.window.StatusBarColor
import ru.melrero.databinding.FragmentMediaViewerImagePagerBinding

/**
 * The Int toolbar event is the zero-based page index: onCustomToolbarChanged supplies it and
 * onUpdateCustomToolbar renders it.
 */
internal class MediaViewerImagePagerFragment : BaseFragment(), HasCustomDynamicToolbar<Int> {

    override val screenName: String = "media_viewer_images_pager"

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var binding: FragmentMediaViewerImagePagerBinding

    /**
     * Stays null when the arguments are missing or hold another type, in which case onViewCreated
     * leaves the screen.
     */
    private var request: MediaViewerPagerRequest? = null
    private val mediaAdapter by lazyGet { MediaImageAdapter() }

    private val bundler: Bundler by instance()
    private val messageDisplay: MessageDisplay by instance()

    /**
     * A SharedFlow with no replay drops values emitted while nothing collects, so the current page
     * is emitted again on each resume.
     */
    private val onPageChanged = MutableSharedFlow<Int>()

    override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar =
        object : HasCustomToolbar.CustomToolbar.Layout() {
            override fun onCreateView(container: ViewGroup): View =
                inflateBy(
                    R.layout.layout_toolbar_media_viewer_pager,
                    container,
                )

            override fun getAppBarLayout(view: View): AppBarLayout? =
                view.findViewById(R.id.media_viewer_app_bar)

            override fun getToolbar(view: View): Toolbar =
                view.findViewById(R.id.media_viewer_toolbar)
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentMediaViewerImagePagerBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Registered as a property initializer so registration happens while the fragment is being
     * created, before it starts, as the Activity Result API requires. The snackbar appears only
     * when the grant is refused and no rationale should be shown, and its action opens this app's
     * system settings page; 3000 is a custom duration in milliseconds.
     */
    private val writeExternalStoragePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (
                !isGranted &&
                !checkPermissionManager.shouldExplain(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            ) {
                val snackbar = Snackbar.make(
                    binding.root,
                    R.string.media_viewer_images_pager_permission_error,
                    3000,
                )
                snackbar.setAction(
                    R.string.media_viewer_images_pager_permission_action,
                ) {
                    startActivity(
                        Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", requireActivity().packageName, null)
                        )
                    )
                }
                snackbar.show()
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The as? cast yields null instead of throwing when the bundle does not decode to
        // MediaViewerPagerRequest.
        request = arguments?.let {
            bundler.fromBundle(object : TypeToken<MediaViewerPagerRequest>() {}.type, it) as? MediaViewerPagerRequest
        }
        if (request == null) {
            logger.debug { "Invalid request." }
            // Returning here keeps the adapter, button and listeners unbound for an invalid
            // request.
            findNavController().navigateUp()
            return
        }
        binding.mediaViewerImagePager.adapter = mediaAdapter
        mediaAdapter.submitList(request?.files)
        // A null type hides the download button; for certificates the button text embeds the
        // lower-cased readable name in the default locale.
        when (request?.type) {
            null -> {
                binding.mediaViewerImagePagerDownload.visibility = View.GONE
            }

            ContentType.CERTIFICATES -> {
                binding.mediaViewerImagePagerDownload.text = getString(
                    R.string.media_viewer_images_pager_download,
                    ContentType.CERTIFICATES.readableName.lowercase(Locale.getDefault()),
                )
            }
        }
        // The start page is set after a 100 ms delay rather than at once; a missing position opens
        // the first page.
        repeatOnCreate {
            delay(100L)
            binding.mediaViewerImagePager.currentItem = request?.position ?: 0
        }
        viewLifecycleOwner.repeatOnResume {
            // onStart emits the current index so the toolbar title is filled before the first
            // swipe; the subscription is restarted on every resume.
            binding.mediaViewerImagePager.onPageChanged()
                .onStart { emit(binding.mediaViewerImagePager.currentItem) }
                .subscribeToFlow { onPageChanged.emit(it) }
        }
        // Glide's submit().get() below blocks the calling thread until the bitmap is loaded or
        // fails.
        viewLifecycleOwner.repeatOnResume(Dispatchers.Default) {
            binding.mediaViewerImagePagerDownload.onThrottleClick {
                // Below Android 10, writing to public external storage needs
                // WRITE_EXTERNAL_STORAGE; if it is missing this click only requests it, and the
                // user has to tap again after granting.
                if (
                    Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
                    !checkPermissionManager.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                ) {
                    writeExternalStoragePermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    return@onThrottleClick
                }
                val url = request?.files?.get(binding.mediaViewerImagePager.currentItem)
                try {
                    // With no type nothing is loaded or saved.
                    request?.type?.let { type ->
                        val bitmap = Glide.with(requireActivity())
                            .asBitmap()
                            .load(url)
                            .placeholder(android.R.drawable.progress_indeterminate_horizontal)
                            .error(android.R.drawable.stat_notify_error)
                            .submit()
                            .get()
                        // The URL string is passed as the file name; only its last path segment
                        // ends up in the saved name.
                        saveImageOnDevice(url.toString(), type.readableName, bitmap)
                    }
                } catch (e: Exception) {
                    messageDisplay.showMessage(
                        RString.res(
                            R.string.media_viewer_images_pager_download_error,
                            null,
                        )
                    )
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The status bar is black only while the screen is started; onStop restores the default.
        setStatusBarColor(StatusBarColor.BLACK)
    }

    override fun onStop() {
        super.onStop()
        setStatusBarColor(StatusBarColor.DEFAULT)
    }

    /**
     * The request is decoded from the arguments again, not read from the field. The index is
     * shifted to be one-based: event 0 with 5 files passes 1 and 5 to the count string.
     */
    override fun onUpdateCustomToolbar(event: Int, appBar: AppBarLayout?, toolbar: Toolbar) {
        val request = arguments?.let {
            bundler.fromBundle(object : TypeToken<MediaViewerPagerRequest>() {}.type, it) as? MediaViewerPagerRequest
        }
        if (appBar != null && request != null) {
            appBar.findViewById<MaterialTextView>(R.id.media_viewer_toolbar_title).text = getString(
                R.string.media_viewer_images_pager_count,
                event + 1,
                request.files.size,
            )
        }
    }

    /**
     * distinctUntilChanged skips repeated indexes, such as the same page re-emitted on resume, so
     * the title is not rebuilt needlessly.
     */
    override fun onCustomToolbarChanged(): Flow<Int> =
        onPageChanged.distinctUntilChanged()

    /**
     * Returns the saved file's path, or null when saving did not produce one; Q is API level 29.
     */
    private fun saveImageOnDevice(
        fileName: String,
        fileType: String,
        image: Bitmap,
    ): String? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            downloadFile(fileName, fileType, image)
        } else {
            downloadFileLegacy(fileName, fileType, image)
        }
    }

    private fun downloadFileLegacy(
        fileName: String,
        fileType: String,
        image: Bitmap,
    ): String? {
        // The type loses its last character and is joined to the URL's last segment: type "Photos"
        // with "files/a/img.jpg" gives "Photo_img.jpg".
        val imageFileName = "${fileType.dropLast(1)}_${fileName.split("/").last()}"
        // Target is <external storage root>/Pictures/<fixed folder>/<type>; mkdirs creates any
        // missing parents.
        val dir = File(
            Environment.getExternalStorageDirectory().toString() +
            "/" + Environment.DIRECTORY_PICTURES + "/Добро/" + fileType,
        )
        var fOutputStream: OutputStream?
        if (dir.exists() || dir.mkdirs()) {
            val file = File(dir, imageFileName)
            // A failed write is logged, an error message is shown and null is returned.
            val realPath = file.absolutePath
            try {
                fOutputStream = FileOutputStream(file)
                // use closes the stream even if compress throws; JPEG quality 100 is the highest
                // setting.
                fOutputStream.use { image.compress(Bitmap.CompressFormat.JPEG, 100, it) }
            } catch (e: Exception) {
                Log.e("DownloadFile", e.stackTraceToString())
                messageDisplay.showMessage(
                    RString.res(R.string.media_viewer_images_pager_download_error, null),
                )
                return null
            }

            // Lets the media scanner index the new file so it appears in gallery apps.
            notifyGallery(realPath)
            if (realPath != null) {
                messageDisplay.showMessage(
                    RString.res(R.string.profile_certificates_download_message, persistentListOf(fileType)),
                )
            }
            return realPath
        } else {
            messageDisplay.showMessage(
                RString.res(R.string.media_viewer_images_pager_download_error, null),
            )
            return null
        }
    }

    private fun downloadFile(
        fileName: String,
        fileType: String,
        image: Bitmap,
    ): String? {
        val imageFileName = "${fileType.dropLast(1)}_${fileName.split("/").last()}"
        var uri: Uri?
        var fOutputStream: OutputStream?
        var realPath: String? = null
        // A relative path such as "Pictures/<folder>/<type>", which MediaStore's RELATIVE_PATH
        // expects instead of an absolute path.
        val directory = File(Environment.DIRECTORY_PICTURES, "Добро/$fileType")
        val values = ContentValues()
        values.put(MediaStore.Images.Media.DISPLAY_NAME, imageFileName)
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/*")
        values.put(MediaStore.Images.Media.RELATIVE_PATH, directory.path)

        val contentResolver = requireContext().contentResolver
        // Earlier saves under the same name are removed so the new image keeps that name
        deleteFileCopiesIfExist(imageFileName, contentResolver)
        // A null Uri means the MediaStore row was not created; the user gets the error message and
        // null is returned.
        uri = createNewFile(contentResolver, values)

        if (uri != null) {
            try {
                // Mode "wt" opens for writing and truncates; a null stream returns null without
                // any message.
                fOutputStream = contentResolver.openOutputStream(uri, "wt") ?: return null
                image.compress(Bitmap.CompressFormat.JPEG, 100, fOutputStream)
                fOutputStream.close()

                // The file-system path is read back from the row's DATA column and is used both
                // for the success message and as the return value.
                realPath = getRealPathFromURI(uri)
                notifyGallery(uri.path)
                if (realPath != null) {
                    messageDisplay.showMessage(
                        RString.res(
                            R.string.profile_certificates_download_message, persistentListOf(
                                fileType
                            )
                        )
                    )
                }
                return realPath
            } catch (e: Exception) {
                Log.e("DownloadFile", e.stackTraceToString())
                contentResolver.delete(uri, null, null)
                throw e
            }
        } else {
            messageDisplay.showMessage(
                RString.res(R.string.media_viewer_images_pager_download_error, null),
            )
            return null
        }
    }

    /**
     * Inserts a new row into the external images collection and returns its content Uri, or null
     * when the insert fails.
     */
    private fun createNewFile(resolver: ContentResolver, contentValues: ContentValues): Uri? {
        return resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
    }

    /**
     * Matches by exact display name on the primary external volume and deletes each matching row
     * by its _ID; a null cursor means nothing is deleted.
     */
    private fun deleteFileCopiesIfExist(imageFileName: String, resolver: ContentResolver) {
        val uri = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        val cursor =
            resolver.query(uri, null, MediaStore.MediaColumns.DISPLAY_NAME + " = ?", arrayOf(imageFileName), null)

        if (cursor != null) {
            if (cursor.count > 0) {
                while (cursor.moveToNext()) {
                    val id = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns._ID))
                    val deleteUri = ContentUris.withAppendedId(uri, java.lang.Long.parseLong(id))
                    resolver.delete(deleteUri, null, null)
                }
            }
            cursor.close()
        }
    }

    /**
     * Yields the DATA column of the first row, or null when the query returns no cursor, the
     * column is absent or there are no rows; use closes the cursor.
     */
    private fun getRealPathFromURI(uri: Uri): String? {
        val cursor = requireContext().contentResolver.query(uri, null, null, null, null)
        return cursor?.use {
            val idx = it.getColumnIndex(MediaStore.MediaColumns.DATA)
            if (idx != -1) {
                if (it.moveToFirst()) it.getString(idx) else null
            } else null
        }
    }

    /**
     * Scans only a non-null path whose file exists; the completion callback is ignored.
     */
    private fun notifyGallery(imagePath: String?) {
        if (imagePath != null) {
            val file = File(imagePath)
            if (file.exists()) {
                MediaScannerConnection.scanFile(
                    requireContext(), arrayOf(file.toString()), null
                ) { _, _ ->
                }
            }
        }
    }
}
