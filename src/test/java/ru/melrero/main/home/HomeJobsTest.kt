package ru.melrero.main.home

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.reflect.TypeToken
import common.library.android.intent.bundler.Bundler
import kotlinx.collections.immutable.persistentSetOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowToast
import ru.melrero.R
import ru.melrero.api.settings.Environment
import ru.melrero.api.settings.Settings
import ru.melrero.domain.CategoryId
import ru.melrero.main.MainActivity
import ru.melrero.main.about.SelectMarketDialogFragment
import ru.melrero.main.organizations.targeted_help.TargetedHelpOrganizationsRequest
import ru.melrero.main.search.JobSteps
import ru.melrero.main.search.JobSteps.currentFragment
import ru.melrero.main.search.JobSteps.destination
import ru.melrero.main.search.JobSteps.reads
import ru.melrero.main.search.JobSteps.rowWith
import ru.melrero.main.search.JobSteps.sees
import ru.melrero.main.search.JobSteps.shows
import ru.melrero.main.search.events.map.EventsSearchMapFragment
import ru.melrero.main.vacancies.VacanciesSteps
import ru.melrero.main.vacancies.VacanciesSteps.waitFor
import ru.melrero.start.AppStart
import stubs.server.BackendServer
import stubs.server.FormField
import stubs.server.KbBlock
import stubs.server.addBanner
import stubs.server.addCenterService
import stubs.server.addCourse
import stubs.server.addDobroCenter
import stubs.server.addEvent
import stubs.server.addHelpOrganization
import stubs.server.addJournalArticle
import stubs.server.addKbArticle
import stubs.server.addKbCategory
import stubs.server.addKbSection
import stubs.server.addNotification
import stubs.server.addOrganization
import stubs.server.addVacancy
import stubs.server.centerRequestsOf

/**
 * The home feed and its services (centers, courses, journal), the knowledge base, targeted
 * help, notifications and their settings, about and rating, the update request and web pages, the
 * environment switcher and the media viewer. Each starts from the splash, against what the test put
 * on the backend replacement.
 */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyLoad.ON)
class HomeJobsTest {

    @Test
    fun theFeedShowsTheServersEventsAndOrganizersAndABannerOpensItsEventOrElseAWebPage() = AppStart.startBackend().use { server ->
        val event = server.state.addEvent("Субботник в парке")
        val large = server.state.addEvent("Ярмарка добрых дел на Волге")
        server.state.read { records("events").single { it.json.get("id").asLong == large }.json.addProperty("large", true) }
        server.state.addVacancy("Раздача еды")
        server.state.addOrganization("Фонд «Добрые руки»")
        server.state.addBanner("Субботник", "https://dobro.example/event/$event")
        server.state.addBanner("Новости", "https://dobro.example/news")
        val main = JobSteps.startMain()
        waitFor("the feed") { main.shows("Субботник в парке") }
        // The large event's card is drawn in the primary colour behind its white title, which stands out from it.
        val largeCard = { VacanciesSteps.rowIn(main.findViewById(R.id.list_recommended_events), "Ярмарка добрых дел на Волге") }
        waitFor("the large event") { largeCard() != null }
        val largeTitle = largeCard()!!.findViewById<TextView>(R.id.title)
        assertTrue(largeTitle.currentTextColor == android.graphics.Color.WHITE && readable(largeTitle) && main.getColor(R.color.color_primary) in drawn(largeTitle))

        // The organizers of the server's organizations, and all of them a tap away.
        val allOrganizers = main.findViewById<View>(R.id.organizers).findViewById<View>(R.id.show_all)
        waitFor("the organizers") { main.shows("Фонд «Добрые руки»") && VacanciesSteps.inWindow(allOrganizers) }
        // The feed reads top to bottom: the search field above the events, each block's heading above its rows.
        val organizers = main.findViewById<View>(R.id.organizers)
        assertTrue(top(main.findViewById(R.id.search)) < top(main.findViewById(R.id.list_actual)) &&
            VacanciesSteps.reads(organizers, main.getString(R.string.home_organizers)) && top(organizers.findViewById(R.id.title)) < top(organizers.findViewById(R.id.list_organizers)))
        VacanciesSteps.tap(allOrganizers)
        waitFor("the organizations") { main.destination() == R.id.main__organizations && main.shows("Фонд «Добрые руки»") }
        main.onBackPressedDispatcher.onBackPressed()
        waitFor("the feed again") { main.destination() == R.id.main_overview }

        // Each banner shows its picture; a link to /event/<id> opens that event in the app (a vacancy of no event beside it).
        waitFor("the banners' pictures") { (0..1).all { (banner(main, it) as? ImageView)?.drawable != null } }
        VacanciesSteps.tap(banner(main, 0)!!)
        waitFor("the event") { main.destination() == R.id.main__event && main.shows("Субботник в парке") }
        main.onBackPressedDispatcher.onBackPressed()
        waitFor("the feed again") { main.destination() == R.id.main_overview }
        // Any other link opens as a web page.
        waitFor("the banners again") { banner(main, 1) != null }
        VacanciesSteps.tap(banner(main, 1)!!)
        waitFor("the web page") { main.destination() == R.id.SimpleWebViewFragment }
        assertEquals("https://dobro.example/news", VacanciesSteps.current(main).arguments?.getString("URL"))
    }

    @Test
    fun aBannersLinkWithAQueryOpensThatPage() = AppStart.startBackend().use { server ->
        server.state.addBanner("Новости", "https://dobro.example/news?id=7")
        val main = JobSteps.startMain()
        waitFor("the banner's picture") { (banner(main, 0) as? ImageView)?.drawable != null }
        VacanciesSteps.tap(banner(main, 0)!!)
        waitFor("the web page") { main.destination() == R.id.SimpleWebViewFragment }
        // The page asked for keeps its own query; the app's mark joins it.
        assertEquals("https://dobro.example/news?id=7&utm_source=mobile_app", shadowOf(main.findViewById<android.webkit.WebView>(R.id.web_view)).lastLoadedUrl)
    }

    @Test
    fun aVolunteerSignsUpForACentersServiceWithItsFormAndTheChosenCenter() = AppStart.startBackend().use { server ->
        val center = server.state.addDobroCenter("Добро.Центр Москва", "Москва", 55.75, 37.61)
        server.state.addCenterService("Юридическая консультация", "Поможем с документами", listOf(center),
            listOf(FormField("text", "Ваш вопрос", required = true), FormField("checkbox", "Нужен переводчик")))
        val main = JobSteps.startMain()
        // The feed's first visit asks for notifications and location: refused.
        refusePermissions(main)
        val userId = VacanciesSteps.volunteer(server, "anna@mail.ru", "secret123", "Анна")
        server.state.read { user(userId)!!.profile.add("settlement", catalog.location("Москва")) }
        signInFromTheFeed(main)

        openService(main, R.string.dobro_centers_title)
        waitFor("the centers") { main.destination() == R.id.main_dobro_center && main.shows("Юридическая консультация") }
        VacanciesSteps.tap(main.rowWith("Юридическая консультация"))
        waitFor("the details") { main.shows("Поможем с документами") && main.findViewById<View>(R.id.submit).isEnabled }
        VacanciesSteps.tap(main.findViewById(R.id.submit))
        waitFor("the form") { main.shows("Ваш вопрос") }
        // Each field's label stands above it.
        main.rowWith("Ваш вопрос").let { assertTrue(VacanciesSteps.reads(it, "Ваш вопрос") && top(it.findViewById(R.id.title)) < top(editTextIn(it))) }
        // An optional checkbox reads its caption without the required mark.
        assertEquals("Нужен переводчик", main.rowWith("Нужен переводчик").findViewById<CheckBox>(R.id.check_box).text.toString())

        // The terms not accepted: the code refuses with "fill in the fields".
        VacanciesSteps.tap(main.findViewById(R.id.next))
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == main.getString(R.string.fields_required) }
        listOf(R.id.terms_of_use, R.id.public_processing, R.id.portal_rules, R.id.processing, R.id.sending_service_request)
            .forEach { VacanciesSteps.tap(main.findViewById<View>(it).findViewById<CheckBox>(R.id.check_box)) }
        VacanciesSteps.type(editTextIn(main.rowWith("Ваш вопрос")), "Как оформить опеку?")
        VacanciesSteps.tap(main.findViewById(R.id.next))
        waitFor("the map") { main.destination() == R.id.main__dobro_center_map }
        // Location refused: the map starts from the settlement of the volunteer's profile.
        waitFor("the location request") { shadowOf(main).lastRequestedPermission?.requestedPermissions?.contains(Manifest.permission.ACCESS_FINE_LOCATION) == true }
        refusePermissions(main)
        waitFor("the rationale") { latestDialog()?.isShowing == true }
        VacanciesSteps.tap(latestDialog()!!.getButton(android.content.DialogInterface.BUTTON_NEUTRAL))

        val items = main.findViewById<RecyclerView>(R.id.map_items)
        waitFor("the centers on the map") { VacanciesSteps.rowTexts(items).any { "Добро.Центр Москва" in it } }
        VacanciesSteps.clickRow(items, "Добро.Центр Москва")
        VacanciesSteps.tap(main.findViewById(R.id.select))
        waitFor("the confirmation") { main.destination() == R.id.main__dobro_center_map_confirm }
        VacanciesSteps.tap(dialogView(main).findViewById<View>(R.id.confirm))
        waitFor("the success") { main.destination() == R.id.main__dobro_center_success }

        val request = server.state.centerRequestsOf(userId).single()
        assertEquals(center, request.get("dobroCenter").asLong)
        assertTrue(request.getAsJsonObject("formData").entrySet().any { it.value.asString == "Как оформить опеку?" })
    }

    @Test
    fun coursesAskAVisitorToSignInAndOpenTheChosenCourseForAVolunteer() = AppStart.startBackend().use { server ->
        server.state.addCourse("Основы волонтёрства", "Базовый", "Первый курс")
        val advanced = server.state.addCourse("Волонтёр-медик", "Продвинутый", "Для медиков")
        val main = JobSteps.startMain()

        // A visitor gets the sign-in offer; cancelling it goes back to the feed.
        openService(main, R.string.courses_all_title)
        waitFor("the sign-in offer") { latestDialog()?.isShowing == true && main.getString(R.string.authorization_not_authorized_title) in texts(latestDialog()!!.window!!.decorView) }
        VacanciesSteps.tap(latestDialog()!!.getButton(android.content.DialogInterface.BUTTON_NEGATIVE))
        waitFor("the feed") { main.destination() == R.id.main_overview }

        VacanciesSteps.volunteer(server, "anna@mail.ru", "secret123", "Анна")
        signInFromTheFeed(main)
        openService(main, R.string.courses_all_title)
        waitFor("the courses") { main.shows("Основы волонтёрства") && main.shows("Волонтёр-медик") }
        // Scrolled, the toolbar takes its colour under its title, which stays readable on it.
        dragUp(main.findViewById(R.id.list))
        val title = VacanciesSteps.textViews(main.findViewById(R.id.application_toolbar)).single { it.text == main.getString(R.string.courses_all_title) }
        waitFor("the toolbar's colour") { title.currentTextColor == android.graphics.Color.BLACK }
        assertTrue(readable(title))
        // So does its back arrow.
        assertTrue(readable(main.findViewById<android.view.ViewGroup>(R.id.application_toolbar).let { bar -> (0 until bar.childCount).map(bar::getChildAt).first { it is android.widget.ImageButton } }))
        assertTrue(main.rowWith("Волонтёр-медик").findViewById<View>(R.id.home_course_item_button).reads(main.getString(R.string.course_open)))
        VacanciesSteps.tap(main.rowWith("Волонтёр-медик").findViewById<View>(R.id.home_course_item_button))
        waitFor("the course page") { main.destination() == R.id.webView }
        assertTrue(VacanciesSteps.current(main).arguments!!.getString("URL")!!.endsWith("/courses/$advanced/"))
    }

    @Test
    fun theJournalAndTheKnowledgeBaseShowTheServersArticles() = AppStart.startBackend().use { server ->
        server.state.addJournalArticle("Как стать волонтёром", "https://journal.example/first", 5)
        server.state.addJournalArticle("Истории добра", "https://journal.example/second", 3)
        val category = server.state.addKbCategory("Волонтёрам")
        val section = server.state.addKbSection(category, "Как начать")
        val article = server.state.addKbArticle(section, "Первые шаги", "С чего начать", listOf(KbBlock("text", "Зарегистрируйтесь на сайте"),
            KbBlock("imageSlider", "http://images.example/kb/1.png http://images.example/kb/2.png http://images.example/kb/3.png")))
        val main = JobSteps.startMain()

        // The first article is the large card, the rest are listed; a tap opens its page.
        openService(main, R.string.home_journal_title)
        waitFor("the journal") { main.shows("Как стать волонтёром") && main.shows("Истории добра") }
        VacanciesSteps.tap(main.findViewById(R.id.image_article))
        waitFor("the article page") { main.destination() == R.id.SimpleWebViewFragment }
        assertEquals("https://journal.example/first", VacanciesSteps.current(main).arguments?.getString("URL"))

        VacanciesSteps.volunteer(server, "anna@mail.ru", "secret123", "Анна")
        VacanciesSteps.signIn(main, "anna@mail.ru", "secret123")
        tapTab(main, R.id.main_about)
        waitFor("about") { main.shows(R.id.knowledge_base) }
        VacanciesSteps.tap(main.findViewById(R.id.knowledge_base))
        waitFor("the sections") { main.shows("Как начать") }
        waitFor("the section's icon") { VacanciesSteps.notSeen(main.rowWith("Как начать").findViewById(R.id.logo)) == null }
        VacanciesSteps.tap(main.rowWith("Как начать"))
        waitFor("the section") { main.destination() == R.id.knowledgeBaseSectionFragment && main.shows("Первые шаги") }
        VacanciesSteps.tap(main.rowWith("Первые шаги").findViewById<View>(R.id.delails))
        waitFor("the article") { main.destination() == R.id.KnowledgeBaseArticleFragment && main.shows("Зарегистрируйтесь на сайте") }

        // The toolbar likes the article and shares its link.
        waitFor("the likes") { main.findViewById<TextView>(R.id.profile_knowledge_base_like_count)?.let { VacanciesSteps.seen(it) && it.text == "0" } == true }
        VacanciesSteps.tap(main.findViewById(R.id.profile_knowledge_base_like_count))
        waitFor("the like") { main.findViewById<TextView>(R.id.profile_knowledge_base_like_count).text == "1" }
        VacanciesSteps.tap(main.findViewById(R.id.profile_knowledge_base_share))
        waitFor("the share") { shadowOf(main).peekNextStartedActivity() != null }
        assertTrue(sentText(shadowOf(main).nextStartedActivity).endsWith("/kb/article/$article"))
        // The slider's second picture, swiped to and tapped, opens the viewer at it.
        val pictures = main.findViewById<ViewPager2>(R.id.images_pager).apply { currentItem = 1 }
        val second = { (pictures.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(1)?.itemView }
        waitFor("the second picture") { second()?.let { VacanciesSteps.notSeen(it) == null } == true }
        VacanciesSteps.tap(second()!!)
        waitFor("the viewer") { main.destination() == R.id.media_viewer_image_pager && VacanciesSteps.reads(main.findViewById(R.id.media_viewer_toolbar), main.getString(R.string.media_viewer_images_pager_count, 2, 3)) }
        main.onBackPressedDispatcher.onBackPressed()

        // Search finds by title; a query nothing matches lists nothing.
        main.onBackPressedDispatcher.onBackPressed()
        main.onBackPressedDispatcher.onBackPressed()
        waitFor("the knowledge base") { main.destination() == R.id.knowledgeBaseFragment }
        VacanciesSteps.type(main.findViewById(R.id.search), "шаги")
        waitFor("the search results") { main.findViewById<View>(R.id.search_results).isShown && main.shows("Первые шаги") }
        VacanciesSteps.type(main.findViewById(R.id.search), "пожар")
        waitFor("no results") { !main.shows("Первые шаги") }
    }

    @Test
    fun targetedHelpListsTheChosenCategorysOrganizationsAndJoinsOne() = AppStart.startBackend().use { server ->
        val food = server.state.addHelpOrganization("Фонд продовольственной помощи", "Еда всем", "Москва", listOf(2))
        server.state.addHelpOrganization("Центр крови", null, "Казань", listOf(5))
        val main = JobSteps.startMain()
        val userId = VacanciesSteps.volunteer(server, "anna@mail.ru", "secret123", "Анна")
        signInFromTheFeed(main)

        // No tap reaches this screen: the organizations pager shows its first page only, with its tabs hidden.
        val request = TargetedHelpOrganizationsRequest(persistentSetOf(CategoryId.restore(2)))
        main.requireNavController().navigate(R.id.targetedHelpOrganizationsFragment,
            bundler(main).intoBundle(object : TypeToken<TargetedHelpOrganizationsRequest>() {}.type, request, Bundle()))
        // The short name stands for the organization when it has one.
        waitFor("the organizations") { main.shows("Еда всем") && !main.shows("Центр крови") }
        waitFor("the logo") { VacanciesSteps.notSeen(main.rowWith("Еда всем").findViewById(R.id.organizations_item_logo)) == null }
        VacanciesSteps.tap(main.rowWith("Еда всем").findViewById<View>(R.id.organizations_item_join))
        val joined = { server.state.read { records("help_organizations").first { it.json.get("id").asLong == food }.json.getAsJsonArray("verified_volunteers").any { it.asLong == userId } } }
        waitFor("the join") { joined() && allFragments(main).any { it is DialogFragment && it.view?.findViewById<View>(R.id.organization_joined_ok)?.isShown == true } }
        VacanciesSteps.tap(dialogView(main).findViewById(R.id.organization_joined_ok))

        // Leaving, confirmed, takes the volunteer off the organization.
        waitFor("the leave button") { runCatching { main.rowWith("Еда всем").findViewById<View>(R.id.organizations_item_joined_leave).isShown }.getOrDefault(false) }
        VacanciesSteps.tap(main.rowWith("Еда всем").findViewById(R.id.organizations_item_joined_leave))
        waitFor("the confirmation") { latestDialog()?.isShowing == true }
        VacanciesSteps.tap(latestDialog()!!.getButton(android.content.DialogInterface.BUTTON_POSITIVE))
        waitFor("the leave") { !joined() }
    }

    @Test
    fun notificationsOpenWhatTheyAreAboutAndTheirSettingsAreSaved() = AppStart.startBackend().use { server ->
        val event = server.state.addEvent("Субботник в парке")
        val main = JobSteps.startMain()

        // A visitor is offered to sign in instead of a list.
        tapTab(main, R.id.main_notifications)
        waitFor("the sign-in offer") { main.shows(R.id.authorization_stub_perform) }

        val userId = VacanciesSteps.volunteer(server, "anna@mail.ru", "secret123", "Анна")
        server.state.addNotification(userId, "Вас ждут на субботнике", "Приглашение", "/event/$event", event)
        VacanciesSteps.signIn(main, "anna@mail.ru", "secret123")
        tapTab(main, R.id.main_notifications)
        waitFor("the notifications") { main.shows("Вас ждут на субботнике") }
        // A row reads its heading, its words, then its date, beside its icon.
        val row = main.rowWith("Вас ждут на субботнике")
        assertTrue(VacanciesSteps.inOrder(*listOf(R.id.heading, R.id.title, R.id.subtitle).map { row.findViewById<View>(it) }.toTypedArray()))
        VacanciesSteps.tap(row)
        waitFor("the event") { main.destination() == R.id.main__event }

        main.onBackPressedDispatcher.onBackPressed()
        waitFor("the notifications again") { main.destination() == R.id.main_notifications && main.shows(R.id.application___settings) }
        VacanciesSteps.tap(main.findViewById(R.id.application___settings))
        waitFor("the settings") { main.shows("Push-уведомления") }
        waitFor("the setting's icon") { VacanciesSteps.notSeen(main.rowWith("Push-уведомления").findViewById(R.id.notifications_settings_item_avatar)) == null }
        VacanciesSteps.tap(main.rowWith("Push-уведомления"))
        waitFor("the setting saved") { server.state.read { users.single().notificationValues["push"] } == false }
    }

    @Test
    fun aNotificationAboutTheMapOpensTheEventsMapOnce() = AppStart.startBackend().use { server ->
        server.state.addEvent("Субботник в парке")
        server.state.addEvent("Уборка сквера")
        val userId = VacanciesSteps.volunteer(server, "anna@mail.ru", "secret123", "Анна")
        server.state.addNotification(userId, "Мероприятия рядом с вами", "На карте", "/map?show=map")
        val main = JobSteps.startMain()
        VacanciesSteps.signIn(main, "anna@mail.ru", "secret123")
        tapTab(main, R.id.main_notifications)
        waitFor("the notifications") { main.shows("Мероприятия рядом с вами") }
        VacanciesSteps.tap(main.rowWith("Мероприятия рядом с вами"))

        // The events map opens on the server's events: the two in Moscow stand at one point, and a tap on their
        // cluster lists them (the stand-in map draws nothing, so the tap goes to the cluster's listeners).
        waitFor("the map") { main.destination() == R.id.main__events_search_map }
        val map = main.currentFragment() as EventsSearchMapFragment
        waitFor("the events on the map") { map.clusterizedCollection?.clusters?.size == 1 }
        val cluster = map.clusterizedCollection!!.clusters.single()
        cluster.tapListeners.any { it.onClusterTap(cluster) }
        waitFor("the map's events") { main.destination() == R.id.multipleSearchMapEventsFragment && main.sees("Субботник в парке") && main.sees("Уборка сквера") }

        // Back from the map the search stays: the map opens once.
        main.onBackPressedDispatcher.onBackPressed()
        waitFor("the map again") { main.destination() == R.id.main__events_search_map }
        main.onBackPressedDispatcher.onBackPressed()
        waitFor("the search") { main.destination() == R.id.main_search && main.sees("Субботник в парке") }
        VacanciesSteps.idle()
        assertEquals(R.id.main_search, main.destination())
    }

    @Test
    fun aboutShowsTheDescriptionAndSendsToTheStoreToRateOrShareTheApp() = AppStart.startBackend().use { server ->
        val main = JobSteps.startMain()
        tapTab(main, R.id.main_about)
        waitFor("about") { main.shows(R.id.description) }
        listOf(R.id.description to R.string.about_title, R.id.feedback to R.string.about_feedback, R.id.rate to R.string.about_rate, R.id.share to R.string.about_share)
            .forEach { (row, word) -> assertTrue(main.findViewById<View>(row).reads(main.getString(word))) }

        VacanciesSteps.tap(main.findViewById(R.id.description))
        waitFor("the description") { main.destination() == R.id.main__about___description && main.shows(main.getString(R.string.about_operator_name)) }
        main.onBackPressedDispatcher.onBackPressed()
        waitFor("about again") { main.shows(R.id.rate) }

        VacanciesSteps.tap(main.findViewById(R.id.rate))
        waitFor("the store") { shadowOf(main).peekNextStartedActivity()?.data?.toString() == "market://details?id=ru.melrero" }
        shadowOf(main).nextStartedActivity

        VacanciesSteps.tap(main.findViewById(R.id.share))
        waitFor("the store choice") { allFragments(main).any { it is SelectMarketDialogFragment } }
        val markets = allFragments(main).filterIsInstance<SelectMarketDialogFragment>().single()
        // The choice says it shares the app, and its buttons name the two stores.
        listOf(R.id.title to R.string.about_share, R.id.googlePlay to R.string.button_google, R.id.ruStore to R.string.button_ru)
            .forEach { (view, word) -> assertTrue(markets.requireView().findViewById<View>(view).reads(main.getString(word))) }
        VacanciesSteps.tap(markets.requireView().findViewById<View>(R.id.ruStore))
        waitFor("the share") { shadowOf(main).peekNextStartedActivity() != null }
        assertTrue(sentText(shadowOf(main).nextStartedActivity).startsWith(main.getString(R.string.app_share)))
    }

    @Test
    fun theMarathonPopupLeadsToItsPageAndIsNotOfferedAgain() = AppStart.startBackend().use { server ->
        // The app offers the marathon to the volunteers its allowedIds.txt asset lists, once signed in.
        VacanciesSteps.volunteer(server, "anna@mail.ru", "secret123", "Анна", id = 900001)
        val main = JobSteps.startMain()
        // Signed in from the Profile tab, the person stays there and meets the popup.
        tapTab(main, R.id.main_profile_me)
        VacanciesSteps.signIn(main, "anna@mail.ru", "secret123")
        waitFor("the popup") { main.destination() == R.id.marathonPopupFragment && dialogView(main).findViewById<View>(R.id.participate).isShown }
        assertTrue(dialogView(main).reads(main.getString(R.string.marathon_popup_title)))
        assertTrue(dialogView(main).findViewById<ImageView>(R.id.close).let { it.drawable != null && it.isShown && it.height > 0 })
        VacanciesSteps.tap(dialogView(main).findViewById(R.id.participate))
        waitFor("its page") { main.destination() == R.id.SimpleWebViewFragment }
        assertTrue(main.kodein.direct.instance<Settings>().flags.wasMarathonPopupShown())
    }

    @Test
    @Config(shadows = [StoreWithAnUpdate::class], instrumentedPackages = ["com.google.android.play.core.appupdate"])
    fun theUpdateRequestNamesTheStoreAndCloses() = AppStart.startBackend().use { server ->
        // The store has a newer version: the main screen asks for the update as it opens.
        val main = JobSteps.startMain()
        waitFor("the request") { allFragments(main).any { it is DialogFragment && it.isResumed && it.view?.findViewById<View>(R.id.dismiss) != null } }
        val title = dialogView(main).findViewById<TextView>(R.id.title)
        assertTrue(VacanciesSteps.seen(title))
        assertEquals(main.getString(R.string.app_update_request___go_to_googleplay), title.text.toString())
        VacanciesSteps.tap(dialogView(main).findViewById(R.id.dismiss))
        waitFor("the dismissal") { allFragments(main).none { it is DialogFragment && it.isAdded } }
    }

    @Test
    fun theEnvironmentSwitcherRefusesAnEmptyTokenAndSavesTheChosenEnvironment() = AppStart.startBackend().use { server ->
        val main = JobSteps.startMain()
        // Ten taps on the version of About open the switcher.
        tapTab(main, R.id.main_about)
        waitFor("about") { VacanciesSteps.seen(main.findViewById(R.id.version)) }
        repeat(10) { VacanciesSteps.tap(main.findViewById(R.id.version)) }
        waitFor("the switcher") { allFragments(main).any { it is DialogFragment && it.isResumed && VacanciesSteps.seen(it.view?.findViewById(R.id.apply_token)) } }
        val switcher = dialogView(main)

        VacanciesSteps.tap(switcher.findViewById<View>(R.id.apply_token))
        waitFor("the token error") { switcher.findViewById<TextInputLayout>(R.id.auth_token_container).error == main.getString(R.string.profile_environment_switcher_error_token) }

        // Its words stand out from the dialog's background: the cleartext label, the typed token, the servers' addresses.
        VacanciesSteps.type(switcher.findViewById(R.id.auth_token), "Bearer abc")
        val list = switcher.findViewById<RecyclerView>(R.id.environment_switcher_selector)
        val addresses = VacanciesSteps.rowIn(list, "://")!!.findViewById<TextView>(R.id.environment_switcher_item_description)
        listOf<TextView>(switcher.findViewById(R.id.environment_switcher_cleartext_mode), switcher.findViewById(R.id.auth_token), addresses)
            .forEach { assertTrue("${it.text} can't be read", readable(it)) }

        // The first tap on an environment chooses it.
        VacanciesSteps.clickRow(list, "Mock")
        val settings = main.kodein.direct.instance<Settings>()
        waitFor("the environment saved") { settings.environment.getOrDefault() == Environment.mock }
    }

    @Test
    fun anOrganizationsPhotosOpenInTheMediaViewer() = AppStart.startBackend().use { server ->
        server.state.addOrganization("Фонд «Добрые руки»")
        server.state.read {
            records("organizations").single().json.getAsJsonArray("photos").apply { add(photo(1)); add(photo(2)) }
        }
        val main = JobSteps.startMain()
        // The feed's organizer opens its organization, whose photos (shown once it has loaded, below the window's
        // height: a person scrolls down to them) open the viewer's list.
        waitFor("the organizers") { main.shows("Фонд «Добрые руки»") }
        VacanciesSteps.tap(main.rowWith("Фонд «Добрые руки»"))
        waitFor("the organization") { main.destination() == R.id.main__organization && main.shows(R.id.organization_info_images) }
        val photosRow = main.findViewById<View>(R.id.organization_info_images)
        assertTrue(VacanciesSteps.reads(photosRow, main.getString(R.string.field_media_photos)))
        VacanciesSteps.tap(photosRow)

        // The toolbar reads "Фото" once, over their count; the photos stand side by side, in a grid.
        waitFor("the photos") { main.destination() == R.id.media_viewer___list && main.findViewById<RecyclerView>(R.id.media_viewer_list)?.childCount == 2 }
        val titles = { VacanciesSteps.textViews(main.findViewById(R.id.media_viewer_toolbar)).filter { it.text.isNotBlank() && VacanciesSteps.inWindow(it) }.map { "${it.text}" } }
        assertEquals(listOf(main.getString(R.string.field_media_photos)), titles())
        assertTrue(VacanciesSteps.reads(main.findViewById(R.id.media_viewer_list_count), main.resources.getQuantityString(R.plurals.media_viewer_photos_count, 2, 2)))
        val photos = main.findViewById<RecyclerView>(R.id.media_viewer_list)
        assertTrue(photos.getChildAt(1).left >= photos.getChildAt(0).right)
        VacanciesSteps.tap(photos.getChildAt(1))
        waitFor("the viewer") { main.destination() == R.id.media_viewer_image_pager && titles() == listOf(main.getString(R.string.media_viewer_images_pager_count, 2, 2)) }
        assertEquals(2, main.findViewById<ViewPager2>(R.id.media_viewer_image_pager).adapter!!.itemCount)
    }


    /** The feed's banner at [position], its list scrolled to it as a person swipes. */
    private fun banner(main: MainActivity, position: Int): View? = main.findViewById<RecyclerView>(R.id.list_banners).run {
        scrollToPosition(position)
        VacanciesSteps.idle()
        findViewHolderForAdapterPosition(position)?.itemView
    }

    /** Signs Анна in, then opens the feed (VacanciesSteps' volunteers have seen the donor onboarding already). */
    private fun signInFromTheFeed(main: MainActivity) {
        VacanciesSteps.signIn(main, "anna@mail.ru", "secret123")
        tapTab(main, R.id.main_overview)
        waitFor("the feed") { main.destination() == R.id.main_overview }
    }

    /** Taps a tab of the bottom navigation. */
    private fun tapTab(main: MainActivity, tab: Int) =
        VacanciesSteps.tap(main.findViewById<BottomNavigationView>(R.id.bottom_navigation).findViewById(tab))


    /** Where [view] stands from the top of its window. */
    private fun top(view: View): Int = IntArray(2).also(view::getLocationInWindow)[1]

    /** Drags [list] up by half its height, as a finger scrolls it. */
    private fun dragUp(list: View) {
        val (x, y, at) = Triple(list.width / 2f, list.height * 0.8f, android.os.SystemClock.uptimeMillis())
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(at, at, android.view.MotionEvent.ACTION_DOWN, x, y, 0))
        (1..10).forEach { list.dispatchTouchEvent(android.view.MotionEvent.obtain(at, at + it * 16, android.view.MotionEvent.ACTION_MOVE, x, y - list.height * it / 20f, 0)) }
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(at, at + 200, android.view.MotionEvent.ACTION_UP, x, y - list.height / 2f, 0))
        VacanciesSteps.idle()
    }

    /**
     * Whether [view]'s words (or drawing) stand out from what the window draws behind them (the window drawn as a display shows
     * it): a contrast of 4.5:1 at least between its lightest and darkest pixels.
     */
    private fun readable(view: View): Boolean {
        val light = drawn(view).map { android.graphics.Color.luminance(it) }
        return (light.max() + 0.05f) / (light.min() + 0.05f) >= 4.5f
    }

    /** The colours the window, drawn as a display shows it, has where [view]'s words (or drawing) stand. */
    private fun drawn(view: View): List<Int> {
        val window = view.rootView
        val drawn = android.graphics.Bitmap.createBitmap(window.width, window.height, android.graphics.Bitmap.Config.ARGB_8888)
        window.draw(android.graphics.Canvas(drawn))
        val at = IntArray(2).also(view::getLocationInWindow)
        return (at[0] + ((view as? TextView)?.compoundPaddingLeft ?: 0) until at[0] + view.width - ((view as? TextView)?.compoundPaddingRight ?: 0))
            .flatMap { x -> (at[1] until at[1] + view.height).map { y -> drawn.getPixel(x, y) } }
    }

    /** The text an intent sends, itself or through the chooser it is wrapped in. */
    private fun sentText(intent: Intent): String =
        (intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: intent).getStringExtra(Intent.EXTRA_TEXT).orEmpty()

    /** A photo in the wire form of an organization's "photos" (ru.melrero.api.global.FileBody). */
    private fun photo(n: Int) = com.google.gson.JsonObject().apply {
        addProperty("id", "photo-$n")
        addProperty("url", "http://images.example/photos/$n.png")
        addProperty("name", "$n.png")
    }

    /** Taps a service card of the feed by its title. */
    private fun openService(main: MainActivity, title: Int) {
        waitFor("the services") { main.findViewById<RecyclerView>(R.id.list_services)?.let { VacanciesSteps.rowTexts(it).isNotEmpty() } == true }
        VacanciesSteps.clickRow(main.findViewById(R.id.list_services), main.getString(title))
    }

    /** Refuses the permissions the screen asked for, as the system's prompt answers; the next ask gets a rationale. */
    private fun refusePermissions(main: MainActivity) {
        val asked = shadowOf(main).lastRequestedPermission
        val names = asked.requestedPermissions
        val result = Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(names.size) { PackageManager.PERMISSION_DENIED })
        names.forEach { shadowOf(main.packageManager).setShouldShowRequestPermissionRationale(it, true) }
        Activity::class.java.getDeclaredMethod("dispatchActivityResult", String::class.java, Int::class.java, Int::class.java, Intent::class.java, String::class.java)
            .apply { isAccessible = true }
            .invoke(main, "@android:requestPermissions:", asked.requestCode, Activity.RESULT_OK, result, "refused")
        VacanciesSteps.idle()
    }

    private fun bundler(main: MainActivity): Bundler = main.kodein.direct.instance()

    private fun editTextIn(row: View): TextView = when {
        row is android.widget.EditText -> row
        row is android.view.ViewGroup -> (0 until row.childCount).firstNotNullOf { runCatching { editTextIn(row.getChildAt(it)) }.getOrNull() }
        else -> error("No field")
    }

    private fun latestDialog(): androidx.appcompat.app.AlertDialog? =
        org.robolectric.shadows.ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The view of the dialog the main navigation shows now. */
    private fun dialogView(main: MainActivity): View =
        allFragments(main).filterIsInstance<DialogFragment>().last { it.isAdded }.requireView()

    private fun allFragments(main: MainActivity): List<Fragment> = main.supportFragmentManager.all()

    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    /** Google Play as a device with a newer version of the app has it: its update manager tells of the update. */
    @Implements(AppUpdateManagerFactory::class)
    class StoreWithAnUpdate {
        companion object {
            @JvmStatic
            @Implementation
            fun create(context: Context): AppUpdateManager = FakeAppUpdateManager(context).apply { setUpdateAvailable(2) }
        }
    }
}
