package ru.melrero.main.profile

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import common.library.android.intent.bundler.Bundler
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Shadows.shadowOf
import ru.melrero.R
import ru.melrero.api.account.AccountManager
import ru.melrero.api.settings.Environment
import ru.melrero.main.MainActivity
import ru.melrero.main.profile.personal.PersonalProfileFragment
import ru.melrero.main.search.SearchTab
import ru.melrero.main.search.volunteers.VolunteersSearchFragment
import ru.melrero.main.vacancies.VacanciesSteps
import ru.melrero.main.vacancies.VacanciesSteps.tap
import ru.melrero.main.vacancies.VacanciesSteps.type
import ru.melrero.start.AppStart
import stubs.server.BackendServer
import stubs.server.User

/** The steps the profile part's job tests take through the app. */
object ProfileSteps {

    /** The main screen, as a person reaches it: the first launch onboards, the next one opens it. */
    fun openMain(): MainActivity {
        AppStart.chooseEnvironment(Environment.testCleartext)
        AppStart.open(AppStart.launch())
        return AppStart.open(AppStart.launch()) as MainActivity
    }

    /** A volunteer the server knows, with a confirmed email, who has seen the donor onboarding; gives their id. */
    fun volunteer(server: BackendServer, firstName: String, esia: Boolean = false): Long = server.state.read {
        val user = User(nextId(), "${firstName.lowercase()}@mail.ru", PASSWORD, now()).apply {
            emailConfirmed = true
            modalSettings.addProperty("mp_donationModal", true)
            esiaConfirmed = esia
            profile.add("fio", JsonObject().apply {
                addProperty("first_name", firstName)
                addProperty("last_name", "Иванова")
            })
            profile.addProperty("birthday", "1995-05-05T00:00:00+00:00")
        }
        users += user
        user.id
    }

    /** Signs in on the app's sign-in screen as the volunteer with this first name. */
    fun signIn(main: MainActivity, firstName: String) =
        ru.melrero.main.vacancies.VacanciesSteps.signIn(main, "${firstName.lowercase()}@mail.ru", PASSWORD)

    /** Opens the profile tab of the bottom navigation. */
    fun openProfile(main: MainActivity) {
        tapTab(main, R.id.main_profile_me)
        // The profile's taps are dropped until it has loaded, and act on the profile it holds: the signed-in one's.
        val signedIn = main.kodein.direct.instance<AccountManager>().info?.identity?.unwrap()
        waitFor("the profile") {
            main.shows(R.id.profile_name) && (current(main) as PersonalProfileFragment).viewModel.profileState.value.data?.id?.unwrap().let { it != null && it == signedIn }
        }
    }

    /**
     * Finds the volunteer with this first name as a person does: the home tab's search field, the search
     * screen's volunteers tab, the name typed; gives the row the search shows (a tap opens their profile).
     * On the search screen already (back from a profile it opened), it only types the name.
     */
    fun searchVolunteer(main: MainActivity, firstName: String): View {
        if (main.requireNavController().currentDestination?.id != R.id.main_search) {
            tapTab(main, R.id.main_overview)
            waitFor("the home screen") { main.shows(R.id.search) }
            tap(main.view(R.id.search))
            waitFor("the search") { main.requireNavController().currentDestination?.id == R.id.main_search }
            val tabs = main.view<TabLayout>(R.id.search_types_tabs)
            tap(tabs.getTabAt(SearchTab.Volunteers.ordinal)!!.view)
            waitFor("the volunteers tab") { tabs.selectedTabPosition == SearchTab.Volunteers.ordinal }
        }
        // The screen reads only a focused field.
        waitFor("the search field") { main.shows(R.id.search_query) }
        main.view<TextView>(R.id.search_query).apply {
            requestFocus()
            type(this, firstName)
        }
        // The tab takes a row's tap once it has settled (resumed); a tap before that is dropped.
        waitFor("$firstName found") { main.rowWith(firstName).isShown && current(main).childFragmentManager.fragments.any { it is VolunteersSearchFragment && it.isResumed } }
        return main.rowWith(firstName)
    }

    /**
     * Switches to the account with this title through the profile's account menu, as a person taps: the
     * profile tab, its change-profile button once the loaded profile has put the account in the menu, then
     * the account's entry.
     */
    fun chooseAccount(main: MainActivity, title: String) {
        tapTab(main, R.id.main_profile_me)
        waitFor("the account $title in the menu") {
            (current(main) as PersonalProfileFragment).run { binding.toolbar.profileMeChangeProfile.isShown && popupMenu.menu.children.any { it.title == title } }
        }
        val profile = current(main) as PersonalProfileFragment
        tap(profile.binding.toolbar.profileMeChangeProfile)
        val menu = shadowOf(profile.popupMenu)
        waitFor("the account menu") { menu.isShowing }
        menu.onMenuItemClickListener.onMenuItemClick(profile.popupMenu.menu.children.first { it.title == title })
        idle()
    }

    /** Taps the bottom navigation's [tab] (its item's id), as a person does. */
    fun tapTab(main: MainActivity, tab: Int) = tap(main.findViewById<BottomNavigationView>(R.id.bottom_navigation).findViewById(tab))

    /** The fragment the main screen's navigation shows. */
    fun current(main: MainActivity): Fragment =
        main.supportFragmentManager.findFragmentById(R.id.navigation_host_container)!!.childFragmentManager.primaryNavigationFragment!!

    /** The app's bundler, which its screens' navigation takes. */
    fun bundler(main: MainActivity): Bundler = main.kodein.direct.instance()

    /** Sends a request to the backend replacement as the volunteer with this token would from another device. */
    fun call(server: BackendServer, method: String, path: String, token: String, body: String = ""): HttpResponse<String> =
        HttpClient.newHttpClient().send(
            HttpRequest.newBuilder(URI("http://127.0.0.1:${server.port}/$path"))
                .method(method, HttpRequest.BodyPublishers.ofString(body))
                .header("Authorization", "Bearer $token")
                .header("Content-Type", "application/json")
                .build(),
            HttpResponse.BodyHandlers.ofString()
        )

    /** Posts [json] to the backend replacement as a client without a session would; gives the answer's status. */
    fun post(server: BackendServer, path: String, json: String): Int {
        val connection = URL("http://127.0.0.1:${server.port}/$path").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(json.toByteArray()) }
        return connection.responseCode
    }

    /** An access token of the volunteer, as their own device would hold. */
    fun tokenOf(server: BackendServer, userId: Long): String =
        server.state.read { issueTokens(user(userId)!!).get("access_token").asString }

    /**
     * Runs the main looper until [condition] holds, letting the backend's answers arrive (45 s at most);
     * a view the condition looks for that isn't there yet counts as not holding.
     */
    fun waitFor(what: String, condition: () -> Boolean) =
        ru.melrero.main.vacancies.VacanciesSteps.waitFor(what) { runCatching(condition).getOrDefault(false) }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun Activity.shows(id: Int): Boolean = findViewById<View>(id)?.isShown == true

    /** Whether the view is shown and, scrolled to as a person would, laid out inside the window. */
    fun Activity.sees(id: Int): Boolean = findViewById<View>(id)?.let(VacanciesSteps::inWindow) == true

    /** Whether a view holding [text] is shown and, scrolled to as a person would, laid out inside the window. */
    fun Activity.sees(text: String): Boolean = window.decorView.textViews().any { it.text.contains(text) && VacanciesSteps.inWindow(it) }

    fun Activity.shows(text: String): Boolean = window.decorView.textViews().any { it.isShown && it.text.contains(text) }

    fun <T : View> Activity.view(id: Int): T = findViewById(id)

    /** The list row a person sees holding [text] (see [VacanciesSteps.rowIn]). */
    fun Activity.rowWith(text: String): View = checkNotNull(window.decorView.rowWith(text)) { "No row with $text" }

    fun View.rowWith(text: String): View? = VacanciesSteps.rowIn(this, text)

    /** The text view under this view that reads [text] (a button too). */
    fun View.withText(text: String): TextView = textViews().first { it.text.toString() == text }

    private fun View.textViews(): List<TextView> = when (this) {
        is TextView -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).textViews() }
        else -> emptyList()
    }

    private const val PASSWORD = "secret123"
}
