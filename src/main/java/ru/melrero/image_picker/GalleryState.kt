/*
 * A sealed state machine for picking an image from the gallery, where each transition method
 * returns the next state rather than mutating the current one. Idle checks the gallery permission
 * and moves to Selection or PermissionsCheck, and PermissionsCheck stays put until its permissions
 * are all granted. Selection either fails on cancel or hands the chosen Uri to Internalization,
 * which ends in Completed.Success with a File or Completed.Fail with a message.
 */
package ru.melrero.image_picker

import android.Manifest
import android.net.Uri
import android.os.Build
import common.library.android.permissions.CheckPermissionManager
import common.library.android.permissions.PermissionsState
import common.library.android.string.RString
import common.library.android.string.rString
import java.io.File
import java.io.IOException
import kotlinx.collections.immutable.persistentSetOf
import ru.melrero.R

sealed class GalleryState {
    data object Idle : GalleryState() {
        // Android 13+ uses the dedicated media permission instead of external storage access
        val galleryPermission: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }

        /**
         * Checks only the single gallery permission, so a grant skips the prompt entirely and
         * returns Selection, while a refusal keeps the NotAllGranted result for later updates.
         */
        fun checkPermissionsAndOpenIfGranted(
            checkPermissionManager: CheckPermissionManager,
        ): GalleryState {
            val permissionsState = PermissionsState.checkSelf(
                checkPermission = checkPermissionManager,
                permissions = persistentSetOf(galleryPermission),
            )
            return when (permissionsState) {
                is PermissionsState.AllGranted -> Selection
                is PermissionsState.NotAllGranted -> PermissionsCheck(permissionsState)
            }
        }
    }

    data class PermissionsCheck(
        val permissionsState: PermissionsState.NotAllGranted,
    ) : GalleryState() {
        /**
         * The caller supplies how the state changes. An AllGranted result advances to Selection;
         * otherwise copy keeps this state with the refreshed permissions, so repeated calls can
         * loop here.
         */
        fun updatePermissionsState(
            action: (PermissionsState.NotAllGranted) -> PermissionsState,
        ): GalleryState {
            return when (val updatedState = action(permissionsState)) {
                is PermissionsState.AllGranted -> Selection
                is PermissionsState.NotAllGranted -> copy(permissionsState = updatedState)
            }
        }
    }

    object Ready : GalleryState() {
        fun open(): Selection = Selection
    }

    object Selection : GalleryState() {
        /**
         * Cancelling counts as a failure, carrying the not-selected message built with a null
         * argument.
         */
        fun cancel(): Completed {
            return Completed.Fail(
                RString.res(R.string.error_file_not_selected, null)
            )
        }

        fun select(image: Uri): Internalization = Internalization(image)
    }

    data class Internalization(val selectedImage: Uri) : GalleryState() {
        fun success(file: File): Completed.Success = Completed.Success(file)
        /**
         * Only IOException gets the I/O message; any other Throwable is reported as an unsupported
         * file format.
         */
        fun fail(error: Throwable): Completed.Fail {
            return Completed.Fail(
                error = (when (error) {
                        is IOException -> R.string.profile_image_picker_error_io
                        else -> R.string.error_unsupported_file_format
                    }).rString,
            )
        }
    }

    /**
     * Final states with no transition methods.
     */
    sealed class Completed : GalleryState() {
        data class Success(val file: File) : Completed()
        data class Fail(val error: RString) : Completed()
    }
}
