package ru.melrero.login.onboarding

import common.library.android.permissions.PermissionsState

// Resets the "explained" marks of the permissions that are not granted yet.
internal val ResetExplainedPermissions =
    { notAllGranted: PermissionsState.NotAllGranted -> notAllGranted.resetExplained() }
