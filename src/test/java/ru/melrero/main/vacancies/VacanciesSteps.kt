package ru.melrero.main.vacancies

import android.content.DialogInterface
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import common.library.android.intent.bundler.Bundler
import java.time.Duration
import java.time.Instant
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.melrero.api.account.AccountManager
import ru.melrero.R
import ru.melrero.main.MainActivity
import ru.melrero.main.profile.personal.PersonalProfileFragment
import ru.melrero.start.AppStart
import stubs.server.BackendServer
import stubs.server.User

/** The steps the vacancies part's job tests take through the app. */
object VacanciesSteps {

    /** The main screen, as a person reaches it: the first launch onboards, the next one opens it. */
    fun openMain(): MainActivity {
        AppStart.open(AppStart.launch())
        return AppStart.open(AppStart.launch()) as MainActivity
    }

    /** A volunteer the server knows, with a confirmed email, who has seen the donor onboarding; gives their id. */
    fun volunteer(server: BackendServer, email: String, password: String, firstName: String, id: Long? = null): Long = server.state.read {
        val user = User(id ?: nextId(), email, password, now()).apply {
            emailConfirmed = true
            modalSettings.addProperty("mp_donationModal", true)
            profile.add("fio", com.google.gson.JsonObject().apply {
                addProperty("first_name", firstName)
                addProperty("last_name", "Иванова")
            })
        }
        users += user
        user.id
    }

    /**
     * Signs in as a visitor does: the Profile tab's sign-in offer, then the sign-in screen with the email and
     * password given (it closes itself once the account is saved), then back to the tab they were on.
     */
    fun signIn(main: MainActivity, email: String, password: String) {
        val tab = main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId
        openSignIn(main)
        signInOnScreen(main, email, password)
        if (tab != R.id.main_profile_me) tap(main.findViewById<BottomNavigationView>(R.id.bottom_navigation).findViewById(tab))
    }

    /**
     * Opens the sign-in screen as a visitor does: taps the Profile tab, then the sign-in offer it shows. One who is
     * signed in signs out first: the profile's log-out button, and yes to its question.
     */
    fun openSignIn(main: MainActivity) {
        val profileTab = { main.findViewById<BottomNavigationView>(R.id.bottom_navigation).findViewById<View>(R.id.main_profile_me) }
        tap(profileTab())
        val profile = { runCatching { current(main) as? PersonalProfileFragment }.getOrNull()?.takeIf { it.isResumed } }
        if (main.kodein.direct.instance<AccountManager>().info != null) {
            // From a screen the profile opened, they go back to it; its taps are dropped until it has loaded.
            val logOut = { main.findViewById<View>(R.id.profile_me_log_out)?.takeIf { seen(it) && current(main).isResumed } }
            var tries = 0
            waitFor("the profile's log-out button") {
                if (++tries % 40 == 0) main.onBackPressedDispatcher.onBackPressed()
                logOut() != null
            }
            tap(logOut()!!)
            tries = 0
            waitFor("the question") {
                if (++tries % 40 == 0) logOut()?.performClick()
                (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true
            }
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            waitFor("the sign-out") { main.kodein.direct.instance<AccountManager>().info == null }
        }
        val offer = { profile()?.view?.findViewById<View>(R.id.authorization_stub_perform) }
        // The profile takes the offer's taps from its resume on; a tab tap the app let pass while settling is made again.
        var waited = 0
        waitFor("the profile's sign-in offer") {
            if (++waited % 40 == 0 && profile() == null) profileTab().performClick()
            seen(offer())
        }
        tap(offer()!!)
        waited = 0
        waitFor("the sign-in screen") {
            if (++waited % 40 == 0) offer()?.performClick()
            main.requireNavController().currentDestination?.id == R.id.authorization
        }
    }

    /** Signs in on the sign-in screen the app shows, as [signIn] does. */
    fun signInOnScreen(main: MainActivity, email: String, password: String) {
        val navigation = main.requireNavController()
        fillSignIn(main, email, password)
        main.findViewById<View>(R.id.authorization_perform).performClick()
        val accounts: AccountManager = main.kodein.direct.instance()
        // A tap the form let pass while the app's start was still settling can go unanswered: tapped again,
        // as a person would.
        var waited = 0
        try {
            waitFor("the sign-in") {
                if (++waited % 40 == 0 && navigation.currentDestination?.id == R.id.authorization)
                    main.findViewById<View>(R.id.authorization_perform)?.takeIf { it.isEnabled }?.performClick()
                accounts.info != null && navigation.currentDestination?.id != R.id.authorization
            }
        } catch (timeout: IllegalStateException) {
            throw IllegalStateException("${timeout.message}: at ${navigation.currentDestination?.id?.let(main.resources::getResourceEntryName)} " +
                "(${current(main).let { "$it ${it.lifecycle.currentState} ${(it as? ru.melrero.authorization.AuthorizationFragment)?.state?.flow?.value}" }}), account ${accounts.info != null}, " +
                "button on ${main.findViewById<View>(R.id.authorization_perform)?.isEnabled}, toast ${org.robolectric.shadows.ShadowToast.getTextOfLatestToast()}", timeout)
        }
    }

    /** Types the email and password into the sign-in screen the app shows, until its button is on. */
    fun fillSignIn(main: MainActivity, email: String, password: String) {
        // The form follows its fields from the screen's resume on.
        waitFor("the sign-in screen") { current(main).isResumed && main.findViewById<View>(R.id.authorization_email)?.isShown == true }
        // The button is off in the layout.
        typeUntilOn(main.findViewById(R.id.authorization_perform), main.findViewById<TextView>(R.id.authorization_email) to email,
            main.findViewById<TextView>(R.id.authorization_password) to password)
    }

    /**
     * Types each text into its field until the form's [button] is on with the fields still holding them. A form
     * takes the typed values in the background; one that (re)starts following its fields after they were typed
     * misses them, and one that fills its fields from its first state late empties them, so they are typed again.
     */
    fun typeUntilOn(button: View, vararg fields: Pair<TextView, String>) {
        var typed = 0
        waitFor("the filled form") {
            if (typed++ % 20 == 0) fields.forEach { (field, text) -> field.text = text }
            button.isEnabled && fields.all { (field, text) -> "${field.text}" == text }
        }
    }

    /** Whether a person sees [view]: shown, and laid out inside the window. */
    fun seen(view: View?): Boolean = view != null && view.isShown && Rect().let { view.getGlobalVisibleRect(it) && !it.isEmpty }

    /** The fragment the main screen's navigation shows. */
    fun current(main: MainActivity): Fragment =
        main.supportFragmentManager.findFragmentById(R.id.navigation_host_container)!!.childFragmentManager.primaryNavigationFragment!!

    /** The app's bundler, which its screens' navigation takes. */
    fun bundler(main: MainActivity): Bundler = main.kodein.direct.instance()

    /** Runs the main looper until [condition] holds, letting the backend's answers arrive. */
    fun waitFor(what: String, condition: () -> Boolean) {
        val end = Instant.now().plusSeconds(45)
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return
            check(Instant.now().isBefore(end)) { "Timed out waiting for $what" }
            Thread.sleep(50)
        }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The texts of the views a list shows, row by row (laid out first). */
    fun rowTexts(list: RecyclerView): List<String> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { texts(list.getChildAt(it)).joinToString(" ") }
    }

    /** Clicks the row of a list that shows [text]. */
    fun clickRow(list: RecyclerView, text: String) {
        rowTexts(list)
        tap((0 until list.childCount).map(list::getChildAt).first { text in texts(it).joinToString(" ") })
    }

    /**
     * Taps [view] as a person would: taps come further apart than the app's throttle window (300 ms of
     * the real clock, which throttleUserInput reads).
     */
    fun tap(view: View) {
        view.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(350))
        Thread.sleep(350)
    }

    /**
     * Whether a person sees [view] whole once they have scrolled the screen to it (a scrolling view that holds it
     * brings it into view): shown, and laid out inside its window.
     */
    fun inWindow(view: View): Boolean {
        view.requestRectangleOnScreen(android.graphics.Rect(0, 0, view.width, view.height), true)
        val rect = android.graphics.Rect()
        val window = view.rootView.let { android.graphics.Rect(0, 0, it.width, it.height) }
        return view.isShown && view.getGlobalVisibleRect(rect) && rect.height() == view.height && window.contains(rect)
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
