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
                if (++tries % 40 == 0) logOut()?.let(::tap)
                (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true
            }
            tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
            waitFor("the sign-out") { main.kodein.direct.instance<AccountManager>().info == null }
        }
        val offer = { profile()?.view?.findViewById<View>(R.id.authorization_stub_perform) }
        // The profile takes the offer's taps from its resume on; a tab tap the app let pass while settling is made again.
        var waited = 0
        waitFor("the profile's sign-in offer") {
            if (++waited % 40 == 0 && profile() == null) tap(profileTab())
            seen(offer())
        }
        tap(offer()!!)
        waited = 0
        waitFor("the sign-in screen") {
            if (++waited % 40 == 0) offer()?.takeIf(::seen)?.let(::tap)
            main.requireNavController().currentDestination?.id == R.id.authorization
        }
    }

    /** Signs in on the sign-in screen the app shows, as [signIn] does. */
    fun signInOnScreen(main: MainActivity, email: String, password: String) {
        val navigation = main.requireNavController()
        fillSignIn(main, email, password)
        tap(main.findViewById(R.id.authorization_perform))
        val accounts: AccountManager = main.kodein.direct.instance()
        // A tap the form let pass while the app's start was still settling can go unanswered: tapped again,
        // as a person would.
        var waited = 0
        try {
            waitFor("the sign-in") {
                if (++waited % 40 == 0 && navigation.currentDestination?.id == R.id.authorization)
                    main.findViewById<View>(R.id.authorization_perform)?.takeIf { it.isEnabled }?.let(::tap)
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
            if (typed++ % 20 == 0) fields.forEach { (field, text) -> type(field, text) }
            button.isEnabled && fields.all { (field, text) -> "${field.text}" == text }
        }
    }

    /** Whether a person sees [view] (see [notSeen]). */
    fun seen(view: View?): Boolean = view != null && inWindow(view)

    /** Whether a person sees each of [views] and reads them top to bottom in the order given. */
    fun inOrder(vararg views: View): Boolean = views.all(::inWindow) &&
        views.map { IntArray(2).also(it::getLocationOnScreen)[1] }.zipWithNext().all { (above, below) -> above < below }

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

    /** The texts of the rows a list shows, row by row, as a person reads them scrolling it (rows out of the window are skipped). */
    fun rowTexts(list: RecyclerView): List<String> =
        (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { row(list, it)?.let { row -> texts(row).joinToString(" ") } }

    /** Clicks the row of a list that shows [text]. */
    fun clickRow(list: RecyclerView, text: String) = tap(checkNotNull(rowIn(list, text)) { "No row with $text" })

    /**
     * The row a person sees holding [text] in a list under [root], reached by scrolling the list; a row of a list
     * nested in another list's row wins over that row.
     */
    fun rowIn(root: View, text: String): View? = lists(root).firstNotNullOfOrNull { list ->
        (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { position ->
            row(list, position)?.let { row -> rowIn(row, text) ?: row.takeIf { texts(it).any { t -> text in t } } }
        }
    }

    /** The row at [position] of [list], scrolled into the window as a person does; null when it can't be seen. */
    private fun row(list: RecyclerView, position: Int): View? {
        if (!list.isShown) return null
        list.scrollToPosition(position)
        settle()
        return list.findViewHolderForAdapterPosition(position)?.itemView?.takeIf { notSeen(it, content = false) == null }
    }

    /** The shown lists under [root] that no other list holds. */
    private fun lists(root: View): List<RecyclerView> = when {
        !root.isShown -> emptyList()
        root is RecyclerView -> listOf(root)
        root is ViewGroup -> (0 until root.childCount).flatMap { lists(root.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Taps [view] as a person would: scrolled into the window first, it must be seen (see [notSeen]); taps come
     * further apart than the app's throttle window (300 ms of the real clock, which throttleUserInput reads). One not
     * seen yet is waited for, as a person waits for the screen to show it, unless [wait] is false (a row that a newer
     * list replaced is never seen again).
     */
    fun tap(view: View, wait: Boolean = true) {
        if (wait && notSeen(view) != null) runCatching { waitFor("${name(view)} to be seen") { notSeen(view) == null } }
        notSeen(view)?.let { throw AssertionError("A person can't tap ${name(view)}: $it") }
        view.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(350))
        Thread.sleep(350)
    }

    /** Taps the toolbar's item [itemId] of [activity]'s screen, as shown on the toolbar (see [tap]). */
    fun tapMenuItem(activity: android.app.Activity, itemId: Int) =
        tap(checkNotNull(activity.window.decorView.findViewById<View>(itemId)) { "The toolbar shows no item ${activity.resources.getResourceEntryName(itemId)}" })

    /** Types [text] into [field] as a person does: into a field they see (see [notSeen]). */
    fun type(field: TextView, text: String) {
        notSeen(field, content = false)?.let { throw AssertionError("A person can't type into ${name(field)}: $it") }
        field.text = text
    }

    /** Whether a person sees [view] once they have scrolled the screen to it (see [notSeen]). */
    fun inWindow(view: View): Boolean = notSeen(view, content = false) == null

    /** Whether a person reads [text] under [root]: a text view holding it, seen once scrolled to. */
    fun reads(root: View, text: String): Boolean = textViews(root).any { text in it.text && inWindow(it) }

    /**
     * Why a person can't see [view] once the scrolling views that hold it have brought it into view, or null when
     * they can: it must be shown, have a width and a height, lie inside its window and not under the bottom
     * navigation (wholly, or over a third of the window when it is taller), and, with [content], show words, an
     * image or a checkable mark.
     */
    fun notSeen(view: View, content: Boolean = true): String? {
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        settle()
        if (!view.isShown) return "not shown"
        if (view.width == 0 || view.height == 0) return "no size (${view.width}x${view.height})"
        val rect = Rect()
        if (!view.getGlobalVisibleRect(rect)) return "outside the window"
        val navigation = view.rootView.findViewById<View>(R.id.bottom_navigation)
        if (navigation != null && navigation.isShown && !isAncestor(navigation, view)) {
            val bar = Rect().also { navigation.getGlobalVisibleRect(it) }
            if (rect.bottom > bar.top) rect.bottom = bar.top
        }
        if (rect.height() < minOf(view.height, view.rootView.height / 3)) return "only ${rect.height()} of its ${view.height} px in the window, at $rect"
        if (content && !shows(view)) return "shows no words, image or mark"
        return null
    }

    /** Whether [view] draws words, an image or a checkable mark, itself or in a shown child with a size. */
    private fun shows(view: View): Boolean = when (view) {
        is android.widget.CompoundButton -> view.text.isNotBlank() || view.buttonDrawable != null
        is TextView -> view.text.isNotBlank() || (view.text.isEmpty() && !view.hint.isNullOrBlank()) || view.compoundDrawables.any { it != null }
        is android.widget.ImageView -> view.drawable != null
        is ViewGroup -> (0 until view.childCount).map(view::getChildAt).any { it.isShown && it.width > 0 && it.height > 0 && shows(it) }
        else -> view.javaClass != View::class.java
    }

    private fun isAncestor(ancestor: View, view: View): Boolean =
        generateSequence(view) { it.parent as? View }.any { it === ancestor }

    private fun name(view: View): String =
        (if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null)
            ?: (view as? TextView)?.text?.toString() ?: view.javaClass.simpleName

    /** Lets the app lay out what changed. */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    /** The text views in [view], itself included. */
    fun textViews(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The texts a person reads in [view]: its shown text views'. */
    private fun texts(view: View): List<String> = textViews(view).filter { it.isShown }.map { it.text.toString() }
}
