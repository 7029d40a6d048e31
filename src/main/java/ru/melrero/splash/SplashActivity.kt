/*
 * Shows a full-screen splash layout, sends a show event to both the analytics and metric managers,
 * and on first install reports which store the app came from. After a three-second pause in the
 * activity's lifecycle scope, it removes an account that has no info, counts the launch, and opens
 * the login screen on the first launch or the main screen otherwise. All managers are injected
 * through Kodein.
 */
package ru.melrero.splash

import android.app.Activity
import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope

import common.library.android.BasicActivity
import common.library.android.intent.intent
import common.library.mobile.services.InAppUpdatesProvider
import common.library.mobile.services.InAppUpdatesProviderImpl
import common.library.mobile.services.models.RemoteStoreAlias

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

import ru.melrero.R
import ru.melrero.api.account.AccountManager
import ru.melrero.api.analytics.AnalyticManager
import ru.melrero.api.metric.MetricManager
import ru.melrero.api.settings.Settings
import ru.melrero.login.LoginActivity
import ru.melrero.main.MainActivity

class SplashActivity : BasicActivity({
    bind<InAppUpdatesProvider>() with singleton { InAppUpdatesProviderImpl(it as Activity) }
}) {

    private val accountManager: AccountManager by instance()

    private val settings: Settings by instance()

    private val firebaseAnalyticManager: AnalyticManager by instance()

    private val metricManager: MetricManager by instance()

    // Resolved lazily from the singleton bound in the block passed to BasicActivity.
    private val inAppUpdatesProvider: InAppUpdatesProvider by instance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // go full screen settings
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN)

        setContentView(R.layout.activity_splash)

        firebaseAnalyticManager.sendSimpleEvent("show_splash")
        metricManager.sendSimpleEvent("show_splash")

        // report the store the app was installed from, only on first install
        if (settings.isFirstInstall()) {
            // Any store other than these three sends no install event.
            when (inAppUpdatesProvider.remoteStoreAlias) {
                RemoteStoreAlias.GooglePlay -> metricManager.sendSimpleEvent("google_play_install")
                RemoteStoreAlias.RuStore -> metricManager.sendSimpleEvent("ru_store_install")
                RemoteStoreAlias.AppGallery -> metricManager.sendSimpleEvent("app_gallery_install")
                else -> {}
            }
        }
        // Called after the first-install check, so that check still sees the state from before
        // this launch.
        settings.setWasInstalled()
        lifecycleScope.launch {
            // lifecycleScope is cancelled when the activity is destroyed, so leaving within these
            // 3000 ms skips the account cleanup, the launch count and the navigation.
            delay(3000)

            // remove account if its info is missing
            if (accountManager.info == null) accountManager.removeAccount()

            // The count is raised before isFirstLaunch is asked, so this launch is already counted
            // when the first launch is judged.
            settings.incrementLaunchesCount()
            if (settings.isFirstLaunch()) {
                startActivity(intent { it.explicit(this@SplashActivity, LoginActivity::class) })
            } else {
                startActivity(intent { it.explicit(this@SplashActivity, MainActivity::class) })
            }
        }
    }
}
