/*
 * Drives the location-permission prompt of the address selector from its current state.
 * handleLocationPermissionState runs for each state it is given and keeps at most one explanation
 * dialog in a shared Ref. In a Choice state with a PermissionsCheck and no search yet, it either
 * requests the permissions directly or shows the dialog. In every other case it closes any held
 * dialog. The dialog's OK button leads to requestOrOpenSettings, which either requests the
 * permissions again or opens the app's settings page. Closing the dialog in any way marks all
 * permissions explained in the fragment's state.
 */
package ru.melrero.address_selector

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

internal fun AddressSelectorFragment.handleLocationPermissionState(
    permissionDialog: Ref.ObjectRef<Dialog?>,
    scope: CoroutineScope,
    state: AddressSelectorState,
) {
    when (state) {
        is AddressSelectorState.Choice -> {
            when (val locationPermissionState = state.locationPermissionState) {
                is LocationPermissionState.PermissionsCheck -> {
                    // The prompt appears only while the query is empty and no search has been
                    // triggered. Once the user types or searches, the else branch closes any open
                    // dialog.
                    if (
                        state.searchQuery.isEmpty()
                        && !wasSearchQueryTriggered
                    ) {
                        val permissionsState = locationPermissionState.permissionsState
                        // Once all denied permissions are marked explained, which the dismiss
                        // listener below does, the request goes straight out and no dialog is
                        // kept.
                        if (permissionsState.isAllDeniedExplained) {
                            // начинаем запрос
                            permissionsState.requestDeniedOnce(
                                checkPermissionManager,
                                locationRequestCode
                            )
                            dismissPermissionDialog(permissionDialog)
                        } else {
                            // показываем диалог с объяснением, можно ли запросить, или
                            // придётся идти в настройки
                            if (permissionDialog.element == null) {
                                // The null check means repeated emissions of the same state do not
                                // stack dialogs. Only dismissPermissionDialog clears the Ref, so a
                                // new dialog appears only after the old one is closed.
                                permissionDialog.element = requireContext().dialog {
                                    message(R.string.location__dialog_text.rText)
                                        .okButton {
                                            requestOrOpenSettings(
                                                permissionsState,
                                                this@handleLocationPermissionState,
                                                scope,
                                                permissionDialog
                                            )
                                        }
                                        .cancelButton {
                                            dismissPermissionDialog(permissionDialog)
                                        }
                                        .cancellable()
                                }
                                permissionDialog.element?.let { d ->
                                    d.setOnDismissListener {
                                        this@handleLocationPermissionState.state.sendWhen<AddressSelectorState.Choice> { current ->
                                            current.updateLocationPermissionsState { permission ->
                                                if (permission is LocationPermissionState.PermissionsCheck)
                                                    // Only a PermissionsCheck is changed; any other
                                                    // permission state passes through as it is.
                                                    permission.updatePermissionsState { it.markAllExplained() }
                                                else permission
                                            }
                                        }
                                    }
                                    d.show()
                                }
                            }
                        }
                    } else {
                        dismissPermissionDialog(permissionDialog)
                    }
                }
                else -> dismissPermissionDialog(permissionDialog)
            }
        }
        else -> dismissPermissionDialog(permissionDialog)
    }
}

/**
 * Called from the dialog's OK button. It chooses between the system permission request and the
 * app's settings page.
 */
private fun requestOrOpenSettings(
    permissionsState: PermissionsState.NotAllGranted,
    fragment: AddressSelectorFragment,
    scope: CoroutineScope,
    permissionDialog: Ref.ObjectRef<Dialog?>,
) {
    // Checks each location permission separately, building a new CheckPermissionFragmentManager
    // for each one.
    val shouldExplain =
        LocationPermissionState.Idle.locationPermissions.map { permission ->
            CheckPermissionFragmentManager(fragment).shouldExplain(permission)
        }
    // If at least one permission still needs explaining, the permissions are requested again. If
    // none do, the user is sent to settings.
    if (shouldExplain.any { it }) {
        // запрашиваем ещё раз
        dismissPermissionDialog(permissionDialog)
        permissionsState.requestDenied(
            fragment.checkPermissionManager,
            fragment.locationRequestCode
        )
    } else {
        // идём в настройки приложения
        dismissPermissionDialog(permissionDialog)
        // Opens the system details page for this app's package. The result comes back under
        // locationPermissionFromSettingsRequestCode, which keeps it apart from
        // locationRequestCode.
        Intent(
            android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", fragment.requireActivity().packageName, null)
        )
            .let { intent ->
                fragment.startActivityForResult(
                    intent,
                    fragment.locationPermissionFromSettingsRequestCode
                )
            }
    }
}

/**
 * Closes the held dialog, if any, and forgets it, so a later check can show it afresh.
 */
private fun dismissPermissionDialog(permissionDialog: Ref.ObjectRef<Dialog?>) {
    permissionDialog.element?.dismiss()
    permissionDialog.element = null
}
