/*
 * Converts a CRM event JSON object into a CrmEvent. Most fields come from CrmEventBody, which is
 * deserialized through the calling context. The "vacancyPeriod" key is read separately from the
 * raw JSON and accepted either as an array or as one object. Those periods are shared by every
 * vacancy, so each vacancy gets the same date range and short title. Missing ids, counts, flags
 * and strings fall back to -1, 0, false or empty.
 */
package ru.melrero.api.overview

import android.net.Uri
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import common.library.serialization.gson.adapter.ZonedDateTimeAdapter
import java.lang.reflect.Type
import java.time.ZonedDateTime
import kotlinx.collections.immutable.toPersistentList
import ru.melrero.api.vacancy.VacancyBody
import ru.melrero.domain.CrmEvent
import ru.melrero.domain.CrmEventData
import ru.melrero.domain.VacancyId
import ru.melrero.domain.events.EventId

internal object CrmEventAdapter : JsonDeserializer<CrmEvent> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): CrmEvent {
        // The target is CrmEventBody, not CrmEvent, so this call does not re-enter this adapter
        // for the same JSON.
        val data: CrmEventBody = context.deserialize<CrmEventBody>(json, object : TypeToken<CrmEventBody>() {}.type)
            ?: throw JsonParseException("Required value is null of type '${CrmEventBody::class}'.")
        // A separate Gson instance that reads the periods' ISO-8601 dates, without the other
        // adapters registered on context.
        val gson = GsonBuilder().registerTypeAdapter(ZonedDateTime::class.java, ZonedDateTimeAdapter.iso8601).create()
        // Stays empty when the JSON has no "vacancyPeriod" key or a null one.
        var vacancyPeriods: List<VacancyBody.VacancyPeriod>? = emptyList()
        json.asJsonObject.let {
            // The key must exist and not be JSON null, or the list stays empty.
            if (it.has("vacancyPeriod") && !it.get("vacancyPeriod").isJsonNull) {
                try {
                    // getAsJsonArray casts the value, so a period given as an object throws here
                    // and control moves to the catch branch.
                    val jsonArray = it.getAsJsonArray("vacancyPeriod")
                    if (jsonArray != null && !jsonArray.isJsonNull) {
                        vacancyPeriods = gson.fromJson(jsonArray, object : TypeToken<ArrayList<VacancyBody.VacancyPeriod>>() {}.type)
                    }
                } catch (e: Exception) {
                    // "vacancyPeriod" may come as a single period object instead of an array
                    val jsonObject = it.getAsJsonObject("vacancyPeriod")
                    // Any other kind of value, such as a string, fails this cast as well and
                    // aborts the whole parse.
                    vacancyPeriods = listOf(gson.fromJson(jsonObject, VacancyBody.VacancyPeriod::class.java))
                }
            }
        }
        // Mapping an empty list to null lets the "?.first()" calls below skip it; first() on an
        // empty list would throw.
        vacancyPeriods = if (vacancyPeriods?.isEmpty() == true) null else vacancyPeriods

        // The event range is built only when both start and end are present; otherwise it is null.
        return CrmEvent.restore(
            EventId.restore(data.id ?: -1),
            data.name.orEmpty(),
            data.eventPeriod?.startDate?.toLocalDateTime()?.let { start ->
                data.eventPeriod?.endDate?.toLocalDateTime()?.let { end -> start..end }
            },
            data.eventPeriod?.shortTitle.orEmpty(),
            data.vacancies.map {
                // The range runs from the first period's start to the last period's end, so two
                // periods give first.start..second.end, including any gap between them.
                CrmEventData.Vacancy(
                    it?.vacancyId ?: VacancyId.restore(-1),
                    it?.acceptedCount ?: 0,
                    it?.acceptedPercent ?: 0,
                    null,
                    vacancyPeriods?.first()?.start?.toLocalDateTime()?.let { start ->
                        vacancyPeriods?.last()?.end?.toLocalDateTime()?.let { end -> start..end }
                    },
                    vacancyPeriods?.first()?.shortTitle ?: "",
                    it?.participant ?: false,
                    it?.title.orEmpty(),
                    it?.isOnline ?: false,
                    it?.openCount ?: 0,
                    it?.requestSubmittedCount ?: 0,
                    it?.recruitmentInProgress ?: false,
                    it?.isEventInProgress ?: false,
                    it?.url.orEmpty(),
                    it?.volunteerCount ?: 0,
                )
            }.toPersistentList(),
            data.image?.url ?: Uri.EMPTY,
        )
    }
}
