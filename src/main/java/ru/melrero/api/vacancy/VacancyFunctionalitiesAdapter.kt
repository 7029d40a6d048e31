/*
 * Builds a VacancyFunctionality from a JSON object with an id, a title and two nested collections,
 * "types" and "tasks". The id and title come from binding the object to VacancyFunctionalitiesBody
 * through the context. The collections are read straight from the JSON tree with a private Gson
 * that knows the two element adapters. Each collection is tried as an array first and, if that
 * throws, read again as an object whose values form the list. The items are then copied into fresh
 * domain items with defaults and frozen into persistent lists.
 */
package ru.melrero.api.vacancy

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlinx.collections.immutable.toPersistentList
import ru.melrero.domain.vacancy.VacancyFunctionality
import ru.melrero.domain.vacancy.VacancyFunctionalityData

object VacancyFunctionalitiesAdapter : JsonDeserializer<VacancyFunctionality> {

    /**
     * "types" and "tasks" may each be a JSON array or an object whose values are the items; an
     * absent or null key yields an empty list.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): VacancyFunctionality {
        // Only id and title are taken from this body; the collections are parsed again below
        // because their shape varies.
        val body = context.deserialize<VacancyFunctionalitiesBody>(json, object : TypeToken<VacancyFunctionalitiesBody>() {}.type)
            ?: throw JsonParseException("Required value is null of type '${VacancyFunctionalitiesBody::class}'.")

        // A new Gson is built on every call, and only these nested reads use it, so the two
        // element adapters never affect the context passed in.
        val gson: Gson = GsonBuilder()
            .registerTypeAdapter(VacancyFunctionalityData.Types::class.java, VacancyFunctionalityTypesAdapter)
            .registerTypeAdapter(VacancyFunctionalityData.Tasks::class.java, VacancyFunctionalityTasksAdapter)
            .create()

        // These stay empty when their key is absent or null.
        var typesList: List<VacancyFunctionalityData.Types?> = emptyList()
        var tasksList: List<VacancyFunctionalityData.Tasks?> = emptyList()

        with(json.asJsonObject) {
            if (has("types") && !get("types").isJsonNull) {
                try {
                    // getAsJsonArray casts the value, so an object under "types" throws
                    // ClassCastException here and control moves to the catch branch. A primitive
                    // value fails the cast there as well, and that second exception reaches the
                    // caller.
                    getAsJsonArray("types")?.takeIf { !it.isJsonNull }?.let {
                        val data: List<VacancyFunctionalityData.Types?> = gson.fromJson(
                            it,
                            object : TypeToken<ArrayList<VacancyFunctionalityData.Types>>() {}.type
                        )
                        typesList = data
                    }
                } catch (e: Exception) {
                    // "types" may come as an object keyed by id instead of an array
                    val typesObject: JsonObject = getAsJsonObject("types")
                    val empMapType = object : TypeToken<Map<String, VacancyFunctionalityData.Types>>() {}.type
                    val map: Map<String, VacancyFunctionalityData.Types?> = gson.fromJson(typesObject, empMapType)
                    // Keys are dropped and values are kept in the order Gson's map yields them, so
                    // {"7": A, "3": B} becomes [A, B].
                    typesList = map.map { it.value }
                }
            }


            // Follows the same array-then-object fallback as "types", with the tasks adapter
            // building each element.
            if (has("tasks") && !get("tasks").isJsonNull) {

                try {
                    getAsJsonArray("tasks")?.takeIf { !it.isJsonNull }?.let {
                        val data: List<VacancyFunctionalityData.Tasks?> = gson.fromJson(
                            it,
                            object : TypeToken<ArrayList<VacancyFunctionalityData.Tasks>>() {}.type
                        )
                        tasksList = data
                    }
                } catch (e: Exception) {
                    // "tasks" may come as an object keyed by id instead of an array
                    val tasksObject: JsonObject = getAsJsonObject("tasks")
                    val empMapType = object : TypeToken<Map<String, VacancyFunctionalityData.Tasks>>() {}.type
                    val map: Map<String, VacancyFunctionalityData.Tasks?> = gson.fromJson(tasksObject, empMapType)
                    tasksList = map.map { it.value }
                }

            }
        }

        return if (json is JsonObject) {
            // Null entries, such as a JSON null inside an array, are not dropped: each becomes an
            // item with id -1, an empty title and, for types, specialist false. List length and
            // order therefore match the parsed input.
            VacancyFunctionality.restore(
                id = body.id ?: -1,
                title = body.title ?: "",
                types = typesList
                    .map { pl ->
                        VacancyFunctionalityData.Types(
                            id = pl?.id ?: -1,
                            title = pl?.title ?: "",
                            specialist = pl?.specialist ?: false
                        )
                    }.toPersistentList(),
                tasks = tasksList
                    .map { pl ->
                        VacancyFunctionalityData.Tasks(
                            id = pl?.id ?: -1,
                            title = pl?.title ?: ""
                        )
                    }.toPersistentList()
            )
        } else throw JsonParseException("Expected json object. Actual: `$json.`")
    }
}
