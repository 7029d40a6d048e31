/*
 * Reacts to location permission states by requesting permissions or by showing one explanation
 * dialog, which is tracked in the shared permissionDialog reference. On a PermissionsCheck whose
 * denied permissions are all explained, it requests the denied ones and closes any open dialog.
 * Otherwise it shows a dialog. The dialog's OK button re-requests when the system can still
 * explain at least one location permission, and otherwise opens the app's settings screen for a
 * result. Dismissing the dialog updates the state through markAllExplained. Every other state only
 * closes the dialog.
 */
package ru.melrero.main.events

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import common.library.android.dialog.cancelButton
import common.library.android.dialog.dialog
import common.library.android.dialog.okButton
import common.library.android.permissions.CheckPermissionFragmentManager
import common.library.android.permissions.checkPermissionManager
import common.library.android.string.rText

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.R
import ru.melrero.login.onboarding.LocationPermissionState

internal class LocationPermissionCollector(
    private val fragment: EventsFragment,
    private val permissionDialog: Ref.ObjectRef<Dialog>,
    private val scope: CoroutineScope
) : FlowCollector<LocationPermissionState> {

    override suspend fun emit(value: LocationPermissionState) {
        // States are handled in arrival order on the collecting coroutine. Every state other than
        // PermissionsCheck falls to the else branch and closes any tracked dialog.
        when (value) {

            is LocationPermissionState.PermissionsCheck -> {

                // This state is captured by the OK button lambda, so the button acts on the state
                // from this emission even if later states arrive while the dialog is open.
                val permissionsState = value.permissionsState

                // When true, the dialog is skipped entirely and the request goes straight to the
                // system.
                when (permissionsState.isAllDeniedExplained) {
                    true -> {
                        // Uses locationRequestCode, which keeps this result apart from the
                        // settings request below, since that one uses
                        // locationPermissionFromSettingsRequestCode.
                        permissionsState.requestDeniedOnce(
                            checkPermission = fragment.checkPermissionManager,
                            requestCode = fragment.locationRequestCode
                        )
                        // Closes a dialog left over from an earlier emission, because the request
                        // path never shows one.
                        fragment.dismissPermissionDialog(permissionDialog)
                    }

                    // A new dialog is built only when none is tracked. Repeated PermissionsCheck
                    // emissions while a dialog is open are ignored, so at most one dialog is on
                    // screen.
                    false ->
                        if (permissionDialog.element == null) {
                            // The dialog is stored in the shared ref, so later emissions and
                            // dismissPermissionDialog can find it.
                            permissionDialog.element = fragment.requireContext().dialog {
                                message(
                                    R.string.location__dialog_text.rText
                                ).okButton {

                                    // Ask again if the system may still ask for some permission, otherwise open the app settings
                                    if (
                                        LocationPermissionState.Idle.locationPermissions
                                            .map { permission ->
                                                CheckPermissionFragmentManager(fragment)
                                                    .shouldExplain(permission)
                                            }
                                            .any { permissionExplained -> permissionExplained }
                                    ) {
                                        // Each button path calls dismissPermissionDialog before
                                        // doing anything else with the permissions.
                                        fragment.dismissPermissionDialog(permissionDialog)
                                        // At least one permission can still be explained, so the
                                        // denied permissions are requested again with the same
                                        // request code.
                                        permissionsState.requestDenied(
                                            checkPermission = fragment.checkPermissionManager,
                                            requestCode = fragment.locationRequestCode
                                        )
                                    } else {
                                        fragment.dismissPermissionDialog(permissionDialog)

                                        // No location permission can be explained any more, so
                                        // this app's details page in system settings is opened.
                                        // Its result returns with
                                        // locationPermissionFromSettingsRequestCode.
                                        fragment.startActivityForResult(
                                            Intent(
                                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                                Uri.fromParts(
                                                    "package",
                                                    fragment.requireActivity().packageName, null
                                                )
                                            ),
                                            fragment.locationPermissionFromSettingsRequestCode
                                        )
                                    }
                                }.cancelButton {
                                    // Cancel only closes the dialog and makes no permission
                                    // request.
                                    fragment.dismissPermissionDialog(permissionDialog)
                                }.cancellable()
                            }.apply {

                                // Fires on any dismissal of this dialog, including a back-press
                                // cancel, and replaces the state with the old state's
                                // markAllExplained result.
                                setOnDismissListener {
                                    value.updatePermissionsState { oldState ->
                                        oldState.markAllExplained()
                                    }
                                }

                                // The dialog is shown only after the dismiss listener is attached,
                                // so no dismissal skips the state update.
                                show()
                            }
                        }
                }
            }

            else -> fragment.dismissPermissionDialog(permissionDialog)
        }
    }
}
