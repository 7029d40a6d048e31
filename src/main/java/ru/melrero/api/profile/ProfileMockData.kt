/*
 * Builds fixed sample profile data: users, organizations, organizers, education, languages, jobs,
 * activity reports, volunteer books and a passport. The data comes from private string arrays in
 * this object and from helpers in GlobalMockData and OverviewMockData. Most builders take an
 * index, make it into a Long id with restore and pick a title from an array with loopGet using the
 * same index, so a given index yields a matching id and title. getUser and getVolunteerBook build
 * on the other builders, and getExperience builds on getActivityReport and getOrganizer. Fields
 * set from ZonedDateTime.now() differ between calls, so two results for the same index are not
 * equal there.
 */
package ru.melrero.api.profile

import android.net.Uri

import com.google.i18n.phonenumbers.Phonenumber

import common.library.core.collection.loopGet
import common.library.core.email.Email
import common.library.core.location.GeoPoint
import common.library.core.personId.PersonId

import java.time.ZonedDateTime

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.collections.immutable.toPersistentSet

import ru.melrero.api.global.GlobalMockData
import ru.melrero.api.overview.OverviewMockData
import ru.melrero.domain.Education
import ru.melrero.domain.EducationLevel
import ru.melrero.domain.EducationLevelId
import ru.melrero.domain.Job
import ru.melrero.domain.LanguageId
import ru.melrero.domain.LanguageLevel
import ru.melrero.domain.LanguageLevelId
import ru.melrero.domain.OrganizationId
import ru.melrero.domain.Passport
import ru.melrero.domain.Social
import ru.melrero.domain.SocialType
import ru.melrero.domain.TypeOfEmployment
import ru.melrero.domain.TypeOfEmploymentId
import ru.melrero.domain.UserId
import ru.melrero.domain.common.Location
import ru.melrero.domain.common.organizer.OrganizerId
import ru.melrero.domain.profile.ActivityReport
import ru.melrero.domain.profile.Experience
import ru.melrero.domain.profile.Language
import ru.melrero.domain.profile.Organization
import ru.melrero.domain.profile.Organizer
import ru.melrero.domain.profile.User
import ru.melrero.domain.profile.UserMenuItem
import ru.melrero.domain.profile.VolunteerBook

/**
 * The private arrays below are only read here and hold no state between calls.
 */
object ProfileMockData {

    /**
     * Arguments are positional, so their order must follow the User constructor; many neighbours
     * share a type (Boolean, null, PersistentList), and a shift would still compile. Languages,
     * educations and jobs come from the fixed ranges 1..2 and 1..3, not from index, so every user
     * gets the same ones. Only the name, avatar, both locations, education level, employment type,
     * organization and T-shirt size follow index.
     */
    fun getUser(index: Int): User {
        val userId = UserId.restore(index.toLong())
        return User(
            userId,
            UserId.restore(index.toLong()),
            GlobalMockData.getPersonName(index = index),
            persistentListOf<UserMenuItem>(),
            null,
            ZonedDateTime.now(),
            Phonenumber.PhoneNumber().setRawInput("+79998881122"),
            GlobalMockData.getAvatar(index),
            ZonedDateTime.now(),
            OverviewMockData.getLocation(index = index),
            (1..3).map { OverviewMockData.getCategory(it) }.toPersistentSet(),
            (1..3).map { OverviewMockData.getHelpType(it) }.toPersistentSet(),
            4.90f,
            "8 лет работы в сфере HR в компаниях с численностью до 2 000 человек персонала. Пропустил через себя тысячи резюме, нанял и обучил более сотни специалистов и управленцев.",
            "<b>8 лет работы</b> в сфере HR в компаниях с численностью до 2 000 человек персонала. Пропустил через себя тысячи резюме, нанял и обучил более сотни специалистов и управленцев.",
            (1..2).map { getLanguage(index = it) }.toPersistentList(),
            "Мужской",
            true,
            false,
            (1..3).map { getEducation(index = it) }.toPersistentList(),
            getEducationLevel(index = index),
            OverviewMockData.getLocation(index = index),
            getTypeOfEmployment(index = index),
            true,
            true,
            getOrganization(index = index),
            tShirtSizes.loopGet(index),
            (1..3).map { getJob(index = it) }.toPersistentList(),
            null,
            null,
            null,
            "12345678901",
            PersonId("5000000000"),
            getPassport(),
            Email(local = "abc", domain = "mail.ru", caseSensitivity = Email.CaseSensitivity.None),
            false,
            persistentListOf(Social.restore(type = SocialType.Instagram, Uri.parse("https://instagram.com/instagram/"))),
            null,
            User.FriendStatus.Friend,
            false,
            User.Statistic(
                eventsCount = 0,
                volunteerRating = 0f,
                hours = 0f,
                verifiedHours = 0f,
                requestsCount = 0,
                bookmarksCount = 0,
                friendsCount = 0,
                friendRequestsCount = 0,
                organizationsCount = 0,
                reviewsCount = 0,
            ),
            false,
            false,
        )
    }

    /**
     * The id and the name both come from index, so getOrganization(i).id equals the organizationId
     * of getOrganizer(i).
     */
    fun getOrganization(index: Int): Organization {
        return Organization.restore(
            id = OrganizationId.restore(index.toLong()),
            name = OverviewMockData.getOrganizersNames().loopGet(index)
        )
    }

    /**
     * Shared by getTypeOfEmployment and getTypesOfEmployment. In the catalogue, ids are array
     * positions from 0, so the six entries get ids 0 to 5.
     */
    private val typesOfEmployment = arrayOf(
        "Школьник",
        "Студент ССУЗа",
        "Студент ВУЗа",
        "Трудоустроен",
        "Временно не работающий",
        "Пенсионер"
    )

    /**
     * Four sizes, picked in getUser by the user index.
     */
    private val tShirtSizes = arrayOf("S", "M", "L", "X")

    private fun getTypeOfEmployment(index: Int): TypeOfEmployment {
        val id = index.toLong()
        return TypeOfEmployment.restore(
            id = TypeOfEmploymentId.restore(id),
            title = typesOfEmployment.loopGet(index)
        )
    }

    /**
     * mapIndexed numbers the entries from 0, so a single lookup with index i carries the same id i
     * as entry i here.
     */
    fun getTypesOfEmployment(): PersistentList<TypeOfEmployment> {
        return typesOfEmployment.mapIndexed { index, name ->
            TypeOfEmployment.restore(
                id = TypeOfEmploymentId.restore(value = index.toLong()),
                title = name
            )
        }.toPersistentList()
    }

    /**
     * The years are derived from index: index 2 gives 2002 to 2003. The speciality comes from
     * postNames through getPost, so getJob(i).post and getEducation(i).speciality are the same
     * string. The level is a plain title string taken from educationLevels, not an EducationLevel.
     */
    fun getEducation(index: Int): Education {
        return Education.restore(
            level = educationLevels.loopGet(index),
            institution = "Национальный исследовательский университет \"Высшая школа экономики\"",
            speciality = getPost(index = index),
            fromYear = index + 2000,
            toYear = index + 2001,
        )
    }

    /**
     * One array feeds three things: education titles in getEducation, single levels in
     * getEducationLevel and the catalogue in getEducationLevels.
     */
    private val educationLevels = arrayOf(
        "Высшее",
        "Высшее неоконченное",
        "Среднее специальное",
        "Среднее",
        "Начальное"
    )

    private fun getEducationLevel(index: Int): EducationLevel {
        val id = index.toLong()
        return EducationLevel.restore(
            id = EducationLevelId.restore(id),
            title = educationLevels.loopGet(index)
        )
    }

    /**
     * Catalogue ids run from 0 to 4 by array position.
     */
    fun getEducationLevels(): PersistentList<EducationLevel> {
        return educationLevels.mapIndexed { index, name ->
            EducationLevel.restore(
                id = EducationLevelId.restore(value = index.toLong()),
                title = name
            )
        }.toPersistentList()
    }

    /**
     * Every report has the same title, work type, rating and hours; only the organizer follows
     * index. The two dates come from separate now() calls, so the span is about one day, not
     * exactly one.
     */
    fun getActivityReport(index: Int): ActivityReport {
        val description = "Международный Женский День в Музее Победы на поклонной горе"
        return ActivityReport.of(
            title = description,
            workType = "Ассистент мероприятия",
            dateStarted = ZonedDateTime.now().minusDays(1),
            dateEnded = ZonedDateTime.now(),
            rating = 4.7f,
            completedHours = 3f,
            organizer = ProfileMockData.getOrganizer(index),
            isVerified = true,
        )
    }

    /**
     * The organizer id and organizationId are both index, which ties each organizer to
     * getOrganization with the same index.
     */
    fun getOrganizer(index: Int): Organizer {
        val id = index.toLong()
        return Organizer.restore(
            id = OrganizerId.restore(id),
            name = OverviewMockData.getOrganizersNames().loopGet(index),
            icon = GlobalMockData.getIcon(index),
            organizationId = OrganizationId.restore(id),
        )
    }

    /**
     * Only three entries against eight in postNames. getJob picks from both arrays with one index,
     * so company and post are paired by that index.
     */
    private val workNames = arrayOf(
        "ООО РУСАЛ",
        "ООО Норникель",
        "Газпром"
    )

    private val postNames = arrayOf(
        "Менеджер по продажам",
        "Стилист",
        "Веб-дизайнер",
        "Маркетолог",
        "Косметолог",
        "Педагог",
        "Копирайтер",
        "Специалист по кредитам",
    )

    /**
     * Long.toInt keeps only the low 32 bits, so a user id outside the Int range maps to another
     * index. Only the name, avatar and qrPath follow the user. The path, location, counters and
     * hours are the same for every user.
     */
    fun getVolunteerBook(userId: UserId): VolunteerBook {
        val id = userId.unwrap().toInt()

        return VolunteerBook(
            id = userId,
            name = GlobalMockData.getPersonName(id),
            birthday = ZonedDateTime.parse("2009-01-01T00:00:00Z"),
            avatar = GlobalMockData.getAvatar(id),
            location = Location(
                title = "Московская область, город Московский",
                rawTitle = null,
                settlement = "г Москва",
                settlementCode = "102",
                coordinates = GeoPoint.Coordinates(55.7540471, 37.6204050),
                country = "Россия",
                region = "г Москва",
            ),
            rating = 4.9f,
            completedEventsCount = 134,
            completedHours = 1658f,
            verifiedHours = 254f,
            qrPath = GlobalMockData.getImage(id),
            path = Uri.parse("https://app.example/volunteers/10001/resume"),
            experiences = (1..4).map { block ->
                getExperience(block)
            }.toPersistentList(),
            isEnabled = false,
            bloodDonation = VolunteerBook.BloodDonation(
                donationsCount = 5,
                awardTitle = null,
                awardDate = null,
                donations = persistentListOf(),
            ),
        )
    }

    /**
     * completedHours and verifiedHours are constants equal to the volunteer book's; only the
     * category follows the index.
     */
    fun getExperience(index: Int): Experience {
        return Experience(
            category = OverviewMockData.getCategory(index),
            activityReports = (1..3).map {
                // The range 1..3 ignores index, so the four experiences of a volunteer book hold
                // 12 reports, organized by organizers 1, 2 and 3.
                getActivityReport(index = it)
            }.toPersistentList(),
            completedHours = 1658f,
            verifiedHours = 254f
        )
    }

    /**
     * Shared by getEducation, so post titles and education specialities come from the same list.
     */
    fun getPost(index: Int): String {
        return postNames.loopGet(index)
    }

    private val languages = arrayOf(
        "Афганистанский",
        "Армянский",
        "Ангольский",
        "Алжирский",
        "Азербайджанский",
        "Английский",
        "Немецкий",
        "Русский",
    )

    /**
     * Three levels against eight languages. getLanguage picks both with the same index.
     */
    private val languageLevels = arrayOf(
        "А1 - начальный",
        "А2 - продвинутый",
        "C1 - профессиональный",
    )

    /**
     * The id, title and level all come from index. getUser asks for indices 1 and 2.
     */
    fun getLanguage(index: Int): Language {
        return Language.restore(
            id = LanguageId.restore(index.toLong()),
            title = languages.loopGet(index),
            level = getLanguageLevel(index)
        )
    }

    /**
     * Fully qualified because the imported Language is ru.melrero.domain.profile.Language; this
     * catalogue type has no level.
     */
    fun getLanguages(): PersistentList<ru.melrero.domain.Language> {
        // Ids are array positions from 0, matching the id that getLanguage gives for the same
        // index.
        return languages.mapIndexed { index, lang ->
            ru.melrero.domain.Language.restore(
                id = LanguageId.restore(index.toLong()),
                title = lang,
            )
        }.toPersistentList()
    }

    /**
     * Both the id and the title follow index. getLanguage passes its own index, so language and
     * level stay paired.
     */
    fun getLanguageLevel(index: Int): LanguageLevel {
        val id = index.toLong()
        return LanguageLevel.restore(
            id = LanguageLevelId.restore(id),
            title = languageLevels.loopGet(index)
        )
    }

    /**
     * Both strings are taken with the same index, so a job's company and post always appear
     * together.
     */
    fun getJob(index: Int): Job {
        return Job.restore(
            organization = workNames.loopGet(index),
            post = postNames.loopGet(index),
        )
    }

    /**
     * It takes no index, so getUser puts the same passport data in every user.
     */
    fun getPassport(): Passport {
        // The issue date is now(), so it changes on every call; the registration address is always
        // location 0.
        return Passport.restoreRussianPassport(
            series = "4613",
            number = "556644",
            organization = "УФМС России по Ростовской области",
            organizationCode = "500650",
            date = ZonedDateTime.now(),
            birthPlace = "Ростов",
            address = OverviewMockData.getLocation(index = 0),
        )
    }
}
