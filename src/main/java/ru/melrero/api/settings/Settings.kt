/*
 * Declares the app's settings. Top-level methods cover launch and install bookkeeping, cleartext
 * mode, the app update check and the posts badge and screen. Three nested interfaces group the
 * environment choice, the one-time screen and popup flags, and the feature flag values. Most
 * topics come as a getter paired with a setter, so a new setting is declared here and implemented
 * by the store.
 */
package ru.melrero.api.settings

import ru.melrero.domain.UserId

/**
 * The app's own settings: the chosen environment, one-time flags, feature flags and launch
 * bookkeeping.
 */
interface Settings {
    val environment: EnvironmentSettings

    val flags: FlagsSettings

    val features: FeatureSettings

    fun isFirstLaunch(): Boolean

    fun setWasLaunched()

    fun incrementLaunchesCount()

    fun setAppUpdateChecked()

    fun isAppUpdateShown(): Boolean

    fun isCleartextMode(): Boolean

    fun setCleartextMode(isHttp: Boolean)

    fun isFirstInstall(): Boolean

    fun setWasInstalled()

    fun isPostsBadgeShown(): Boolean

    fun setPostsBadgeShown(isShown: Boolean)

    fun isPostsScreenShown(): Boolean

    fun setPostsScreenWasShown()

    interface EnvironmentSettings {
        // get may return null, while getOrDefault always returns an environment, so callers that
        // need one use getOrDefault.
        fun get(): Environment?

        fun getOrDefault(): Environment

        fun set(value: Environment)

        fun setDefault()
    }

    interface FlagsSettings {
        fun wasHomeFragmentShown(): Boolean

        fun setHomeFragmentShown(wasShown: Boolean)

        fun wereHomeFragmentSettingsShown(): Boolean

        fun setHomeFragmentSettingsShown(wasShown: Boolean)

        fun wasHomeLocationRequested(): Boolean

        fun setHomeLocationRequested(wasRequested: Boolean)

        fun wasSearchFragmentShown(): Boolean

        fun setSearchFragmentShown(wasShown: Boolean)

        fun wasSearchLocationRequested(): Boolean

        fun setSearchLocationRequested(wasRequested: Boolean)

        fun wasLocationSelectedByUser(): Boolean

        fun setLocationSelectedByUser(wasSelected: Boolean)

        fun wasDonorOnboardingShown(): Boolean

        fun setDonorOnboardingShown(wasShown: Boolean)

        fun isProfileUpdated(): Boolean

        fun setProfileUpdated(profileUpdated: Boolean)

        fun setNotificationPermissionAlertShown(wasShown: Boolean)

        fun wasNotificationPermissionAlertShown(): Boolean

        fun setMarathonPopupShown(wasShown: Boolean)

        fun wasMarathonPopupShown(): Boolean

        /**
         * The award popup count and first-shown time are kept per user; all the other flags here
         * take no user.
         */
        fun getInternationalAwardSeason6PopupShownCount(userId: UserId): Int

        fun setInternationalAwardSeason6PopupShownCount(userId: UserId, count: Int)

        /**
         * A null result means no time is recorded for that user; the setter takes the time in
         * milliseconds.
         */
        fun getInternationalAwardSeason6PopupFirstShownAt(userId: UserId): Long?

        fun setInternationalAwardSeason6PopupFirstShownAt(userId: UserId, shownAtMillis: Long)
    }

    interface FeatureSettings {
        fun setFeatureFlag(flagName: String, enabled: Boolean)

        /**
         * Flags are looked up by their name string, so the name given to setFeatureFlag must match
         * exactly.
         */
        fun getFeatureFlag(flagName: String): Boolean
    }
}
