/*
 * Turns the vacancy screen's location permission state into side effects: either a repeated
 * permission request or an explanation dialog. The caller owns a Ref that holds the current
 * dialog, so repeated calls with the same state show at most one dialog. When the state leaves
 * PermissionsCheck, or the screen leaves Displaying, any open dialog is dismissed and the ref is
 * cleared. Closing the dialog sends a state update that marks all permissions explained.
 */
package ru.melrero.main.vacancy

import android.app.Dialog
import common.library.android.dialog.cancelButton
import common.library.android.dialog.dialog
import common.library.android.dialog.okButton
import common.library.android.permissions.checkPermissionManager
import common.library.android.string.rText
import kotlin.jvm.internal.Ref
import ru.melrero.R
import ru.melrero.main.vacancy.states.VacancyState

internal fun handleLocationPermissionState(
    fragment: VacancyFragment,
    dialog: Ref.ObjectRef<Dialog?>,
    vacancyState: VacancyState
) {
    when (vacancyState) {
        is VacancyState.Displaying -> {
            when (val locationPermissionState = vacancyState.locationPermissionState) {
                is LocationPermissionState.PermissionsCheck -> {
                    val permissionsState = locationPermissionState.permissionsState
                    // Once every denied permission has been explained, the request is made again
                    // with the fragment's check-in request code, and any open dialog is closed.
                    if (permissionsState.isAllDeniedExplained) {
                        permissionsState.requestDeniedOnce(
                            fragment.checkPermissionManager,
                            fragment.locationCheckInRequestCode
                        )
                        dismissPermissionDialog(dialog)
                    } else if (dialog.element == null) {
                        dialog.element = fragment.requireContext().dialog {
                            message(R.string.vacancy_check_in_permission_explain.rText)
                                .okButton {
                                    dismissPermissionDialog(dialog)
                                }.cancelButton {
                                    dismissPermissionDialog(dialog)
                                }.cancellable()
                        }.apply {
                            // Both buttons dismiss the dialog, so this listener runs for ok,
                            // cancel and a cancelling dismissal alike. Each of these marks all
                            // permissions explained in the current state.
                            setOnDismissListener {
                                fragment.state.sendWhen<VacancyState.Displaying> { current ->
                                    current.updateLocationPermissionsState(locationPermissionState.checkInMode) { permission ->
                                        if (permission is LocationPermissionState.PermissionsCheck)
                                            permission.updatePermissionsState { it.markAllExplained() }
                                        else permission
                                    }
                                }
                            }
                            show()
                        }
                    }
                }
                else -> {
                    dismissPermissionDialog(dialog)
                }
            }
        }
        else -> {
            dismissPermissionDialog(dialog)
        }
    }
}

/**
 * Also works on an empty ref, where dismiss is skipped; clearing the ref lets the next pass create
 * a new dialog.
 */
private fun dismissPermissionDialog(dialog: Ref.ObjectRef<Dialog?>) {
    dialog.element?.dismiss()
    dialog.element = null
}
