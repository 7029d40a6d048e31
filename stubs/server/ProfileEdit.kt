/*
 * Backend replacement server, profile edit: the reference lists the profile's pickers offer (languages and
 * their levels, education levels, employment types; ProfileApi.getLanguages etc.), by id and title.
 * The profile itself is saved through Accounts.kt's PATCH api/v2/volunteers/{id}, which turns these ids into entries.
 */
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject

fun Routes.profileEdit(state: BackendState) {
    get("api/v2/languages") { ok(languages) }
    get("api/v2/language_levels") { ok(languageLevels) }
    get("api/v2/education_levels") { ok(educationLevels) }
    get("api/v2/employment_types") { ok(employmentTypes) }
}

/** The entry of [list] with the id [id] sends, as UserResponse reads it back. */
fun referenceOf(list: List<JsonObject>, key: String, id: Long): JsonObject =
    list.firstOrNull { it.get("id").asLong == id } ?: throw invalid(key, "Неизвестное значение $id")

/** The profile's languages as sent ({"language": id, "level": id}), with their entries as UserResponse reads them. */
fun languagesOf(sent: JsonArray): JsonArray = jsonArrayOf(sent.map { entry ->
    JsonObject().apply {
        add("language", referenceOf(languages, "languages", entry.asJsonObject.get("language").asLong))
        add("level", referenceOf(languageLevels, "languages", entry.asJsonObject.get("level").asLong))
    }
})

val languages = titled("Английский", "Немецкий", "Французский", "Испанский", "Китайский")
val languageLevels = titled("A1", "A2", "B1", "B2", "C1", "C2")
val educationLevels = titled("Среднее общее", "Среднее профессиональное", "Высшее", "Учёная степень")
val employmentTypes = titled("Учусь", "Работаю", "Не работаю", "На пенсии")

private fun titled(vararg titles: String): List<JsonObject> = titles.mapIndexed { index, title ->
    JsonObject().apply {
        addProperty("id", index + 1L)
        addProperty("title", title)
    }
}
