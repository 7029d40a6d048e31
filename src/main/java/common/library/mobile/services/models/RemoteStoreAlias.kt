/*
 * Identifies which app store an update check or store launch targets.
 */
package common.library.mobile.services.models

enum class RemoteStoreAlias {
    GooglePlay, RuStore, AppGallery
}
