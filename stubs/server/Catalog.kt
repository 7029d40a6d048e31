/*
 * Backend replacement server: the reference lists the server holds (categories, help types, onboarding
 * sources, notification types, the settlement it places unknown visitors in). Tests may change them.
 */
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject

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
            add("bgIconPNG", null)
            add("bgIconGrayPNG", null)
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
    ).mapIndexed { index, title -> item(index + 1L, title).apply { addProperty("icon", "") } }.toMutableList()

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

    fun category(id: Long): JsonObject? = categories.firstOrNull { it.get("id").asLong == id }

    fun helpType(id: Long): JsonObject? = helpTypes.firstOrNull { it.get("id").asLong == id }

    private fun item(id: Long, title: String) = JsonObject().apply {
        addProperty("id", id)
        addProperty("title", title)
    }
}
