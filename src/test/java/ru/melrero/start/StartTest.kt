/*
 * Checks how the splash routes by launch history: it starts the backend replacement, picks the
 * cleartext test environment before the app is created, then launches twice and expects onboarding
 * in LoginActivity first and the overview in MainActivity second.
 */
package ru.melrero.start

import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import ru.melrero.R
import ru.melrero.api.settings.Environment
import ru.melrero.login.LoginActivity
import ru.melrero.main.MainActivity

/** The splash leads to onboarding on the first launch, to the main screen on later ones. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class StartTest {

    @Test
    fun firstLaunchOnboardsAndALaterOneOpensTheMainScreen() = AppStart.startBackend().use {
        AppStart.chooseEnvironment(Environment.testCleartext)

        val login = AppStart.open(AppStart.launch()) as LoginActivity
        assertEquals(R.id.login__onboarding, login.requireNavController().currentDestination?.id)

        // This second launch shares the app, its preferences and the backend with the first, which
        // is what makes it a later launch rather than a first one.
        val main = AppStart.open(AppStart.launch()) as MainActivity
        assertEquals(R.id.main_overview, main.requireNavController().currentDestination?.id)
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        // isShown is true only when the view and all its ancestors are visible and attached to a
        // window.
        assertTrue(tabs.isShown)
        assertEquals(R.id.main_overview, tabs.selectedItemId)
    }
}
