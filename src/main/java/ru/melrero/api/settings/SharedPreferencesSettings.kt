/*
 * Persists app settings in one SharedPreferences store. Launch, install, cleartext and posts
 * values are read and written directly, while environment choice, one-time UI flags and named
 * feature flags are grouped into three nested helpers. Each helper gets the store wrapped by
 * withPrefix with its own prefix string, so their keys stay apart. Every read passes a default, so
 * an absent key still yields a defined value. Every write goes through the androidx edit
 * extension, one key per call. incrementLaunchesCount, setAppUpdateChecked and isAppUpdateShown
 * share the launchesCount value.
 */
package ru.melrero.api.settings

import android.content.SharedPreferences

import androidx.core.content.edit

import common.library.android.shared_preferences.withPrefix
import common.library.core.lazyGet

import ru.melrero.domain.UserId

internal class SharedPreferencesSettings(
  private val preferences: SharedPreferences,
  private val defaultEnvironment: Environment
) : Settings {

  /**
   * Each helper is delegated to lazyGet, so the wrapped preferences object is built on first
   * access, not in the constructor.
   */
  override val environment: Settings.EnvironmentSettings by lazyGet {
    EnvironmentSettings(preferences.withPrefix("environment__"), defaultEnvironment)
  }

  override val flags : Settings.FlagsSettings by lazyGet {
    FlagsSettings(preferences.withPrefix("flag__"))
  }

  override val features : Settings.FeatureSettings by lazyGet {
    FeatureSettings(preferences.withPrefix("feature__"))
  }

  override fun isFirstLaunch(): Boolean {
    // The default is true, so a fresh install reports a first launch until setWasLaunched stores
    // false.
    return preferences.getBoolean(isFirstLaunch, true)
  }

  override fun setWasLaunched() {
    preferences.edit {
      putBoolean(isFirstLaunch, false)
    }
  }

  /**
   * The new value is computed from a separate read before the edit. For example, a stored 3
   * becomes 4, and an absent key is read as 0 and becomes 1.
   */
  override fun incrementLaunchesCount() {
    val currentCount = preferences.getInt(launchesCount, 0)
    preferences.edit {
      putInt(launchesCount, currentCount + 1)
    }
  }

  /**
   * This records the current launch number under "appUpdateCheck". isAppUpdateShown then compares
   * against it, so the check counts as done only for the launch in which this was called.
   */
  override fun setAppUpdateChecked() {
    val currentCount = preferences.getInt(launchesCount, 0)
    preferences.edit {
      putInt(appUpdateLaunchNum, currentCount)
    }
  }

  override fun isAppUpdateShown(): Boolean {
    // With launchesCount 5 after setAppUpdateChecked, this returns true until
    // incrementLaunchesCount makes it 6. On an empty store both reads give 0, so it also returns
    // true.
    val currentCount = preferences.getInt(launchesCount, 0)
    return currentCount == preferences.getInt(appUpdateLaunchNum, 0)
  }

  override fun isCleartextMode(): Boolean {
    return preferences.getBoolean(isCleartextMode, false)
  }

  override fun setCleartextMode(isHttp: Boolean) {
    preferences.edit {
      putBoolean(isCleartextMode, isHttp)
    }
  }

  override fun isFirstInstall(): Boolean {
    return preferences.getBoolean(isFirstInstall, true)
  }

  override fun setWasInstalled() {
    preferences.edit {
      putBoolean(isFirstInstall, false)
    }
  }

  override fun isPostsBadgeShown(): Boolean {
    // The default is true: the badge reads as shown until setPostsBadgeShown(false) is stored.
    return preferences.getBoolean(isPostsBadgeShown, true)
  }

  override fun setPostsBadgeShown(isShown: Boolean) {
    preferences.edit {
      putBoolean(isPostsBadgeShown, isShown)
    }
  }

  override fun isPostsScreenShown(): Boolean {
    return preferences.getBoolean(isPostsScreenShown, false)
  }

  override fun setPostsScreenWasShown() {
    preferences.edit {
      putBoolean(isPostsScreenShown, true)
    }
  }

  private class EnvironmentSettings(
    private val preferences: SharedPreferences,
    private val defaultEnvironment: Environment
  ) : Settings.EnvironmentSettings {

    /**
     * The contains check lets get return null when nothing was ever stored. When the key exists,
     * the default passed to getInt is never used. The result of findPredefined is returned as it
     * is, so it may be null as well.
     */
    override fun get(): Environment? {
      return if (preferences.contains(fieldCurrent)) {
        Environment.findPredefined(
          EnvironmentId.restore(preferences.getInt(fieldCurrent, defaultEnvironment.identity.unwrap()))
        )
      } else {
        null
      }
    }

    /**
     * Unlike get, an absent key falls back to the default environment's id. If findPredefined
     * gives null for the stored id, defaultEnvironment is returned instead.
     */
    override fun getOrDefault(): Environment {
      return Environment.findPredefined(
        EnvironmentId.restore(preferences.getInt(fieldCurrent, defaultEnvironment.identity.unwrap()))
      ) ?: defaultEnvironment
    }

    override fun set(value: Environment) {
      preferences.edit {
        putInt(fieldCurrent, value.identity.unwrap())
      }
    }

    /**
     * This stores the default's id explicitly, so get afterwards takes the contains branch instead
     * of returning null.
     */
    override fun setDefault() {
      set(defaultEnvironment)
    }

    companion object {
      /**
       * This is the only key in the environment-prefixed store and holds the unwrapped environment
       * id as an int.
       */
      private const val fieldCurrent = "current"
    }
  }

  private class FlagsSettings(
    private val preferences: SharedPreferences,
  ) : Settings.FlagsSettings {

    override fun wasHomeFragmentShown(): Boolean {
      return preferences.getBoolean(wasHomeFragmentShown, false)
    }

    override fun setHomeFragmentShown(wasShown: Boolean) {
      preferences.edit {
        putBoolean(wasHomeFragmentShown, wasShown)
      }
    }

    override fun wereHomeFragmentSettingsShown(): Boolean {
      return preferences.getBoolean(wasHomeFragmentSettingsShown, false)
    }

    override fun setHomeFragmentSettingsShown(wasShown: Boolean) {
      preferences.edit {
        putBoolean(wasHomeFragmentSettingsShown, wasShown)
      }
    }

    override fun wasHomeLocationRequested(): Boolean {
      return preferences.getBoolean(wasHomeLocationRequested, false)
    }

    override fun setHomeLocationRequested(wasRequested: Boolean) {
      preferences.edit {
        putBoolean(wasHomeLocationRequested, wasRequested)
      }
    }

    override fun wasSearchFragmentShown(): Boolean {
      return preferences.getBoolean(wasSearchFragmentShown, false)
    }

    override fun setSearchFragmentShown(wasShown: Boolean) {
      preferences.edit {
        putBoolean(wasSearchFragmentShown, wasShown)
      }
    }

    override fun wasSearchLocationRequested(): Boolean {
      return preferences.getBoolean(wasSearchLocationRequested, false)
    }

    override fun setSearchLocationRequested(wasRequested: Boolean) {
      preferences.edit {
        putBoolean(wasSearchLocationRequested, wasRequested)
      }
    }

    override fun wasLocationSelectedByUser(): Boolean {
      return preferences.getBoolean(wasLocationSelectedByUser, false)
    }

    override fun setLocationSelectedByUser(wasSelected: Boolean) {
      preferences.edit {
        putBoolean(wasLocationSelectedByUser, wasSelected)
      }
    }

    override fun wasDonorOnboardingShown(): Boolean {
      return preferences.getBoolean(wasDonorOnboardingShown, false)
    }

    override fun setDonorOnboardingShown(wasShown: Boolean) {
      preferences.edit {
        putBoolean(wasDonorOnboardingShown, wasShown)
      }
    }

    override fun isProfileUpdated(): Boolean {
      return preferences.getBoolean(profileUpdatedKey, false)
    }

    override fun setProfileUpdated(profileUpdated: Boolean) {
      preferences.edit {
        putBoolean(profileUpdatedKey, profileUpdated)
      }
    }

    override fun setNotificationPermissionAlertShown(wasShown: Boolean) {
      preferences.edit {
        putBoolean(wasNotificationPermissionAlertShown, wasShown)
      }
    }

    override fun wasNotificationPermissionAlertShown(): Boolean {
      return preferences.getBoolean(wasNotificationPermissionAlertShown, false)
    }

    override fun setMarathonPopupShown(wasShown: Boolean) {
      preferences.edit {
        putBoolean(
          wasMarathonPopupShown,
          wasShown
        )
      }
    }

    override fun wasMarathonPopupShown(): Boolean =
      preferences.getBoolean(wasMarathonPopupShown, false)

    /**
     * The count is kept per user: the key is the base name, an underscore, then userId.unwrap().
     * An unset key reads as 0.
     */
    override fun getInternationalAwardSeason6PopupShownCount(userId: UserId): Int =
      preferences.getInt(internationalAwardSeason6PopupShownCountKey(userId), 0)

    override fun setInternationalAwardSeason6PopupShownCount(
      userId: UserId,
      count: Int
    ) {
      preferences.edit {
        putInt(internationalAwardSeason6PopupShownCountKey(userId), count)
      }
    }

    override fun getInternationalAwardSeason6PopupFirstShownAt(userId: UserId): Long? {
      val key = internationalAwardSeason6PopupFirstShownAtKey(userId)
      // The contains check separates "never shown" (null) from any stored timestamp, including 0.
      return if (preferences.contains(key)) preferences.getLong(key, 0L) else null
    }

    override fun setInternationalAwardSeason6PopupFirstShownAt(
      userId: UserId,
      shownAtMillis: Long
    ) {
      preferences.edit {
        putLong(
          internationalAwardSeason6PopupFirstShownAtKey(userId),
          shownAtMillis
        )
      }
    }

    // Keys are stored per user
    private fun internationalAwardSeason6PopupShownCountKey(userId: UserId): String =
      "${internationalAwardSeason6PopupShownCount}_${userId.unwrap()}"

    private fun internationalAwardSeason6PopupFirstShownAtKey(userId: UserId): String =
      "${internationalAwardSeason6PopupFirstShownAt}_${userId.unwrap()}"

    companion object {
      /**
       * These strings are the stored key names, with or without the leading underscore. Renaming
       * one makes values already saved under the old name unreadable.
       */
      private const val wasHomeFragmentShown = "_wasHomeFragmentShown"
      private const val wasHomeFragmentSettingsShown = "_wasHomeFragmentSettingsShown"
      private const val wasHomeLocationRequested = "_wasHomeLocationRequested"
      private const val wasSearchFragmentShown = "_wasSearchFragmentShown"
      private const val wasSearchLocationRequested = "_wasSearchLocationRequested"
      private const val wasLocationSelectedByUser = "_wasLocationSelectedByUser"
      private const val wasDonorOnboardingShown = "wasDonorOnboardingShown"
      private const val profileUpdatedKey = "isProfileUpdated"
      private const val wasNotificationPermissionAlertShown = "wasNotificationPermissionAlertShown"
      private const val wasMarathonPopupShown = "wasMarathonPopupShown"
      private const val internationalAwardSeason6PopupShownCount =
        "internationalAwardSeason6PopupShownCount"
      private const val internationalAwardSeason6PopupFirstShownAt =
        "internationalAwardSeason6PopupFirstShownAt"
    }
  }

  private class FeatureSettings(
    private val preferences: SharedPreferences,
  ) : Settings.FeatureSettings {
    /**
     * The caller's flagName is used directly as the key inside the feature-prefixed store, so any
     * string is accepted. A flag never set reads as false.
     */
    override fun setFeatureFlag(
      flagName: String,
      enabled: Boolean
    ) {
      preferences.edit { putBoolean(flagName, enabled) }
    }

    override fun getFeatureFlag(flagName: String): Boolean =
      preferences.getBoolean(flagName, false)
  }

  companion object {
    /**
     * These strings are the persisted key names. Note that appUpdateLaunchNum is saved under
     * "appUpdateCheck". Changing any of them leaves earlier stored values behind under the old
     * key.
     */
    private const val isFirstLaunch = "isFirstLaunch"
    private const val launchesCount = "launchesCount"
    private const val appUpdateLaunchNum = "appUpdateCheck"
    private const val isCleartextMode = "isCleartextMode"
    private const val isFirstInstall = "_isFirstInstall"
    private const val isPostsBadgeShown = "_isPostsBadgeShown"
    private const val isPostsScreenShown = "isPostsScreenShown"
  }
}
