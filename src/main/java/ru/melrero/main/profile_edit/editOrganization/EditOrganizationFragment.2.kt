package ru.melrero.main.profile_edit.editOrganization

import android.app.Activity
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.lifecycle.lifecycleScope
import com.google.android.material.textview.MaterialTextView
import common.library.android.string.rString
import common.library.android.widget.gone
import common.library.android.widget.visible
import java.io.File
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import java.util.Locale
import ru.melrero.R
import ru.melrero.api.error_handler.safeLaunch
import ru.melrero.api.overview.uploadFile
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.databinding.FragmentEditOrganizationBinding
import ru.melrero.databinding.LayoutItemFileBinding

class EditOrganizationFragment : BaseFragment(), HasCustomToolbar {

    private lateinit var binding: FragmentEditOrganizationBinding

    private fun showLoadingFile(
        result: ActivityResult,
        bindingFile: LayoutItemFileBinding,
        bindingAdd: MaterialTextView,
        pathUpdater: (String?, String, String) -> Unit
    ) {
        // A cancelled pick or an empty result leaves the views unchanged.
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let {
                bindingAdd.gone()
                val file: File? = it.data?.let { it1 ->
                    createFileCopy(it1, requireContext())
                }
                // The remove control stays hidden while the upload runs and reappears with the
                // file icon once it completes. On failure the add control is shown again.
                bindingFile.remove.gone()
                bindingFile.root.visible()
                bindingFile.progress.visible()
                bindingFile.icon.setImageResource(R.drawable.ic_close)
                val fileName = it.data?.let { it1 -> getName(it1, requireContext()) }.orEmpty()
                // Bytes shown as megabytes with two decimals, e.g. 1572864 bytes gives "1.50 Мб.".
                // The default locale may print a comma separator instead.
                val fileSize = String.format(
                    Locale.getDefault(),
                    "%.2f",
                    (file?.length() ?: 0L).toFloat() / 1024 / 1024
                ) + " Мб."
                bindingFile.fileName.text = fileName
                bindingFile.fileSize.text = fileSize
                if (file != null) {
                    this@EditOrganizationFragment.lifecycleScope.safeLaunch(
                        errorHandler = {
                            logger.warning { "Failed to upload file." }
                            bindingAdd.visible()
                            messageDisplay.showMessage(R.string.error_file_load_failed.rString)
                        }
                    ) {
                        val filePath = dobroApi.overview().uploadFile(
                            file, (it.data?.let { it1 -> getName(it1, requireContext()) }
                                ?: "file")
                        )
                        // The cache copy is removed only after a successful upload, before the row
                        // switches to its finished state.
                        file.deleteRecursively()
                        bindingFile.progress.gone()
                        bindingFile.remove.visible()
                        bindingFile.icon.setImageResource(R.drawable.ic_file_20)
                        // Hands the uploaded identity back to the caller, together with the same
                        // name and size text shown in the row.
                        pathUpdater.invoke(filePath.identity.unwrap(), fileName, fileSize)
                    }
                }
            }
        }
    }

    /**
     * Copies the picked content URI into cacheDir so the upload can take a File. For "ab.pdf" the
     * prefix is "ab_" and the suffix ".pdf". A name without a dot, such as "readme", gives the
     * suffix ".readme".
     */
    private fun createFileCopy(uri: Uri, context: Context): File {
        // Get the file name from the content resolver.
        val fileName = getName(uri, context)

        // File.createTempFile needs a prefix of at least three characters.
        val tempFile = File.createTempFile(
            /* prefix = */ fileName.substringBeforeLast(".").padEnd(3, '_'),
            /* suffix = */ ".${fileName.substringAfterLast(".")}",
            /* directory = */ context.cacheDir
        )

        // Copy the file content to the location of the temporary file.
        context.contentResolver.openInputStream(uri).use {
            // createTempFile has already made an empty file at this path, so without
            // REPLACE_EXISTING the copy would throw FileAlreadyExistsException.
            Files.copy(it, tempFile.toPath(), StandardCopyOption.REPLACE_EXISTING)
        }
        // Return the File class object.
        return tempFile
    }

    /**
     * Falls back to "file" when the provider returns no cursor. Otherwise it reads DISPLAY_NAME
     * from the first row.
     */
    fun getName(uri: Uri, context: Context): String {
        val fileName: String
        val cursor: Cursor? = context.contentResolver.query(uri, null, null, null, null)
        if (cursor != null) {
            val idx = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            cursor.moveToFirst()
            fileName = cursor.getString(idx)
            cursor.close()
        } else {
            fileName = "file"
        }
        return fileName
    }

    override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar = object : HasCustomToolbar.CustomToolbar(
        fragmentLayout = R.layout.custom_toolbar_with_title_centered,
        navigationIcon = R.drawable.ic_close
    ) {}

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.main__profile_edit, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    @Deprecated("Deprecated in Java")
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.main__profile_edit___save -> { saveOrganization(); true }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEditOrganizationBinding.inflate(layoutInflater, container, false)
        return binding.root
    }
}
