/*
 * Declares how to check whether an app update can be offered and how to open the store that
 * provides it.
 */
package common.library.mobile.services

import common.library.mobile.services.models.RemoteStoreAlias
import common.library.mobile.services.models.UpdateInfo

import kotlinx.coroutines.flow.Flow

interface InAppUpdatesProvider {

    val updates: Flow<UpdateInfo>

    val remoteStoreAlias: RemoteStoreAlias

    fun launchStore()
}
