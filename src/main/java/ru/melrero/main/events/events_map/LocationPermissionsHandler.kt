/*
 * Drives the location permission prompt from the events map screen state. It is invoked with a
 * state; while a permission check is pending and no map object is selected, it either requests the
 * permissions again directly or shows a single rationale dialog. Any other state closes that
 * dialog. The open dialog is kept in a shared ObjectRef, so repeated invocations reuse it instead
 * of stacking dialogs. OK asks the system again or opens the app settings, and any dismissal sends
 * a state update that calls markAllExplained.
 */
package ru.melrero.main.events.events_map

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import common.library.android.dialog.cancelButton
import common.library.android.dialog.dialog
import common.library.android.dialog.okButton
import common.library.android.permissions.CheckPermissionFragmentManager
import common.library.android.permissions.PermissionsState
import common.library.android.permissions.checkPermissionManager
import common.library.android.string.rText
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import ru.melrero.R
import ru.melrero.login.onboarding.LocationPermissionState

/**
 * The element of permissionDialog holds the dialog that is currently shown, or null; it is set
 * when a dialog is shown and cleared on every dismiss path here.
 */
internal class LocationPermissionsHandler(
    private val fragment: EventsMapFragment,
    private val permissionDialog: Ref.ObjectRef<Dialog?>,
    private val scope: CoroutineScope
) {
    operator fun invoke(state: EventsMapState) {
        when (state) {
            is EventsMapState.Processing -> {
                val locationPermissionState = state.locationPermissionState
                when {
                    // While a map object is selected, the prompt is held back and control falls to
                    // the else branch, which closes the dialog.
                    locationPermissionState is LocationPermissionState.PermissionsCheck && state.selectedMapObject == null -> {
                        val locationPermissionsNotGranted = locationPermissionState.permissionsState
                        // markAllExplained is what the dismiss listener below applies; in this
                        // branch the request goes straight to the system and any rationale dialog
                        // is closed.
                        if (locationPermissionsNotGranted.isAllDeniedExplained) {
                            locationPermissionsNotGranted.requestDeniedOnce(
                                fragment.checkPermissionManager,
                                fragment.locationRequestCode
                            )
                            dismissPermissionDialog(permissionDialog)
                        } else {
                            // Stops a second dialog from being created when the same state is
                            // handled again while one is still open.
                            if (permissionDialog.element == null) {
                                val dialog = fragment.requireContext().dialog {
                                    message(R.string.location__dialog_text.rText)
                                        .okButton {
                                            requestLocationPermissionsOrSettings(
                                                locationPermissionsNotGranted,
                                                fragment,
                                                scope,
                                                permissionDialog
                                            )
                                        }
                                        .cancelButton {
                                            dismissPermissionDialog(permissionDialog)
                                        }
                                        .cancellable()
                                }
                                // Fires on OK, Cancel, back, or a dismiss from the handler,
                                // because each of these paths calls dismiss; it changes only a
                                // Processing state whose permission state is PermissionsCheck.
                                dialog.setOnDismissListener {
                                    fragment.state.sendWhen<EventsMapState.Processing> { current ->
                                        current.updateLocationPermissionsState { permission ->
                                            if (permission is LocationPermissionState.PermissionsCheck)
                                                permission.updatePermissionsState { it.markAllExplained() }
                                            else permission
                                        }
                                    }
                                }
                                dialog.show()
                                // Stored after show so that the guard above and
                                // dismissPermissionDialog can find this dialog.
                                permissionDialog.element = dialog
                            }
                        }
                    }
                    else -> {
                        dismissPermissionDialog(permissionDialog)
                    }
                }
            }
            else -> {
                dismissPermissionDialog(permissionDialog)
            }
        }
    }

    /**
     * Does nothing more than clear the reference when no dialog is open; clearing it lets a later
     * PermissionsCheck state show a new dialog.
     */
    private fun dismissPermissionDialog(permissionDialog: Ref.ObjectRef<Dialog?>) {
        permissionDialog.element?.dismiss()
        permissionDialog.element = null
    }

    private fun requestLocationPermissionsOrSettings(
        granted: PermissionsState.NotAllGranted,
        fragment: EventsMapFragment,
        scope: CoroutineScope,
        permissionDialog: Ref.ObjectRef<Dialog?>
    ) {
        // One flag per location permission, true where the fragment manager reports that a
        // rationale should be shown.
        val checks = LocationPermissionState.Idle.locationPermissions
            .map { CheckPermissionFragmentManager(fragment).shouldExplain(it) }
        // If any permission still reports a rationale, the denied permissions are requested again;
        // otherwise the user is sent to the app details settings page.
        if (checks.any { it }) {
            dismissPermissionDialog(permissionDialog)
            granted.requestDenied(
                fragment.checkPermissionManager,
                fragment.locationRequestCode
            )
        } else {
            dismissPermissionDialog(permissionDialog)
            // The "package" URI with this app's own package name opens its settings page; the
            // result comes back under locationPermissionFromSettingsRequestCode.
            Intent(
                android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", fragment.requireActivity().packageName, null)
            )
                .let { fragment.startActivityForResult(it, fragment.locationPermissionFromSettingsRequestCode)}
        }
    }
}
