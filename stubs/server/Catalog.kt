/*
 * Backend replacement server: the reference lists the server holds (categories, help types, onboarding
 * sources, notification types, settlements and countries, the settlement it places unknown visitors in,
 * what a new vacancy or variant is made of: the functions with their vacancies and tasks, the participant
 * types, the conditions, requirements and request fields an organizer offers). Tests may change them.
 */
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.UUID

class Catalog {

    /** ru.melrero.api.overview.CategoryBody */
    val categories: MutableList<JsonObject> = listOf(
        "Дети и молодежь" to "#F39C12",
        "Здравоохранение и ЗОЖ" to "#E74C3C",
        "Ветераны и историческая память" to "#8E44AD",
        "Животные" to "#27AE60",
        "Экология" to "#16A085",
        "Культура и искусство" to "#2980B9",
        "Спорт и события" to "#D35400",
        "Старшее поколение" to "#7F8C8D",
        "Люди с ОВЗ" to "#2C3E50",
        "Чрезвычайные ситуации" to "#C0392B",
        "Образование" to "#3498DB",
        "Городская среда" to "#1ABC9C",
    ).mapIndexed { index, (title, color) ->
        JsonObject().apply {
            addProperty("id", index + 1L)
            addProperty("title", title)
            addProperty("bgIconPNG", "http://images.example/icons/categories/${index + 1}.png")
            addProperty("bgIconGrayPNG", "http://images.example/icons/categories/${index + 1}-gray.png")
            addProperty("bgColor", color)
        }
    }.toMutableList()

    /** ru.melrero.api.overview.HelpTypeBody */
    val helpTypes: MutableList<JsonObject> = listOf("Вещи", "Продукты", "Деньги", "Время и навыки", "Донорство")
        .mapIndexed { index, title -> item(index + 1L, title) }
        .toMutableList()

    /** OverviewApi.OnboardingSource; the app expects the free-text variant last. */
    val onboardingSources: MutableList<JsonObject> = listOf(
        "Социальные сети", "Друзья и знакомые", "Учебное заведение", "Работа", "Поиск в интернете", "Написать свой вариант",
    ).mapIndexed { index, title -> item(index + 1L, title).apply { addProperty("icon", "http://images.example/icons/onboarding_sources/${index + 1}.png") } }.toMutableList()

    /** Notification setting types (NotificationSettingResponse id → title); "push" is the push switch itself. */
    val notificationTypes: MutableMap<String, String> = linkedMapOf(
        "push" to "Push-уведомления",
        "vacancy_request" to "Заявки на вакансии",
        "event" to "События и напоминания",
        "organization" to "Организации",
        "friend" to "Друзья",
        "news" to "Новости и рассылка",
    )

    /** Where the server places a visitor it knows nothing about (OverviewApi.getCurrentSettlementByIp). */
    var defaultSettlement: JsonObject = JsonObject().apply {
        addProperty("title", "Москва")
        addProperty("rawTitle", "г Москва")
        addProperty("settlement", "Москва")
        addProperty("settlementCode", "7700000000000")
        add("coordinates", JsonArray().apply { add(55.7558); add(37.6173) })
        addProperty("country", "Россия")
        addProperty("countryISO", "RU")
        addProperty("region", "77")
        addProperty("fiasId", "0c5b2444-70a0-4932-980c-b4dc0d3f02b5")
        addProperty("cityFiasId", "0c5b2444-70a0-4932-980c-b4dc0d3f02b5")
    }

    /** The settlements the address suggestions know (in the "data" form of a suggestion, see Addresses.kt). */
    val settlements: MutableList<JsonObject> = listOf(
        Settlement("Москва", "Москва", "7700000000000", 55.7558, 37.6173),
        Settlement("Санкт-Петербург", "Санкт-Петербург", "7800000000000", 59.9391, 30.3159),
        Settlement("Казань", "Татарстан", "1600000100000", 55.7944, 49.1115),
        Settlement("Новосибирск", "Новосибирская", "5400000100000", 55.0302, 82.9204),
        Settlement("Екатеринбург", "Свердловская", "6600000100000", 56.8385, 60.6057),
        Settlement("Нижний Новгород", "Нижегородская", "5200000100000", 56.3243, 44.0052),
    ).map { it.toJson() }.toMutableList()

    /** ru.melrero.api.CountryBody */
    val countries: MutableList<JsonObject> = listOf(
        Triple("RU", "Россия", "Российская Федерация"),
        Triple("BY", "Беларусь", "Республика Беларусь"),
        Triple("KZ", "Казахстан", "Республика Казахстан"),
        Triple("AM", "Армения", "Республика Армения"),
    ).map { (code, title, titleLong) ->
        JsonObject().apply {
            addProperty("code", code)
            addProperty("title", title)
            addProperty("titleLong", titleLong)
            addProperty("flagIcon", "")
        }
    }.toMutableList()

    /** VacancyApi.getVacancyFunctionalities: an event's functions, each with its vacancies ("types") and tasks. */
    val vacancyFunctionalities: MutableList<JsonObject> = listOf(
        Triple("Организация мероприятий", listOf("Координатор", "Волонтер регистрации"), listOf("Встречать гостей", "Раздавать программы")),
        Triple("Экология", listOf("Волонтер уборки", "Сортировщик отходов"), listOf("Собирать мусор", "Сортировать отходы")),
        Triple("Помощь животным", listOf("Выгульщик собак"), listOf("Выгуливать собак")),
    ).mapIndexed { index, (title, types, tasks) ->
        item(index + 1L, title).apply {
            add("types", JsonArray().apply { types.forEachIndexed { type, name -> add(item((index + 1L) * 10 + type + 1, name).apply { addProperty("specialist", false) }) } })
            add("tasks", JsonArray().apply { tasks.forEachIndexed { task, name -> add(item((index + 1L) * 100 + task + 1, name)) } })
        }
    }.toMutableList()

    /** VacancyApi.getVariantTypes: what a participant of an event (a variant) can be. */
    val participantTypes: MutableList<JsonObject> = listOf("Участник забега", "Зритель", "Болельщик")
        .mapIndexed { index, title -> item(1000L + index + 1, title).apply { addProperty("specialist", false) } }
        .toMutableList()

    /** VacancyApi.getVacancyConditions, getVacancyRequirements and getVacancyFields: what an organizer offers for a vacancy, asks of its volunteers, and asks them to fill in. */
    val vacancyConditions: MutableList<JsonObject> = listOf("Питание", "Форма", "Сертификат")
        .mapIndexed { index, title -> item(2000L + index + 1, title) }
        .toMutableList()
    val vacancyRequirements: MutableList<JsonObject> = listOf("Опыт работы с детьми", "Медицинская книжка")
        .mapIndexed { index, title -> item(3000L + index + 1, title) }
        .toMutableList()
    val vacancyRequestFields: MutableList<JsonObject> = listOf("Размер одежды", "Опыт волонтерства")
        .mapIndexed { index, title -> item(4000L + index + 1, title) }
        .toMutableList()

    fun category(id: Long): JsonObject? = categories.firstOrNull { it.get("id").asLong == id }

    /** A settlement of settlements, by city name, as the place of an event or vacancy (overview.LocationBody). */
    fun location(city: String): JsonObject {
        val place = settlements.firstOrNull { it.get("city").asString == city } ?: throw IllegalArgumentException("No settlement $city")
        return JsonObject().apply {
            addProperty("title", "Россия, г $city")
            addProperty("settlement", city)
            addProperty("settlementCode", place.get("kladr_id").asString)
            addProperty("country", "RU")
            addProperty("countryName", "Россия")
            addProperty("region", place.get("region").asString)
            addProperty("x", place.get("geo_lon").asDouble)
            addProperty("y", place.get("geo_lat").asDouble)
        }
    }

    fun helpType(id: Long): JsonObject? = helpTypes.firstOrNull { it.get("id").asLong == id }

    private class Settlement(val city: String, val region: String, val kladr: String, val lat: Double, val lon: Double) {
        fun toJson() = JsonObject().apply {
            val fias = UUID.nameUUIDFromBytes(city.toByteArray()).toString()
            addProperty("country", "Россия")
            addProperty("country_iso_code", "RU")
            addProperty("region", region)
            addProperty("region_kladr_id", kladr.take(2) + "00000000000")
            addProperty("region_fias_id", UUID.nameUUIDFromBytes(region.toByteArray()).toString())
            addProperty("city", city)
            addProperty("city_with_type", "г $city")
            add("settlement", null)
            addProperty("kladr_id", kladr)
            addProperty("city_kladr_id", kladr)
            addProperty("fias_id", fias)
            addProperty("city_fias_id", fias)
            add("area_with_type", null)
            add("area_kladr_id", null)
            add("street", null)
            add("street_fias_id", null)
            add("house", null)
            add("flat", null)
            addProperty("geo_lat", lat)
            addProperty("geo_lon", lon)
        }
    }

    private fun item(id: Long, title: String) = JsonObject().apply {
        addProperty("id", id)
        addProperty("title", title)
    }
}
