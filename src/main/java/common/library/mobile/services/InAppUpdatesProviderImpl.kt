/*
 * Checks Google Play for an app update through the Play Core update manager and opens the app's
 * Play listing, both using the Activity it was given; the reported alias is always GooglePlay.
 */
package common.library.mobile.services

import android.app.Activity
import android.net.Uri

import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

import common.library.android.intent.newTask
import common.library.android.intent.tryStartActivityBy
import common.library.android.intent.view
import common.library.mobile.services.models.RemoteStoreAlias
import common.library.mobile.services.models.UpdateInfo

import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.tasks.await

class InAppUpdatesProviderImpl(
    private val activity: Activity,
) : InAppUpdatesProvider {

    /**
     * This is a cold flow: each collection creates a manager, awaits one info query and emits one
     * value, and a failed query throws to the collector.
     */
    override val updates = flow {
        val manager = AppUpdateManagerFactory.create(activity)
        val info = manager.appUpdateInfo.await()

        val isUpdateAvailable = info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
        // Only flexible updates count, so an available update that allows just the immediate type
        // is reported as unavailable.
        val isUpdateTypeAllowed = info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)

        emit(
            UpdateInfo(
                isUpdateAvailable = isUpdateAvailable && isUpdateTypeAllowed,
                alias = remoteStoreAlias,
            )
        )
    }

    override fun launchStore() {
        activity.tryStartActivityBy {
            it.view(Uri.parse("https://play.google.com/store/apps/details?id=${activity.packageName}")).newTask()
        }
    }

    override val remoteStoreAlias = RemoteStoreAlias.GooglePlay
}
