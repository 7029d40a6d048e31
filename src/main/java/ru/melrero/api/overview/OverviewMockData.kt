/*
 * Builds fixed sample domain objects from an integer index: categories, help types, addresses,
 * events, vacancies, organizers, courses, notifications and notification settings. Names, colours,
 * images and icons for many of them come from GlobalMockData, and the private arrays here add
 * category icons, help-type labels and names chosen by the same index. The builders reuse one
 * another: full events embed getOrganizer, vacancies embed getOrganizerShort and getLocation, and
 * events and vacancies all carry getCategory for indexes 1 to 4. Results depend only on the index,
 * except notification timestamps, which are taken from the current clock.
 */
package ru.melrero.api.overview

import android.net.Uri

import common.library.core.collection.loopGet
import common.library.core.location.GeoPoint

import java.time.ZonedDateTime

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList

import ru.melrero.api.global.AddressResponse
import ru.melrero.api.global.GlobalMockData
import ru.melrero.domain.Category
import ru.melrero.domain.CategoryId
import ru.melrero.domain.EntityData
import ru.melrero.domain.FiasId
import ru.melrero.domain.HelpType
import ru.melrero.domain.HelpTypeId
import ru.melrero.domain.Organization
import ru.melrero.domain.OrganizationId
import ru.melrero.domain.OrganizerStatistic
import ru.melrero.domain.Vacancy
import ru.melrero.domain.VacancyId
import ru.melrero.domain.common.Location
import ru.melrero.domain.common.organizer.IconFile
import ru.melrero.domain.common.organizer.Organizer
import ru.melrero.domain.common.organizer.OrganizerId
import ru.melrero.domain.common.organizer.OrganizerShort
import ru.melrero.domain.common.organizer.OrganizerType
import ru.melrero.domain.courses.Course
import ru.melrero.domain.courses.CourseId
import ru.melrero.domain.courses.CourseType
import ru.melrero.domain.events.Event
import ru.melrero.domain.events.EventDetails
import ru.melrero.domain.events.EventId
import ru.melrero.domain.notifications.Notification
import ru.melrero.domain.notifications.NotificationSetting
import ru.melrero.domain.notifications.NotificationType
import ru.melrero.domain.overview.VacancyStatus

object OverviewMockData {

    /**
     * Colour category icons. Their order must match _categoryIconsGrey, because getCategory reads
     * both arrays with one index to pair a colour icon with its grey variant.
     */
    private val _categoryIcons: Array<Uri> = arrayOf(
        Uri.parse("https://volunteer-portal.example/assets/build/img/icons/category/health.png"),
        Uri.parse("https://volunteer-portal.example/assets/build/img/icons/category/911.png"),
        Uri.parse("https://volunteer-portal.example/assets/build/img/icons/category/history.png"),
        Uri.parse("https://volunteer-portal.example/assets/build/img/icons/category/children.png"),
        Uri.parse("https://volunteer-portal.example/assets/build/img/icons/category/sport.png"),
        Uri.parse("https://volunteer-portal.example/assets/build/img/icons/category/animal.png"),
        Uri.parse("https://volunteer-portal.example/assets/build/img/icons/category/older.png"),
        Uri.parse("https://volunteer-portal.example/assets/build/img/icons/category/disabled.png"),
        Uri.parse("https://volunteer-portal.example/assets/build/img/icons/category/nature.png"),
        Uri.parse("https://volunteer-portal.example/assets/build/img/icons/category/culture.png"),
        Uri.parse("https://volunteer-portal.example/assets/build/img/icons/category/find.png"),
        Uri.parse("https://volunteer-portal.example/assets/build/img/icons/category/urban.png"),
        Uri.parse("https://volunteer-portal.example/assets/build/img/icons/category/intellect.png"),
        Uri.parse("https://volunteer-portal.example/assets/build/img/icons/category/rights.png"),
        Uri.parse("https://volunteer-portal.example/assets/build/img/icons/category/education.png"),
        Uri.parse("https://volunteer-portal.example/assets/build/img/icons/category/others.png"),
        Uri.parse("https://volunteer-portal.example/assets/build/img/icons/category/corona.png"),
    )

    /**
     * Grey variants, 17 entries in the same order as _categoryIcons. A new category has to be
     * added to both arrays at the same position, or colour and grey icons drift apart.
     */
    private val _categoryIconsGrey: Array<Uri> = arrayOf(
        Uri.parse("https://volunteer-portal.example/assets/build/img/icons/category/gray/health.png"),
        Uri.parse("https://volunteer-portal.example/assets/build/img/icons/category/gray/911.png"),
        Uri.parse("https://volunteer-portal.example/assets/build/img/icons/category/gray/history.png"),
        Uri.parse("https://volunteer-portal.example/assets/build/img/icons/category/gray/children.png"),
        Uri.parse("https://volunteer-portal.example/assets/build/img/icons/category/gray/sport.png"),
        Uri.parse("https://volunteer-portal.example/assets/build/img/icons/category/gray/animal.png"),
        Uri.parse("https://volunteer-portal.example/assets/build/img/icons/category/gray/older.png"),
        Uri.parse("https://volunteer-portal.example/assets/build/img/icons/category/gray/disabled.png"),
        Uri.parse("https://volunteer-portal.example/assets/build/img/icons/category/gray/nature.png"),
        Uri.parse("https://volunteer-portal.example/assets/build/img/icons/category/gray/culture.png"),
        Uri.parse("https://volunteer-portal.example/assets/build/img/icons/category/gray/find.png"),
        Uri.parse("https://volunteer-portal.example/assets/build/img/icons/category/gray/urban.png"),
        Uri.parse("https://volunteer-portal.example/assets/build/img/icons/category/gray/intellect.png"),
        Uri.parse("https://volunteer-portal.example/assets/build/img/icons/category/gray/rights.png"),
        Uri.parse("https://volunteer-portal.example/assets/build/img/icons/category/gray/education.png"),
        Uri.parse("https://volunteer-portal.example/assets/build/img/icons/category/gray/others.png"),
        Uri.parse("https://volunteer-portal.example/assets/build/img/icons/category/gray/corona.png"),
    )

    /**
     * Three help-type labels, selected by index in getHelpType.
     */
    private val _helpTypes = arrayOf(
        "Есть машина, готов её использовать",
        "Хочу помогать преимущественно локально, рядом с домом",
        "Готов помогать и участвовать на регулярной основе",
    )

    /**
     * The id, name, colour and both icons are all keyed by the same index, so one index always
     * describes one consistent category. For example, index 3 gives id 3 together with
     * GlobalMockData's name and colour for 3.
     */
    fun getCategory(index: Int): Category {
        val id = CategoryId.restore(index.toLong())
        val name = GlobalMockData.getCategory(index)
        val color = GlobalMockData.getColor(index)
        // Using the same index for both icon arrays keeps the colour and grey pair matched.
        val icon = _categoryIcons.loopGet(index)
        val iconGrey = _categoryIconsGrey.loopGet(index)
        return Category(id, name, icon, iconGrey, color)
    }

    /**
     * The help-type id equals the index, and the label comes from _helpTypes through the same
     * index.
     */
    fun getHelpType(index: Int): HelpType {
        val id = HelpTypeId.restore(index.toLong())
        val type = _helpTypes.loopGet(index)
        return HelpType.restore(id, type)
    }

    /**
     * Moscow city address. It differs from getAddressResponseSettlement only in the first two
     * strings, the "102" value, the coordinates and the short place name. Every other argument is
     * the same in both, including the blank strings, the FiasId and the three trailing nulls.
     */
    fun getAddressResponseCity() = AddressResponse(
        "г Москва",
        "г Москва",
        "Россия",
        "RU",
        "",
        "102",
        "",
        "",
        "2А",
        "34",
        "Московская ул.",
        "СЗ",
        GeoPoint.Coordinates(
            55.753960,
            37.620393
        ),
        "г Москва",
        FiasId.restore("ccdddcc"),
        null,
        null,
        null
    )

    /**
     * Settlement counterpart of getAddressResponseCity, differing only in the place texts, the
     * "122" value and the coordinates.
     */
    fun getAddressResponseSettlement() = AddressResponse(
        "Краснодарский край, пгт Мостовской",
        "Краснодарский край, Мостовский р-н, пгт Мостовской",
        "Россия",
        "RU",
        "",
        "122",
        "",
        "",
        "2А",
        "34",
        "Московская ул.",
        "СЗ",
        GeoPoint.Coordinates(
            44.414357,
            40.790278
        ),
        "пгт Мостовской",
        FiasId.restore("ccdddcc"),
        null,
        null,
        null
    )

    /**
     * Only the id depends on the index, so every event card shares the title, image 1, the
     * Moderation status and categories 1 to 4. The displayed date text is a fixed string set apart
     * from the parsed range, so changing one does not change the other.
     */
    fun getEvent(index: Int) = Event(
        EventId.restore(index.toLong()),
        "Станьте волонтёром для праздников в детском хосписе",
        VacancyStatus.Moderation,
        Location(
            "г Москва",
            null,
            "г Москва",
            "102",
            GeoPoint.Coordinates(55.0, 37.0),
            "Россия"
        ),
        GlobalMockData.getImage(1),
        (1..4).map { getCategory(it) }.toPersistentList(),
        ZonedDateTime.parse("2016-12-10T14:48:00+00:00")..
                ZonedDateTime.parse("2017-10-14T13:27:00+00:00"),
        "15 марта - 6 апреля 2049",
        "+7-900-000-00-00",
        "volunteer@events.example",
        false,
        "0",
        false
    )

    /**
     * The title, description, organizer and address line follow the index. Of the six booleans in
     * a row, the last is index == 5, so it is true for index 5 and false for index 4. The zoned
     * range is converted to LocalDateTime, which drops the offset.
     */
    fun getFullEvent(index: Int) = EventDetails(
        EventId.restore(index.toLong()),
        GlobalMockData.getEventTitle(index),
        GlobalMockData.getEventDescription(index),
        VacancyStatus.Moderation,
        "",
        getOrganizer(index),
        Uri.parse("https://yandex.ru/"),
        persistentListOf(),
        null,
        Location(
            GlobalMockData.getAddress(index),
            null,
            "г Москва",
            "102",
            GeoPoint.Coordinates(55.0, 37.0),
            "Россия"
        ),
        (1..4).map { getCategory(it) }.toPersistentList(),
        ZonedDateTime.parse("2016-12-10T14:48:00+00:00").toLocalDateTime()..
                ZonedDateTime.parse("2025-10-14T13:27:00+00:00").toLocalDateTime(),
        false,
        false,
        false,
        true,
        true,
        index == 5,
        "1 – 30 июня 2024",
        persistentListOf(),
        false,
    )

    /**
     * The id, short organizer, requirements and location are keyed by the index. The title,
     * categories 1 to 4 and the date range are the same for every vacancy.
     */
    fun getVacancy(index: Int): Vacancy = Vacancy.restore(
        VacancyId.restore(index.toLong()),
        "Преподаватель на обучающем воркшопе",
        getOrganizerShort(index),
        (1..4).map { getCategory(it) }.toPersistentList(),
        GlobalMockData.getRequirements(index),
        persistentListOf(),
        getLocation(index),
        ZonedDateTime.parse("2016-12-10T14:48:00+00:00").toLocalDateTime()..
                ZonedDateTime.parse("2025-10-14T13:27:00+00:00").toLocalDateTime(),
        false,
        "",
        false,
    )

    /**
     * The index is ignored, so every caller, getVacancy included, gets the same address and
     * coordinates.
     */
    fun getLocation(index: Int): Location = Location(
        "Московская область, город Московский",
        null,
        "г Москва",
        "102",
        GeoPoint.Coordinates(
            55.7540471,
            37.620405
        ),
        "Россия"
    )

    /**
     * The boolean is index % 2 == 0: index 4 gives true and index 7 gives false. Both the
     * OrganizationId here and the one inside the embedded getOrganizer(index) are restored from
     * the same index, so the two point at each other.
     */
    fun getOrganization(index: Int): Organization = Organization.restore(
        OrganizationId.restore(index.toLong()),
        "Ассоциация волонтёрских ассоциаций волонтёров",
        GlobalMockData.getIcon(index),
        "Москва",
        index % 2 == 0,
        getOrganizer(index)
    )

    /**
     * The organizer id, the integer field and the organization id all equal the index. All ten
     * statistic values are null, and the name comes from organizersNames through the same index.
     */
    fun getOrganizer(index: Int): Organizer =
        Organizer(
            OrganizerId.restore(index.toLong()),
            organizersNames.loopGet(index),
            GlobalMockData.getIcon(index),
            "Муниципальное общеобразовательное учреждение, некоммерческая организация по организации организаций",
            4.566f,
            index,
            10,
            OrganizationId.restore(index.toLong()),
            OrganizerStatistic(
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null
            ),
            false,
            emptyList(),
            true,
            "",
            false,
            OrganizerType.Organization
        )

    /**
     * Uses the same name and icon that getOrganizer produces for this index. The icon Uri is
     * turned into a string for IconFile.
     */
    fun getOrganizerShort(index: Int): OrganizerShort =
        OrganizerShort(
            organizersNames.loopGet(index),
            IconFile(GlobalMockData.getIcon(index).toString()),
        )

    /**
     * Assigned in declaration order when the object is initialized. A property initializer placed
     * above this one must not call getOrganizer or getOrganizerShort, because this array would not
     * be set yet.
     */
    private val organizersNames = arrayOf(
        "Ассоциация волонтёрских ассоциаций волонтёров",
        "Дом с маяком",
        "Ассоциация волонтёрских центров города Москвы",
        "Управление ГБОУ БУКНД по УКНС",
        "Медики Москвы",
    )

    /**
     * Returns the array instance itself, so writes through it change the names that getOrganizer
     * and getOrganizerShort return.
     */
    fun getOrganizersNames() = organizersNames

    /**
     * Two course names, chosen by index in getCourse.
     */
    private val coursesNames = arrayOf(
        "Основы волонтерства для начинающих",
        "Онлайн-курс для школьников",
    )

    /**
     * The Int index goes to CourseId.restore directly, unlike the other ids, which pass toLong().
     * The type is always BASE and the last argument is always an empty string.
     */
    fun getCourse(index: Int) = Course.restore(
        CourseId.restore(index),
        coursesNames.loopGet(index),
        CourseType.BASE,
        ""
    )

    /**
     * Returns the same array instance that getCourse reads.
     */
    fun getCoursesNames() = coursesNames

    /**
     * The timestamp is index − 1 days before now: index 1 gives now, index 3 gives two days ago,
     * and index 0 gives one day ahead. Whatever the index, the target entity is always vacancy id
     * 1 and the link is Uri.EMPTY.
     */
    fun getNotification(index: Int): Notification {
        return Notification(
            "Организация “АВЦ” добавила фотографии в обучающее мероприятие для волонтеров от специалистов",
            null,
            ZonedDateTime.now().minusDays((index - 1).toLong()),
            GlobalMockData.getAvatarUri(index),
            GlobalMockData.getIcon(index),
            EntityData.Vacancy(VacancyId.restore(1)),
            Uri.EMPTY
        )
    }

    /**
     * The type key and the title embed the index, for example "notification_type_2" for index 2.
     * Even indexes get a null description and odd ones get the fixed text. The final flag is
     * always true.
     */
    fun getNotificationSetting(index: Int): NotificationSetting {
        return NotificationSetting(
            NotificationType("notification_type_$index"),
            "Настройка уведомления №$index",
            if (index % 2 == 0) null else "Описание настройки",
            GlobalMockData.getAvatarUri(index),
            true
        )
    }
}
