package ru.melrero.main.requests

import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.drawToBitmap
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import ru.melrero.R
import ru.melrero.api.settings.Environment
import ru.melrero.main.MainActivity
import ru.melrero.main.profile.ProfileSteps.rowWith
import ru.melrero.main.search.JobSteps.reads
import ru.melrero.main.search.SearchTab
import ru.melrero.main.vacancies.VacanciesSteps.clickRow
import ru.melrero.main.vacancies.VacanciesSteps.current
import ru.melrero.main.vacancies.VacanciesSteps.idle
import ru.melrero.main.vacancies.VacanciesSteps.inOrder
import ru.melrero.main.vacancies.VacanciesSteps.inWindow
import ru.melrero.main.vacancies.VacanciesSteps.notSeen
import ru.melrero.main.vacancies.VacanciesSteps.openMain
import ru.melrero.main.vacancies.VacanciesSteps.rowIn
import ru.melrero.main.vacancies.VacanciesSteps.rowTexts
import ru.melrero.main.vacancies.VacanciesSteps.seen
import ru.melrero.main.vacancies.VacanciesSteps.signIn
import ru.melrero.main.vacancies.VacanciesSteps.tap
import ru.melrero.main.vacancies.VacanciesSteps.type
import ru.melrero.main.vacancies.VacanciesSteps.volunteer
import ru.melrero.main.vacancies.VacanciesSteps.waitFor
import ru.melrero.main.vacancy.VacancyFragment
import ru.melrero.main.vacancy_request.VacancyRequestAcceptedFragment
import ru.melrero.main.vacancy_request.SelectCustomFieldValueMenuFragment
import ru.melrero.main.vacancy_request.VacancyRequestFragment
import ru.melrero.main.vacancy_request.states.VacancyRequestState
import ru.melrero.main.vacancy_request.timetable.TimeTableFragment
import ru.melrero.main.vacancy_request_reject.VacancyRequestRejectingFragment
import ru.melrero.main.vacancy_request_reject.states.VacancyRequestRejectingState
import ru.melrero.start.AppStart
import stubs.server.BackendServer
import stubs.server.addVacancy
import stubs.server.addVacancyRequest
import stubs.server.checkboxField
import stubs.server.requestsOf
import stubs.server.selectField
import stubs.server.setVacancyRequestForm
import stubs.server.textField

/** Applying to a vacancy, withdrawing a request with a reason, my requests and their status filter. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RequestsJobsTest {

    private val firstDay = LocalDate.now().plusDays(10)

    /** A two-day vacancy whose form offers only its first day, asks a question, a tick and a choice, and shows a timetable. */
    private fun vacancyWithForm(server: BackendServer): Long =
        server.state.addVacancy(
            "Помощь на забеге",
            start = firstDay.atStartOfDay(ZoneOffset.UTC),
            end = firstDay.plusDays(1).atTime(18, 0).atZone(ZoneOffset.UTC),
        ).also { vacancy ->
            server.state.setVacancyRequestForm(
                vacancy,
                periods = listOf(firstDay to firstDay),
                fields = listOf(textField("why", "Почему вы хотите участвовать?"), checkboxField("rules", "Согласен с правилами забега"),
                    selectField("size", "Размер футболки", listOf("S", "M"))),
                requirements = listOf("Есть медицинская книжка"),
                timetable = listOf(Triple(firstDay, "09:00", "14:00")),
            )
        }

    /** The vacancy, as a person finds it: the main screen's search, its vacancies tab, the row found by its title. */
    private fun openVacancy(main: MainActivity) {
        tap(main.findViewById(R.id.search))
        waitFor("the search") { main.requireNavController().currentDestination?.id == R.id.main_search }
        tap(main.findViewById<TabLayout>(R.id.search_types_tabs).getTabAt(SearchTab.Vacancies.ordinal)!!.view)
        // The screen reads only a focused field.
        type(main.findViewById<TextView>(R.id.search_query).apply { requestFocus() }, "Помощь на забеге")
        waitFor("the found vacancy") { main.window.decorView.rowWith("Помощь на забеге")?.isShown == true }
        tap(main.window.decorView.rowWith("Помощь на забеге")!!.findViewById(R.id.clickable_content))
        // The apply button is labelled once the volunteer's request state has loaded too.
        waitFor("the vacancy") {
            main.findViewById<TextView?>(R.id.vacancy_title)?.text == "Помощь на забеге" &&
                main.findViewById<TextView>(R.id.vacancy_apply_for_vacancy).text.let { !it.isNullOrEmpty() && it != main.getString(R.string.button_vacancy) }
        }
    }

    @Test
    fun aVolunteerAppliesWithTheTimetableAndQuestionsAndADayNotOfferedFails() = AppStart.startBackend().use { server ->
        vacancyWithForm(server)
        val anna = volunteer(server, "anna@mail.ru", "Secret-123", "Анна")
        AppStart.chooseEnvironment(Environment.testCleartext)
        val main = openMain()
        signIn(main, "anna@mail.ru", "Secret-123")
        // With no requests yet, the invitations block's button says so in a dialog: its title, then its buttons.
        val invites = { main.findViewById<View>(R.id.invites) }
        waitFor("the invitations") { invites().findViewById<View>(R.id.show).isShown && invites().findViewById<TextView>(R.id.title).text == main.getString(R.string.home_invites) }
        tap(invites().findViewById(R.id.show))
        val dialog = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView }
        waitFor("no requests found") { dialog()?.reads(main.getString(R.string.crm_requests_load_not_found)) == true }
        assertTrue(inOrder(*listOf(R.id.home_request_failed_title, R.id.home_request_failed_go_ahead, R.id.home_request_failed_return)
            .map { dialog()!!.findViewById<View>(it) }.toTypedArray()))
        tap(dialog()!!.findViewById(R.id.home_request_failed_return))
        openVacancy(main)

        tap(main.findViewById(R.id.vacancy_apply_for_vacancy))
        val question = { main.findViewById<ViewGroup>(R.id.vacancy_request_fields_container).findViewWithTag<View>(ru.melrero.domain.vacancy.VacancyRequestFieldId.restore("why")) }
        waitFor("the request form") { current(main) is VacancyRequestFragment && question() != null }
        // The form shows only what the vacancy asks for.
        listOf(R.id.vacancy_request_fields_passport_series, R.id.vacancy_request_fields_t_shirt_size).forEach { assertFalse(inWindow(main.findViewById(it))) }
        waitFor("the form's toolbar") { toolbarReads(main, main.getString(R.string.vacancy_request_title)) }

        tap(main.findViewById(R.id.vacancy_request_timetable_container))
        // The form shows the sheet beside itself, on the navigation's fragment manager.
        val sheet = { current(main).parentFragmentManager.fragments.filterIsInstance<TimeTableFragment>().lastOrNull()?.view }
        waitFor("the timetable") { sheet()?.findViewById<RecyclerView>(R.id.vacancy_request_timetable_recycler) != null }
        assertTrue(rowTexts(sheet()!!.findViewById(R.id.vacancy_request_timetable_recycler)).single().contains("09:00"))
        tap(sheet()!!.findViewById(R.id.vacancy_request_timetable_close))

        type(question().findViewById(R.id.vacancy_request_fields_text), "Люблю бегать")
        tap(main.findViewById<ViewGroup>(R.id.vacancy_request_fields_container).findViewWithTag<View>(ru.melrero.domain.vacancy.VacancyRequestFieldId.restore("rules"))
            .findViewById<CheckBox>(R.id.vacancy_request_fields_check))
        // Before a choice the select field reads its hint beside its drop-down mark; the picked answer replaces the hint.
        val select = { main.findViewById<ViewGroup>(R.id.vacancy_request_fields_container).findViewWithTag<View>(ru.melrero.domain.vacancy.VacancyRequestFieldId.restore("size"))
            .findViewById<TextView>(R.id.vacancy_request_fields_select) }
        assertTrue(seen(select()) && "${select().hint}" == main.getString(R.string.common_select) && select().compoundDrawablesRelative[2] != null)
        tap(select())
        val menu = { current(main).parentFragmentManager.fragments.filterIsInstance<SelectCustomFieldValueMenuFragment>().lastOrNull()?.view }
        waitFor("the answers to choose") { menu()?.let { rowIn(it, "M") } != null }
        clickRow(menu()!!.findViewById(R.id.single_select_menu_list), "M")
        waitFor("the chosen answer") { "${select().text}" == "M" }
        // A finger on the requirement's box ticks the requirement, and the box shows it.
        val requirement = { rowIn(main.findViewById(R.id.vacancy_request_fields), "Есть медицинская книжка")!!.findViewById<CheckBox>(R.id.common_multiple_select_menu_item_check) }
        touch(requirement())
        waitFor("the ticked requirement") { requirement().isChecked }
        tap(main.findViewById(R.id.vacancy_request_offer_checkbox))

        // The second day of the vacancy isn't one its form offers: the server refuses and the form stays.
        main.findViewById<ViewGroup>(R.id.vacancy_request_calendar).clickDay(firstDay.plusDays(1))
        // The form takes each answer in the background; sending reads what it holds at the tap.
        waitFor("the answers in the form") { formHolds(main, firstDay.plusDays(1)) }
        // The refusal is the failed-send message, then the server's reason, and the form taking answers again;
        // the same answers sent again are sent again, and refused again.
        repeat(2) { time ->
            ShadowToast.reset()
            tap(main.findViewById(R.id.vacancy_request_perform))
            waitFor("refusal ${time + 1}") {
                ShadowToast.showedToast(main.getString(R.string.error_load_failed)) &&
                    ShadowToast.getTextOfLatestToast() == "Вакансия не проводится ${firstDay.plusDays(1).format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))}" &&
                    formHolds(main, firstDay.plusDays(1))
            }
        }
        assertTrue(server.state.requestsOf(anna).isEmpty())
        assertTrue(current(main) is VacancyRequestFragment)

        main.findViewById<ViewGroup>(R.id.vacancy_request_calendar).clickDay(firstDay.plusDays(1))
        main.findViewById<ViewGroup>(R.id.vacancy_request_calendar).clickDay(firstDay)
        waitFor("the offered day in the form") { formHolds(main, firstDay) }
        // The chosen day is marked, the one no longer chosen isn't.
        main.findViewById<ViewGroup>(R.id.vacancy_request_calendar).let { assertTrue(it.marked(firstDay) && !it.marked(firstDay.plusDays(1))) }
        tap(main.findViewById(R.id.vacancy_request_perform))

        waitFor("the accepted screen") { current(main) is VacancyRequestAcceptedFragment }
        waitFor("its title") { main.reads(main.getString(R.string.vacancy_request_accepted_title)) }
        // Its illustration shows.
        assertEquals(null, notSeen(main.findViewById(R.id.vacancy_request_accepted_illustration)))
        val sent = server.state.requestsOf(anna).single()
        assertEquals(listOf(firstDay), sent.days)
        assertEquals("Люблю бегать", sent.answers["why"])
        assertEquals("M", sent.answers["size"])
    }

    /** A required tick taken back is asked for again, marked under its box, before the form goes anywhere. */
    @Test
    fun aRequiredTickTakenBackIsAskedForAgain() = AppStart.startBackend().use { server ->
        val vacancy = server.state.addVacancy("Помощь на забеге", start = firstDay.atStartOfDay(ZoneOffset.UTC), end = firstDay.atTime(18, 0).atZone(ZoneOffset.UTC))
        server.state.setVacancyRequestForm(vacancy, periods = listOf(firstDay to firstDay), fields = listOf(checkboxField("rules", "Согласен с правилами забега")))
        volunteer(server, "anna@mail.ru", "Secret-123", "Анна")
        AppStart.chooseEnvironment(Environment.testCleartext)
        val main = openMain()
        signIn(main, "anna@mail.ru", "Secret-123")
        openVacancy(main)

        tap(main.findViewById(R.id.vacancy_apply_for_vacancy))
        val rules = { main.findViewById<ViewGroup>(R.id.vacancy_request_fields_container).findViewWithTag<View?>(ru.melrero.domain.vacancy.VacancyRequestFieldId.restore("rules")) }
        waitFor("the request form") { current(main) is VacancyRequestFragment && rules() != null }
        val box = rules()!!.findViewById<CheckBox>(R.id.vacancy_request_fields_check)
        repeat(2) { tap(box) }
        main.findViewById<ViewGroup>(R.id.vacancy_request_calendar).clickDay(firstDay)
        waitFor("the day in the form") {
            ((current(main) as VacancyRequestFragment).state.value as? VacancyRequestState.Input)?.periods?.map { it.fromDate to it.toDate } == listOf(firstDay to firstDay)
        }
        assertFalse(box.isChecked)
        tap(main.findViewById(R.id.vacancy_request_perform))
        waitFor("the tick asked for") { seen(rules()!!.findViewById(R.id.vacancy_request_fields_check_error)) }
    }

    @Test
    fun aRequestIsWithdrawnWithAReason() = AppStart.startBackend().use { server ->
        val vacancy = vacancyWithForm(server)
        val anna = volunteer(server, "anna@mail.ru", "Secret-123", "Анна")
        server.state.addVacancyRequest(anna, vacancy)
        AppStart.chooseEnvironment(Environment.testCleartext)
        val main = openMain()
        signIn(main, "anna@mail.ru", "Secret-123")
        openVacancy(main)

        tap(main.findViewById(R.id.vacancy_apply_for_vacancy))
        // The form follows its reason field once it is resumed and taking input.
        waitFor("the withdrawal form") {
            (current(main) as? VacancyRequestRejectingFragment)?.let { it.isResumed && it.state.value is VacancyRequestRejectingState.Input } == true
        }
        waitFor("the form's toolbar") { toolbarReads(main, main.getString(R.string.vacancy_request_rejecting_title)) }
        val perform = main.findViewById<View>(R.id.vacancy_request_rejecting_perform)
        // Without a reason the form can't be sent.
        assertFalse(perform.isEnabled)

        // A reason of spaces only: the server refuses it and the form takes input again, each time it is sent.
        type(main.findViewById(R.id.vacancy_request_rejecting_reason), "   ")
        repeat(2) { time ->
            waitFor("the reason taken") { perform.isEnabled && (current(main) as VacancyRequestRejectingFragment).state.value is VacancyRequestRejectingState.Input }
            ShadowToast.reset()
            tap(perform)
            waitFor("refusal ${time + 1}") {
                ShadowToast.getTextOfLatestToast() == "Укажите причину отказа" &&
                    (current(main) as VacancyRequestRejectingFragment).state.value is VacancyRequestRejectingState.Input
            }
        }
        assertEquals(100, server.state.requestsOf(anna).single().status)

        type(main.findViewById(R.id.vacancy_request_rejecting_reason), "Заболел")
        waitFor("the reason taken") { perform.isEnabled }
        tap(perform)

        waitFor("the withdrawal on the server") { server.state.requestsOf(anna).single().status == 300 }
        assertEquals("Заболел", server.state.requestsOf(anna).single().cancelReason)
        waitFor("the vacancy again") { current(main) is VacancyFragment }
    }

    @Test
    fun myRequestsAreListedAndFilteredByStatus() = AppStart.startBackend().use { server ->
        val anna = volunteer(server, "anna@mail.ru", "Secret-123", "Анна")
        server.state.addVacancyRequest(anna, server.state.addVacancy("Уборка парка"), status = 100)
        server.state.addVacancyRequest(anna, server.state.addVacancy("Помощь в приюте"), status = 200)
        AppStart.chooseEnvironment(Environment.testCleartext)
        val main = openMain()
        signIn(main, "anna@mail.ru", "Secret-123")

        // Back on the main screen, its invitations block tells of the signed-in volunteer's requests.
        val invites = { main.findViewById<View>(R.id.invites) }
        waitFor("the invitations") {
            invites().findViewById<View>(R.id.show).isShown && invites().findViewById<TextView>(R.id.title).text == main.getString(R.string.home_invites_new)
        }
        // Its cross folds the card to its title; a tap on the folded card unfolds it.
        tap(invites().findViewById(R.id.close))
        waitFor("the card folded") { notSeen(invites().findViewById(R.id.show)) != null }
        tap(invites())
        waitFor("the card unfolded") { notSeen(invites().findViewById(R.id.show)) == null }
        tap(invites().findViewById(R.id.show))
        val list = { (current(main) as RequestsFragment).childFragmentManager.fragments.first().requireView().findViewById<RecyclerView>(R.id.requests) }
        waitFor("my requests") { runCatching { rowTexts(list()).size == 2 }.getOrDefault(false) && toolbarReads(main, main.getString(R.string.crm_tab_requests)) }

        tap(main.findViewById(R.id.select_status))
        val search = { main.findViewById<TextView>(R.id.search_button) }
        val found = { count: Int -> main.getString(R.string.common_show_count, main.resources.getQuantityString(R.plurals.requests_count, count, count)) }
        // The boxes follow the filter once it has counted what the current choice finds.
        waitFor("the status filter") { current(main) is RequestsStatusFilterFragment && search().text == found(2) }
        // Each box reads its status beside it, on a row of its own.
        val boxes = mapOf(R.id.checkboxEight to R.string.common_all, R.id.checkbox_first to R.string.status_approved, R.id.checkboxSecond to R.string.status_new,
            R.id.checkboxThird to R.string.status_canceled, R.id.checkboxFourth to R.string.status_reserve, R.id.checkboxFifth to R.string.status_absence,
            R.id.checkboxSixth to R.string.status_removed, R.id.checkboxSeventh to R.string.status_reject)
        boxes.values.forEach { assertTrue(main.reads(main.getString(it))) }
        assertEquals(boxes.size, boxes.keys.map { IntArray(2).also(main.findViewById<View>(it)::getLocationOnScreen)[1] }.distinct().size)
        // "Отменена" matches none of them: nothing to show.
        tap(main.findViewById(R.id.checkboxThird))
        waitFor("no requests found") { !search().isEnabled }
        tap(main.findViewById(R.id.checkboxThird))
        waitFor("both requests found") { search().text == found(2) }
        tap(main.findViewById(R.id.checkbox_first))
        waitFor("one request found") { search().isEnabled && search().text == found(1) }
        tap(search())

        waitFor("the accepted request only") {
            current(main) is RequestsFragment && runCatching { rowTexts(list()).let { it.size == 1 && "Помощь в приюте" in it.single() } }.getOrDefault(false)
        }

        // The request opens its event's details under their toolbar: the title, the share item, and the back arrow to my requests.
        tap(rowIn(list(), "Помощь в приюте")!!.findViewById(R.id.info))
        waitFor("the event's details") { current(main) is EventDetailedFragment && toolbarReads(main, main.getString(R.string.event_description_title)) }
        assertTrue(seen(main.findViewById(R.id.application_share)))
        tap(main.findViewById<Toolbar>(R.id.application_toolbar).let { bar -> (0 until bar.childCount).map(bar::getChildAt).single { it is ImageButton } })
        waitFor("my requests again") { current(main) is RequestsFragment }
    }

    @Test
    fun aStatusUntickedByItsLabelWhileAllAreTickedLeavesTheOthersTicked() = AppStart.startBackend().use { server ->
        val anna = volunteer(server, "anna@mail.ru", "Secret-123", "Анна")
        server.state.addVacancyRequest(anna, server.state.addVacancy("Уборка парка"), status = 100)
        server.state.addVacancyRequest(anna, server.state.addVacancy("Помощь в приюте"), status = 200)
        AppStart.chooseEnvironment(Environment.testCleartext)
        val main = openMain()
        signIn(main, "anna@mail.ru", "Secret-123")
        val invites = { main.findViewById<View>(R.id.invites) }
        waitFor("the invitations") { invites().findViewById<TextView>(R.id.title).text == main.getString(R.string.home_invites_new) }
        tap(invites().findViewById(R.id.show))
        val list = { (current(main) as RequestsFragment).childFragmentManager.fragments.first().requireView().findViewById<RecyclerView>(R.id.requests) }
        waitFor("my requests") { runCatching { rowTexts(list()).size == 2 }.getOrDefault(false) }
        tap(main.findViewById(R.id.select_status))
        val search = { main.findViewById<TextView>(R.id.search_button) }
        val found = { count: Int -> main.getString(R.string.common_show_count, main.resources.getQuantityString(R.plurals.requests_count, count, count)) }
        waitFor("the status filter") { current(main) is RequestsStatusFilterFragment && search().text == found(2) }
        tap(main.findViewById(R.id.checkboxEight))
        waitFor("every status ticked") { !main.findViewById<View>(R.id.checkbox_first).isEnabled }
        // Its label unticks "Принята" alone: the new request is still found, and shown.
        tap(main.findViewById(R.id.checkbox_first_text))
        waitFor("one request found") { search().isEnabled && search().text == found(1) }
        tap(search())
        waitFor("the new request only") {
            current(main) is RequestsFragment && runCatching { rowTexts(list()).let { it.size == 1 && "Уборка парка" in it.single() } }.getOrDefault(false)
        }
    }

    /** Whether the screen's toolbar shows [title]. */
    private fun toolbarReads(main: MainActivity, title: String): Boolean = main.findViewById<View?>(R.id.application_toolbar)?.reads(title) == true

    /** A finger put on [view] and lifted: the touch goes to what takes it at that point of the window, as on a screen. */
    private fun touch(view: View) {
        assertTrue(seen(view))
        val at = IntArray(2).also(view::getLocationInWindow)
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
        }
        idle()
        Thread.sleep(350)
    }

    /** The request form holds valid answers with [day] as its only chosen day. */
    private fun formHolds(main: MainActivity, day: LocalDate): Boolean =
        ((current(main) as? VacancyRequestFragment)?.state?.value as? VacancyRequestState.Input)
            ?.let { it.isValid() && it.periods.map { period -> period.fromDate to period.toDate } == listOf(day to day) } == true

    /** Taps the calendar's cell of a day. */
    private fun ViewGroup.clickDay(day: LocalDate) = tap(cell(day))

    /** Whether the calendar's cell of [day] is drawn marked: a colour behind its number. */
    private fun ViewGroup.marked(day: LocalDate): Boolean = cell(day).drawToBitmap().getPixel(1, 1) != Color.TRANSPARENT

    /** The calendar's cell of [day] (the stand-in calendar names each cell by its date). */
    private fun ViewGroup.cell(day: LocalDate): View =
        ArrayList<View>().also { findViewsWithText(it, day.toString(), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }.single()
}
