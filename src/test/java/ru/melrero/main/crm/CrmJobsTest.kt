package ru.melrero.main.crm

import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.drawToBitmap
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import ru.melrero.R
import ru.melrero.main.MainActivity
import ru.melrero.main.event.EventFragment
import ru.melrero.main.profile.ProfileSteps
import ru.melrero.main.search.JobSteps.currentFragment
import ru.melrero.main.search.JobSteps.destination
import ru.melrero.main.search.JobSteps.rowWith
import ru.melrero.main.search.JobSteps.shows
import ru.melrero.main.search.JobSteps.startMain
import ru.melrero.main.search.JobSteps.waitFor
import ru.melrero.main.vacancy.VacancyFragment
import ru.melrero.main.vacancies.VacanciesSteps
import ru.melrero.main.vacancies.VacanciesSteps.tap
import ru.melrero.main.vacancies.VacanciesSteps.tapMenuItem
import ru.melrero.main.vacancies.VacanciesSteps.type
import ru.melrero.start.AppStart
import stubs.server.BackendServer
import stubs.server.addEvent
import stubs.server.addVacancy
import stubs.server.addVacancyRequest

/**
 * An organizer's requests (accept, reject, search), a running vacancy's hours, and adding an event
 * or a vacancy, from the organizer's main screen, against the backend replacement.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CrmJobsTest {

    private val hostZone = java.util.TimeZone.getDefault()

    @After
    fun restoreZone() = java.util.TimeZone.setDefault(hostZone)

    @Test
    fun theOrganizerAcceptsOneRequestAndRejectsAnotherWithAReason() = AppStart.startBackend().use { server ->
        val anna = register(server, "Анна", "anna@mail.ru")
        val ivan = register(server, "Иван", "ivan@mail.ru")
        val event = server.state.addEvent("Субботник", organizerId = ORGANIZER, organizerName = "Фонд")
        val vacancy = server.state.addVacancy("Уборка", organizerId = ORGANIZER, eventId = event)
        val annaRequest = server.state.addVacancyRequest(anna, vacancy)
        val ivanRequest = server.state.addVacancyRequest(ivan, vacancy)
        val main = signInAsOrganizer(server)
        // An organizer's tabs show no words: each tab not chosen shows an icon unlike the others'.
        val icons = listOf(R.id.main_notifications, R.id.main_posts_or_dobro_center, R.id.main_about, R.id.main_profile_me).map {
            main.findViewById<View>(it).findViewById<View>(com.google.android.material.R.id.navigation_bar_item_icon_view).drawToBitmap()
        }
        assertTrue(icons.indices.all { i -> icons.indices.all { j -> i == j || !icons[i].sameAs(icons[j]) } })

        waitFor { main.shows("Субботник") }
        tap(main.vacancyRow("Уборка"))
        waitFor { main.destination() == R.id.crmAcceptRejectApplicationFragment && main.shows("Анна") }
        tap(main.rowWith("Анна").findViewById(R.id.crm_accept_item_accept))
        waitFor { server.status(annaRequest) == 200 }

        tap(main.rowWith("Иван").findViewById(R.id.crm_accept_item_reject))
        waitFor { main.dialogView(R.id.crm_reject_reason_submit) != null }
        // No reason given: the send button stays off until one is typed.
        assertFalse(main.dialogView(R.id.crm_reject_reason_submit)!!.isEnabled)
        type(main.dialogView(R.id.crm_reject_reason_description_text) as TextView, "Набор закрыт")
        waitFor { main.dialogView(R.id.crm_reject_reason_submit)!!.isEnabled }
        tap(main.dialogView(R.id.crm_reject_reason_submit)!!)
        waitFor { server.status(ivanRequest) == 500 }

        // The toolbar's search opens the requests search, with its own toolbar, listing the vacancy's volunteers;
        // a name no volunteer has finds nothing, and the screen says so.
        tapMenuItem(main, R.id.main__crm_applicants__search)
        waitFor { main.destination() == R.id.crmAcceptRejectSearchApplicationFragment && main.shows(R.id.application_toolbar) && main.seen("Анна") }
        type(main.findViewById(R.id.crm_accept_reject_search_fragment_search_text), "Пётр")
        waitFor { main.seen(main.getString(R.string.crm_requests_load_not_found)) }
    }

    @Test
    fun hoursOfARunningVacancyAreSetWithinItsPeriod() = AppStart.startBackend().use { server ->
        val (vacancy, request) = runningVacancyWithAnna(server)
        val ivanRequest = server.state.addVacancyRequest(register(server, "Иван", "ivan@mail.ru"), vacancy, status = 200)
        val main = openHoursTab(server)
        // No volunteer was refused hours: no warning shows, nor its icon.
        assertFalse(main.findViewById<View>(R.id.warning_icon).isShown)
        tap(main.hoursRow("Анна").findViewById(R.id.set))
        waitFor { main.dialogView(R.id.crm_set_hours_submit) != null }
        val hours = main.dialogView(R.id.crm_set_hours_hours_text) as TextView
        val submit = main.dialogView(R.id.crm_set_hours_submit)!!
        // More than the four hours the vacancy lasts: the form refuses them and sends nothing.
        type(hours, "9")
        waitFor { !submit.isEnabled && hours.error != null }
        assertEquals(0.0, server.hours(request), 0.0)
        // A lone decimal point, as typed before ".5", is no number yet: the form waits for one.
        type(hours, ".")
        waitFor { !submit.isEnabled }
        type(hours, "2")
        waitFor { submit.isEnabled }
        tap(submit)
        waitFor { server.hours(request) == 2.0 }

        // Her hours are set: the requests tab no longer lets her request be rejected. Shown again, the tab reloads
        // its list: it shows a request that came meanwhile (only the reloaded list has it, and her hours with it).
        server.state.addVacancyRequest(register(server, "Пётр", "petr@mail.ru"), vacancy)
        tap(main.tab(0))
        waitFor { main.settledWith("Пётр") }
        // Pulled down, the list reloads again and shows the request that came since.
        server.state.addVacancyRequest(register(server, "Мария", "maria@mail.ru"), vacancy)
        main.seenRow("Анна").pullDown()
        waitFor { main.settledWith("Мария") }
        tap(main.seenRow("Анна").findViewById(R.id.crm_accept_item_reject))
        waitFor { main.dialogView(R.id.close) != null }
        assertEquals(null, main.dialogView(R.id.crm_reject_reason_submit))
        tap(main.dialogView(R.id.close)!!)

        // Five more accepted volunteers: the hours tab shows them five at a time once it reloads, as it does when
        // hours are set (each hour is added to hers). Hours set while the second page is shown reload the first
        // page; "more" then brings the second page again.
        (1..5).forEach { server.state.addVacancyRequest(register(server, "Вол$it", "v$it@mail.ru"), vacancy, status = 200) }
        tap(main.tab(1))
        addHour(main)
        waitFor { server.hours(request) == 3.0 && main.seen("Вол3") }
        tap(main.findViewById(R.id.set_hours_list_more))
        waitFor { main.seen("Вол5") }
        addHour(main)
        waitFor { server.hours(request) == 4.0 && !main.seen("Вол5") && main.seen("Вол3") }
        tap(main.findViewById(R.id.set_hours_list_more))
        waitFor { main.seen("Вол5") }

        // Hours for everyone, over the vacancy's four: the app warns of the volunteers who can't take them.
        waitFor { main.seen("Иван") }
        tap(main.findViewById(R.id.select_volunteers))
        // Each of the two buttons says what it does.
        assertEquals(listOf(R.string.button_select_everyone, R.string.button_everyone).map(main::getString), listOf(R.id.select_everyone, R.id.cancel_everyone).map { "${main.findViewById<TextView>(it).text}" })
        tap(main.findViewById(R.id.select_everyone))
        tap(main.findViewById(R.id.set_hours_for_all))
        waitFor { main.dialogView(R.id.crm_set_hours_submit) != null }
        (main.dialogView(R.id.crm_set_hours_score) as RatingBar).rating = 5f
        type(main.dialogView(R.id.crm_set_hours_hours_text) as TextView, "9")
        waitFor { main.dialogView(R.id.crm_set_hours_submit)!!.isEnabled }
        tap(main.dialogView(R.id.crm_set_hours_submit)!!)
        waitFor { (main.dialogView(R.id.title) as? TextView)?.text?.contains("9 часов") == true }
        // Behind it the hours tab warns of them, with its icon.
        assertEquals(null, VacanciesSteps.notSeen(main.findViewById(R.id.warning_icon)))
        tap(main.dialogView(R.id.show_list)!!)
        waitFor { main.destination() == R.id.CrmSetUnsetApplicationsHoursFragment && main.seen("Иван") }
        // Each row reads the volunteer's picture, name and ID, then their hours.
        assertTrue(main.seenRow("Иван").standsInOrder(R.id.avatar, R.id.name, R.id.id, R.id.time, R.id.available_time))
        assertEquals(0.0, server.hours(ivanRequest), 0.0)
    }

    @Test
    fun aQuarterHourReadsAsFifteenMinutesOnTheHoursTab() = AppStart.startBackend().use { server ->
        val (_, request) = runningVacancyWithAnna(server)
        server.state.read { records("vacancy_requests").first { it.json.get("id").asLong == request }.json.addProperty("hours", 1.25) }
        val main = openHoursTab(server)
        assertEquals("1 час 15 минут", "${main.hoursRow("Анна").findViewById<TextView>(R.id.time).text}")
    }

    @Test
    fun anAddedEventIsSentForModerationFromTheForm() = AppStart.startBackend().use { server ->
        val main = signInAsOrganizer(server)
        tap(main.findViewById(R.id.create_event))
        // The form takes taps from its resume on.
        waitFor { main.destination() == R.id.addEventFragment && main.currentFragment().isResumed && main.findViewById<RecyclerView>(R.id.categories_list).childCount > 0 }
        assertTrue(VacanciesSteps.reads(main.findViewById(R.id.application_toolbar), main.getString(R.string.event_create)))
        tap(main.findViewById<RecyclerView>(R.id.categories_list).getChildAt(0))
        type(main.findViewById(R.id.event_name), "Фестиваль")
        type(main.findViewById(R.id.description), "Праздник для всего района с концертом и ярмаркой. ".repeat(5))
        // The typed description grows the form: the box is tapped once it has come into view below it.
        waitFor { VacanciesSteps.inWindow(main.findViewById(R.id.is_online)) }
        tap(main.findViewById<CheckBox>(R.id.is_online))
        // Ticked, the box is drawn as it stands (its mark no longer on its way).
        main.findViewById<CheckBox>(R.id.is_online).let { box -> val drawn = box.drawToBitmap(); box.jumpDrawablesToCurrentState(); assertTrue(drawn.sameAs(box.drawToBitmap())) }
        takePickedDays(main, R.id.period, R.id.start, R.id.end)
        // An end typed more than 8 hours after the start (the 24-hour picker opens with its hour field) is refused, and
        // the toast says why.
        tap(main.findViewById(R.id.end))
        waitFor { main.dialogView(com.google.android.material.R.id.material_hour_text_input) != null }
        type(VacanciesSteps.textViews(main.dialogView(com.google.android.material.R.id.material_hour_text_input)!!).first { it is EditText }, "20")
        confirm(main, com.google.android.material.R.id.material_timepicker_ok_button)
        val refusal = ShadowToast.getTextOfLatestToast()
        assertEquals(main.getString(R.string.event_description), refusal)
        assertTrue(VacanciesSteps.reads(main.findViewById(R.id.end), "18:00"))
        // A time for every day lists each day of the period; the organizer goes back to the same time every day.
        tap(main.findViewById(R.id.set_time_for_every_day))
        val today = java.time.LocalDate.now(java.time.ZoneOffset.UTC).format(java.time.format.DateTimeFormatter.ofPattern("dd.MM.yyyy"))
        waitFor { VacanciesSteps.rowTexts(main.findViewById(R.id.days)).any { today in it } }
        // The day's row reads its date, then its start and its end, and shows the times picked there.
        val day = VacanciesSteps.rowIn(main.findViewById(R.id.days), today)!!
        assertTrue(day.standsInOrder(R.id.profile_me_organizator_info_name, R.id.profile_me_organizator_add_event_day_item_start, R.id.profile_me_organizator_add_event_day_item_end))
        tap(day.findViewById(R.id.profile_me_organizator_add_event_day_item_start))
        confirm(main, com.google.android.material.R.id.material_timepicker_ok_button)
        // The row is drawn again with the start picked; its end is tapped on that row, as a person sees it.
        waitFor { VacanciesSteps.rowTexts(main.findViewById(R.id.days)).any { "$today 10:00" in it } }
        tap(VacanciesSteps.rowIn(main.findViewById(R.id.days), today)!!.findViewById(R.id.profile_me_organizator_add_event_day_item_end))
        confirm(main, com.google.android.material.R.id.material_timepicker_ok_button)
        waitFor { VacanciesSteps.rowTexts(main.findViewById(R.id.days)).any { "$today 10:00 18:00" in it } }
        tap(main.findViewById(R.id.set_time_for_every_day))
        tap(main.findViewById<CheckBox>(R.id.is_accept_rules))
        settle()
        tap(main.findViewById(R.id.save))
        waitFor { server.state.read { records("events").any { it.json.get("name").asString == "Фестиваль" } } }
        val event = server.state.read { records("events").single().json }
        assertEquals(100, event.get("status").asInt)
        assertEquals(ORGANIZER, event.getAsJsonObject("organizer").get("id").asLong)
        // Created, it opens on its own screen, on the day picked.
        waitFor { main.currentFragment() is EventFragment && main.seen("Фестиваль") }
        assertTrue(main.seen(java.time.format.DateTimeFormatter.ofPattern("d MMMM yyyy").format(java.time.LocalDate.now(java.time.ZoneOffset.UTC))))
        // Its description's heading has words of its own, not the refused time's.
        assertTrue(main.findViewById<TextView>(R.id.description_title).let { VacanciesSteps.inWindow(it) && "${it.text}" != refusal })
    }

    @Test
    fun anEventsTimeForEveryDayIsSentOnTheDevicesClock() = AppStart.startBackend().use { server ->
        // A device behind UTC: the times picked are its own.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("America/Sao_Paulo"))
        val main = signInAsOrganizer(server)
        tap(main.findViewById(R.id.create_event))
        waitFor { main.destination() == R.id.addEventFragment && main.currentFragment().isResumed && main.findViewById<RecyclerView>(R.id.categories_list).childCount > 0 }
        tap(main.findViewById<RecyclerView>(R.id.categories_list).getChildAt(0))
        type(main.findViewById(R.id.event_name), "Фестиваль")
        type(main.findViewById(R.id.description), "Праздник для всего района с концертом и ярмаркой. ".repeat(5))
        waitFor { VacanciesSteps.inWindow(main.findViewById(R.id.is_online)) }
        tap(main.findViewById<CheckBox>(R.id.is_online))
        takePickedDays(main, R.id.period, R.id.start, R.id.end)
        // The day's own times: 10:00 to 18:00.
        tap(main.findViewById(R.id.set_time_for_every_day))
        val today = java.time.LocalDate.now(java.time.ZoneOffset.UTC).format(java.time.format.DateTimeFormatter.ofPattern("dd.MM.yyyy"))
        waitFor { VacanciesSteps.rowTexts(main.findViewById(R.id.days)).any { today in it } }
        tap(VacanciesSteps.rowIn(main.findViewById(R.id.days), today)!!.findViewById(R.id.profile_me_organizator_add_event_day_item_start))
        confirm(main, com.google.android.material.R.id.material_timepicker_ok_button)
        waitFor { VacanciesSteps.rowTexts(main.findViewById(R.id.days)).any { "$today 10:00" in it } }
        tap(VacanciesSteps.rowIn(main.findViewById(R.id.days), today)!!.findViewById(R.id.profile_me_organizator_add_event_day_item_end))
        confirm(main, com.google.android.material.R.id.material_timepicker_ok_button)
        waitFor { VacanciesSteps.rowTexts(main.findViewById(R.id.days)).any { "$today 10:00 18:00" in it } }
        tap(main.findViewById<CheckBox>(R.id.is_accept_rules))
        settle()
        tap(main.findViewById(R.id.save))
        waitFor { server.state.read { records("events").any { it.json.get("name").asString == "Фестиваль" } } }
        // The day's 10:00 is sent as 10:00 on the device's clock.
        val start = server.state.read { records("events").single().json.getAsJsonObject("eventPeriod").get("startDate").asString }
        assertEquals(java.time.LocalTime.of(10, 0), java.time.ZonedDateTime.parse(start).withZoneSameInstant(java.time.ZoneId.systemDefault()).toLocalTime())
    }

    @Test
    fun anAddedVacancyKeepsWhatItsFormOffered() = AppStart.startBackend().use { server ->
        val now = server.state.now().atZone(java.time.ZoneOffset.UTC)
        val start = now.plusDays(1).truncatedTo(java.time.temporal.ChronoUnit.DAYS).withHour(10)
        val event = server.state.addEvent("Субботник", listOf(1), organizerId = ORGANIZER, organizerName = "Фонд", start = start,
            description = "Убираем двор и сажаем деревья всем домом, с чаем после работы. ".repeat(4))
        server.state.addVacancy("Уборка", organizerId = ORGANIZER, eventId = event)
        val main = signInAsOrganizer(server)

        waitFor { main.seen("Субботник") }
        tap(main.findViewById(R.id.crm_event_name))
        waitFor { main.currentFragment() is EventFragment && main.shows(R.id.create_vacancy) }
        assertTrue(VacanciesSteps.reads(main.findViewById(R.id.create_vacancy), "Создать вакансию"))
        tap(main.findViewById(R.id.create_vacancy))
        // The form takes taps from its resume on, and saves once the functions have come.
        waitFor { main.destination() == R.id.addVacancyFragment && main.currentFragment().isResumed && main.findViewById<View>(R.id.profile_me_organizator_info_save).isEnabled }
        // The functions' menu offers the server's functions, the vacancies' menu the chosen function's vacancies.
        choose(main, R.id.profile_me_organizator_func_input_text, "Экология")
        choose(main, R.id.profile_me_organizator_vacancy_input_text, "Сортировщик отходов")
        tap(main.findViewById(R.id.profile_me_organizator_task_add))
        waitFor { main.dialogView(R.id.vacancy_add_task_apply) != null }
        type(main.dialogView(R.id.vacancy_add_task_container_text) as TextView, "Раздать перчатки")
        tap(main.dialogView(R.id.vacancy_add_task_apply)!!)
        waitFor { main.seen("Раздать перчатки") }
        // The organizer's conditions show in full on a tap; one is chosen.
        tap(main.findViewById(R.id.profile_me_organizator_conditions_more))
        waitFor { main.seen("Питание") }
        tap(main.seenRow("Питание"))
        tap(main.findViewById(R.id.profile_me_organizator_requirements_more))
        waitFor { main.seen("Медицинская книжка") }
        tap(main.seenRow("Медицинская книжка"))
        type(main.findViewById(R.id.profile_me_organizator_volunteer_count_input_text), "5")
        type(main.findViewById(R.id.profile_me_organizator_info_description_input_text), "Сортируем отходы")
        takePickedDays(main)
        settle()
        tap(main.findViewById(R.id.profile_me_organizator_info_save))

        waitFor { server.state.read { records("vacancies").size == 2 } }
        val vacancy = server.state.read { records("vacancies").last().json }
        assertEquals("Сортировщик отходов", vacancy.getAsJsonObject("type").get("title").asString)
        assertEquals(listOf("Раздать перчатки"), vacancy.getAsJsonArray("tasks").map { it.asJsonObject.get("title").asString })
        assertEquals(listOf("Питание"), vacancy.getAsJsonArray("conditions").map { it.asJsonObject.get("title").asString })
        assertEquals(event, vacancy.getAsJsonObject("event").get("id").asLong)

        // Opened from the event's list, the vacancy's edit fills the form from it; the changed description is saved to it.
        waitFor { main.currentFragment() is EventFragment && main.seen("Сортировщик отходов") }
        tap(main.seenRow("Сортировщик отходов").findViewById(R.id.clickable_content))
        waitFor { main.currentFragment() is VacancyFragment && main.shows(R.id.main__vacancy___edit) }
        // The vacancy takes its event's day with the times picked (the pickers send them on 1970-01-01), and lists its requirement.
        assertTrue(main.seen(java.time.format.DateTimeFormatter.ofPattern("d MMMM yyyy").format(start) + ", 10:00"))
        assertTrue(main.seen("Медицинская книжка"))
        tap(main.findViewById(R.id.main__vacancy___edit))
        waitFor { main.destination() == R.id.addVacancyFragment && main.seen("Сортируем отходы") && main.seen("Сортировщик отходов") }
        assertTrue(VacanciesSteps.reads(main.findViewById(R.id.application_toolbar), main.getString(R.string.profile_edit_title)))
        type(main.findViewById(R.id.profile_me_organizator_info_description_input_text), "Сортируем и вывозим отходы")
        settle()
        tap(main.findViewById(R.id.profile_me_organizator_info_save))
        waitFor { server.state.read { records("vacancies").last().json.get("description").asString == "Сортируем и вывозим отходы" } }
        assertEquals(vacancy.get("id"), server.state.read { records("vacancies").last().json.get("id") })

        // Back on the event, its edit opens its form filled from it, the day and times included; a new name is saved and shown.
        waitFor { main.currentFragment() is EventFragment && main.shows(R.id.create_variant) }
        tapMenuItem(main, R.id.menu_event_edit)
        val day = start.withZoneSameInstant(java.time.ZoneId.systemDefault())
        waitFor { main.destination() == R.id.addEventFragment && main.currentFragment().isResumed && VacanciesSteps.reads(main.findViewById(R.id.period), "${day.format(DATE)} - ${day.format(DATE)}") }
        assertTrue(VacanciesSteps.reads(main.findViewById(R.id.start), day.format(TIME)) && VacanciesSteps.reads(main.findViewById(R.id.end), day.plusHours(4).format(TIME)))
        type(main.findViewById(R.id.event_name), "Субботник в парке")
        tap(main.findViewById<CheckBox>(R.id.is_accept_rules))
        settle()
        tap(main.findViewById(R.id.save))
        // Saved, it goes back to moderation, and its editor reads that status.
        waitFor { main.currentFragment() is EventFragment && main.seen("Субботник в парке") && main.seen("На модерации") }

        // Back on the event, its variant form offers the server's participant types, and "Другое", which asks for
        // the variant's own title only once picked; saved under it, the variant shows on the event.
        waitFor { main.currentFragment() is EventFragment && main.shows(R.id.create_variant) }
        tap(main.findViewById(R.id.create_variant))
        waitFor { main.destination() == R.id.addVariantFragment && main.currentFragment().isResumed }
        assertFalse(VacanciesSteps.seen(main.findViewById(R.id.profile_me_organizator_variant_input_other)))
        choose(main, R.id.profile_me_organizator_variant_input_text, "Другое", "Зритель")
        waitFor { VacanciesSteps.inWindow(main.findViewById(R.id.profile_me_organizator_variant_input_other_text)) }
        type(main.findViewById(R.id.profile_me_organizator_variant_input_other_text), "Фотограф")
        tap(main.findViewById(R.id.profile_me_organizator_volunteer_unlimit))
        takePickedDays(main)
        settle()
        tap(main.findViewById(R.id.profile_me_organizator_info_save))
        waitFor { main.currentFragment() is EventFragment && main.seen("Фотограф") }

        // The variant's edit opens the variant form filled from it; given another title, it is saved under its own id.
        val variant = server.state.read { records("vacancies").last().json.get("id") }
        tap(main.seenRow("Фотограф").findViewById(R.id.clickable_content))
        waitFor { main.currentFragment() is VacancyFragment && main.shows(R.id.main__vacancy___edit) }
        tap(main.findViewById(R.id.main__vacancy___edit))
        waitFor { main.destination() == R.id.addVariantFragment && VacanciesSteps.reads(main.findViewById(R.id.profile_edit_info_birth), "${day.format(DATE)} - ${day.format(DATE)}") }
        assertTrue(VacanciesSteps.reads(main.findViewById(R.id.profile_me_organizator_info_data_start), "10:00"))
        choose(main, R.id.profile_me_organizator_variant_input_text, "Другое")
        waitFor { VacanciesSteps.inWindow(main.findViewById(R.id.profile_me_organizator_variant_input_other_text)) }
        type(main.findViewById(R.id.profile_me_organizator_variant_input_other_text), "Фотограф и видеограф")
        settle()
        tap(main.findViewById(R.id.profile_me_organizator_info_save))
        waitFor { server.state.read { records("vacancies").last().json.let { it.get("id") == variant && it.getAsJsonObject("type").get("title").asString == "Фотограф и видеограф" } } }
    }

    /** Opens a form's date and time pickers by their fields and takes them as they open: today, 10:00 and 18:00. */
    private fun takePickedDays(
        main: MainActivity,
        period: Int = R.id.profile_edit_info_birth,
        start: Int = R.id.profile_me_organizator_info_data_start,
        end: Int = R.id.profile_me_organizator_info_data_end
    ) {
        tap(main.findViewById(period))
        confirm(main, com.google.android.material.R.id.confirm_button)
        tap(main.findViewById(start))
        confirm(main, com.google.android.material.R.id.material_timepicker_ok_button)
        tap(main.findViewById(end))
        confirm(main, com.google.android.material.R.id.material_timepicker_ok_button)
    }

    /**
     * Opens a form's menu by its field and picks the entry with [title] once the menu shows it and [offered]. A
     * field tapped before its entries have come opens nothing, so it is tapped again, as a person would.
     */
    private fun choose(main: MainActivity, field: Int, title: String, vararg offered: String) {
        var waited = 0
        waitFor {
            if (waited++ % 20 == 0 && main.dialogs().isEmpty()) tap(main.findViewById(field))
            main.dialogRow(title) != null && offered.all { main.dialogRow(it) != null }
        }
        tap(main.dialogRow(title)!!)
        waitFor { main.dialogs().isEmpty() }
    }

    /** Gives the form a second to keep what was typed and picked, which it does in the background, before saving. */
    private fun settle() {
        val settled = System.currentTimeMillis() + 1_000
        waitFor { System.currentTimeMillis() > settled }
    }

    /** Sets one more hour to Анна's hours from her row on the hours tab. */
    /** A vacancy of an event of the organizer's that runs from two hours ago to two hours on, and Анна's accepted request to it. */
    private fun runningVacancyWithAnna(server: BackendServer): Pair<Long, Long> {
        val anna = register(server, "Анна", "anna@mail.ru")
        val now = server.state.now().atZone(java.time.ZoneOffset.UTC)
        val event = server.state.addEvent("Субботник", organizerId = ORGANIZER, start = now.minusHours(2))
        val vacancy = server.state.addVacancy("Уборка", organizerId = ORGANIZER, eventId = event, start = now.minusHours(2), end = now.plusHours(2))
        return vacancy to server.state.addVacancyRequest(anna, vacancy, status = 200)
    }

    /** Signed in as the organizer, the vacancy «Уборка» opened on its hours tab, which lists Анна. */
    private fun openHoursTab(server: BackendServer): MainActivity {
        val main = signInAsOrganizer(server)
        waitFor { main.shows("Уборка") }
        tap(main.vacancyRow("Уборка"))
        waitFor { main.destination() == R.id.crmSetApplicationHoursFragment }
        tap(main.tab(1))
        waitFor { main.shows("Анна") }
        return main
    }

    private fun addHour(main: MainActivity) {
        tap(main.hoursRow("Анна").findViewById(R.id.set))
        waitFor { main.dialogView(R.id.crm_set_hours_submit) != null }
        type(main.dialogView(R.id.crm_set_hours_hours_text) as TextView, "1")
        waitFor { main.dialogView(R.id.crm_set_hours_submit)!!.isEnabled }
        tap(main.dialogView(R.id.crm_set_hours_submit)!!)
    }

    /** Presses a picker's button once the picker shows. */
    private fun confirm(main: MainActivity, button: Int) {
        waitFor { main.dialogView(button) != null }
        val view = main.dialogView(button)!!
        // The time picker, the material library's own dialog, draws the last 2 px of its OK button outside its
        // window here; a person presses the rest of it.
        val shown = Rect().also { view.getGlobalVisibleRect(it) }.height()
        if (shown in view.height - 2 until view.height) view.performClick() else tap(view)
        waitFor { main.dialogView(button) == null }
    }

    private fun signInAsOrganizer(server: BackendServer): MainActivity {
        register(server, "Ольга", "olga@mail.ru")
        server.state.read { users.first { it.email == "olga@mail.ru" }.apply {
            organizer = JsonObject().apply { addProperty("id", ORGANIZER); addProperty("name", "Фонд"); addProperty("status", "active") }
            modalSettings.addProperty("mp_donationModal", true)
        } }
        val main = startMain()
        VacanciesSteps.signIn(main, "olga@mail.ru", "secret123")
        chooseOrganizerAccount(main)
        return main
    }

    /** Switches to the organizer's own account in the profile's menu and opens the first tab, which is the CRM for an organizer. */
    private fun chooseOrganizerAccount(main: MainActivity) {
        ProfileSteps.chooseAccount(main, "Фонд (организатор)")
        tap(main.findViewById(R.id.main_overview))
        waitFor { main.destination() == R.id.main_overview && main.shows(R.id.create_event) }
    }

    /** The windows of the dialogs shown over the screen (the app shows these dialogs through fragment managers). */
    private fun MainActivity.dialogs(): List<View> {
        fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }
        return supportFragmentManager.all().filterIsInstance<DialogFragment>()
            .mapNotNull { it.dialog?.takeIf { dialog -> dialog.isShowing }?.window?.decorView }
    }

    /** A view of a dialog shown over the screen. */
    private fun MainActivity.dialogView(id: Int): View? =
        dialogs().firstNotNullOfOrNull { it.findViewById<View>(id)?.takeIf(View::isShown) }

    /** A list row of a dialog shown over the screen that a person sees holding [text]. */
    private fun MainActivity.dialogRow(text: String): View? = dialogs().firstNotNullOfOrNull { it.seenText(text) }?.row()

    /** Whether a person sees [text] on the screen. */
    private fun MainActivity.seen(text: String): Boolean = window.decorView.seenText(text) != null

    /** The list row a person sees holding [text]. */
    private fun MainActivity.seenRow(text: String): View = checkNotNull(window.decorView.seenText(text)?.row()) { "No row with $text" }

    /** A text view in this window holding [text], shown and, once scrolled to as a person would, laid out inside the window. */
    private fun View.seenText(text: String): TextView? {
        fun View.texts(): Sequence<TextView> = if (this is TextView) sequenceOf(this) else (this as? ViewGroup)?.children?.flatMap { it.texts() }.orEmpty()
        val bounds = Rect().also { rootView.getGlobalVisibleRect(it) }
        return texts().firstOrNull { view ->
            if (!view.isShown || !view.text.contains(text)) return@firstOrNull false
            view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
            val rect = Rect()
            view.getGlobalVisibleRect(rect) && bounds.contains(rect)
        }
    }

    /** Whether a person sees the views [ids] of this row and reads them one below another in that order. */
    private fun View.standsInOrder(vararg ids: Int): Boolean = VacanciesSteps.inOrder(*ids.map { findViewById<View>(it) }.toTypedArray())

    /** The list row (the innermost one) this view stands in. */
    private fun View.row(): View = generateSequence(this) { it.parent as? View }.first { it.parent is RecyclerView }

    /**
     * Pulls the list this row stands in down, as a person does to reload it. The spinner starts the reload when its
     * view hears that its settling animation ended, which only drawing tells it; Robolectric draws no frames, so
     * that is told here once the pull has set the list refreshing.
     */
    private fun View.pullDown() {
        val list = generateSequence(this) { it.parent as? View }.filterIsInstance<SwipeRefreshLayout>().first()
        val time = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        (1..10).forEach { list.dispatchTouchEvent(MotionEvent.obtain(time, time + it * 20, MotionEvent.ACTION_MOVE, 10f, 10f + it * 60, 0)) }
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 220, MotionEvent.ACTION_UP, 10f, 610f, 0))
        waitFor { list.isRefreshing }
        val spinner = list.children.first { it.javaClass.simpleName == "CircleImageView" }
        View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke(spinner)
        // As on a loaded phone, the main thread has other work between its next tasks.
        repeat(20) { shadowOf(Looper.getMainLooper()).runOneTask(); Thread.sleep(50) }
    }

    /**
     * Whether a list row holding [text] is seen and its list has settled: no reload running, and no row still
     * fading in or out (a reloaded row that changed is drawn anew while its old view fades out).
     */
    private fun MainActivity.settledWith(text: String): Boolean {
        val row = window.decorView.seenText(text)?.row() ?: return false
        return !row.refreshing() && !(row.parent as RecyclerView).isAnimating
    }

    /** Whether the list this row stands in shows its refresh indicator. */
    private fun View.refreshing(): Boolean =
        generateSequence(this) { it.parent as? View }.filterIsInstance<SwipeRefreshLayout>().first().isRefreshing

    /** The tab of the running vacancy's screen at [position], to tap. */
    private fun MainActivity.tab(position: Int): View =
        findViewById<TabLayout>(R.id.tabs).getTabAt(position)!!.view

    /**
     * The hours tab's row holding [name]. Read from that list itself: [rowWith] reads the tabs' pager as a list
     * too, and scrolling it to its first page to look there turns the screen to the requests tab.
     */
    private fun MainActivity.hoursRow(name: String): View =
        checkNotNull(VacanciesSteps.rowIn(findViewById(R.id.set_hours_list), name)) { "No row with $name" }

    /** The vacancy's row inside its event's row (the event's row holds the vacancy's title too). */
    private fun MainActivity.vacancyRow(title: String): View =
        (findViewById<RecyclerView>(R.id.crm_event_vacancies).children.single { it.shows(title) })

    private fun register(server: BackendServer, name: String, email: String): Long {
        assert(ProfileSteps.post(server, "api/v2/users", """{"firstName":"$name","lastName":"Смирнова","email":"$email","password":"secret123","birthday":"1995-05-05T00:00:00+00:00"}""") in 200..299)
        return server.state.read { users.first { it.email == email }.id }
    }

    private fun BackendServer.status(request: Long): Int =
        state.read { records("vacancy_requests").first { it.json.get("id").asLong == request }.json.get("status").asInt }

    private fun BackendServer.hours(request: Long): Double =
        state.read { records("vacancy_requests").first { it.json.get("id").asLong == request }.json.get("hours")?.asDouble ?: 0.0 }

    private companion object {
        const val ORGANIZER = 77L
        val DATE: java.time.format.DateTimeFormatter = java.time.format.DateTimeFormatter.ofPattern("dd.MM.yyyy")
        val TIME: java.time.format.DateTimeFormatter = java.time.format.DateTimeFormatter.ofPattern("HH:mm")
    }
}
