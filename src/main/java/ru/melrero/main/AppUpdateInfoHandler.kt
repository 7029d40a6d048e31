package ru.melrero.main

import common.library.mobile.services.models.UpdateInfo

import ru.melrero.app_update.AppUpdateRequestFragment

/** Shows the app update request dialog when an update is available and marks the check as done. */
internal class AppUpdateInfoHandler(private val activity: MainActivity) {

    suspend operator fun invoke(info: UpdateInfo) {
        if (info.isUpdateAvailable) {
            AppUpdateRequestFragment.create(
                info.alias,
                activity.requestCodeAppUpdate,
                activity.bundler,
            ).show(activity.supportFragmentManager, null)
        }
        // This runs whether or not an update is available, so the check is recorded even when no
        // dialog is shown.
        activity.settings.setAppUpdateChecked()
    }
}
