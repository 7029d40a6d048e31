package ru.melrero.login.onboarding

import android.app.Dialog
import common.library.android.dialog.cancelButton
import common.library.android.dialog.dialog
import common.library.android.dialog.okButton
import common.library.android.permissions.checkPermissionManager
import common.library.android.string.rText
import kotlin.jvm.internal.Ref

// Reflects the location-permission state in the UI: either prompt the user directly
// or show an explanation dialog before asking.
internal fun handleLocationPermissionState(
    state: OnboardingLocationState,
    fragment: OnboardingLocationFragment,
    permissionDialog: Ref.ObjectRef<Dialog?>,
) {
    if (state is OnboardingLocationState.Input) {
        state.locationPermissionState.let { locationPermissionState ->
            if (locationPermissionState is LocationPermissionState.PermissionsCheck) {
                val permissionsState = locationPermissionState.permissionsState
                if (permissionsState.isAllDeniedExplained()) {
                    // The explanation was already shown; ask again.
                    permissionsState.requestDeniedOnce(
                        checkPermissionManager = fragment.checkPermissionManager,
                        requestCode = fragment.locationRequestCode
                    )
                    // The explanation is no longer needed once the request is made.
                    dismissPermissionDialog(permissionDialog)
                } else if (permissionDialog.element == null) {
                    // Show the explanation dialog once.
                    permissionDialog.element = dialog(fragment.requireContext()) {
                        message(ru.melrero.R.string.onboarding_location_auto_permission.rText)
                            .okButton { dismissPermissionDialog(permissionDialog) }
                            .cancelButton { dismissPermissionDialog(permissionDialog) }
                            .cancellable()
                    }.also {
                        // Any dismissal (OK, cancel, back or dismissPermissionDialog) marks
                        // everything explained, so the next PermissionsCheck takes the request
                        // branch instead of reopening the dialog.
                        it.setOnDismissListener {
                            locationPermissionState.updatePermissionsState { granted -> granted.markAllExplained() }
                        }
                        it.show()
                    }
                }
            } else {
                // Leaving PermissionsCheck closes any open dialog and clears the ref, so a later
                // check can show it afresh.
                dismissPermissionDialog(permissionDialog)
            }
        }
    } else {
        dismissPermissionDialog(permissionDialog)
    }
}

// Dismisses the explanation dialog, if shown, and forgets it.
private fun dismissPermissionDialog(permissionDialog: Ref.ObjectRef<Dialog?>) {
    // Dismissing fires the dismiss listener set above, which sets the explained marks.
    permissionDialog.element?.dismiss()
    // A null ref is what lets a new dialog be created.
    permissionDialog.element = null
}
