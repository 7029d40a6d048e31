/*
 * Holds the result of one update check, together with the store it came from.
 */
package common.library.mobile.services.models

data class UpdateInfo(
    val isUpdateAvailable: Boolean,
    val alias: RemoteStoreAlias,
)
