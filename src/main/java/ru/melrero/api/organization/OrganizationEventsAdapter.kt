/*
 * Turns the JSON of an organization's events into the domain OrganizationEvents value in two
 * steps. First, Gson reads the whole element through the deserialization context into the
 * OrganizationEvents type of this package, whose fields may be null. The adapter then copies that
 * tree into OrganizationEventsData, replacing each null field with a fixed default, and hands the
 * result to the domain restore call. Only a JSON null at the top level is rejected; every other
 * missing value becomes a default.
 */
package ru.melrero.api.organization

import arrow.core.extensions.list.applicative.map
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import kotlinx.collections.immutable.persistentListOf
import java.lang.reflect.Type
import ru.melrero.domain.organization.OrganizationEventsData

/**
 * The object holds no state, so one instance can serve every deserialization call.
 */
internal object OrganizationEventsAdapter : JsonDeserializer<ru.melrero.domain.organization.OrganizationEvents> {

    /**
     * The defaults used below are: text becomes an empty string; counts, sizes, heights, widths
     * and request ids become 0; an event id becomes -1; participant becomes false; and a missing
     * vacancies or requests list becomes an empty persistent list. For example, an event whose
     * eventPeriod is absent and whose vacancies are null yields an EventPeriod of three empty
     * strings and no vacancies, and a null event element still gives an Event with id -1 and an
     * empty name.
     */
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): ru.melrero.domain.organization.OrganizationEvents {

        // The subclass fixes the generic argument so TypeToken can read it from its superclass and
        // hand Gson the full Type. Here the unqualified OrganizationEvents resolves to the type in
        // this package, not the domain type this method returns, so the context is asked for the
        // raw response shape.
        class OrganizationEventsType : TypeToken<OrganizationEvents>()

        // When the element is JSON null, context.deserialize yields null, and that case is turned
        // into a JsonParseException naming the expected class instead of being passed on.
        val events: OrganizationEvents = context.deserialize(json, OrganizationEventsType().type)
            ?: throw JsonParseException("Required value is null of type '${OrganizationEvents::class}'.")

        // Nested objects are always built, even when their source is absent. For example, a
        // request with no volunteer still gets a Fio of three empty strings and an IconFile with 0
        // height, width and size, and a vacancy with no inner vacancy object gets one with zero
        // counts and an empty title.
        return ru.melrero.domain.organization.OrganizationEvents.restore(
            OrganizationEventsData(
                availableInvitesCount = events.availableInvitesCount ?: 0,
                events = events.events.map { event ->
                    OrganizationEventsData.Event(
                        eventPeriod = OrganizationEventsData.Event.EventPeriod(
                            endDate = event?.eventPeriod?.endDate ?: "",
                            shortTitle = event?.eventPeriod?.shortTitle ?: "",
                            startDate = event?.eventPeriod?.startDate ?: "",
                        ),
                        id = event?.id ?: -1 ,
                        name = event?.name ?: "",
                        vacancies = event?.vacancies?.map { vacancy ->
                            OrganizationEventsData.Event.Vacancy(
                                crmUrl = vacancy?.crmUrl ?: "",
                                requests = vacancy?.requests?.map { request ->
                                    OrganizationEventsData.Event.Vacancy.Request(
                                        id = request.id ?: 0 ,
                                        volunteer = OrganizationEventsData.Event.Vacancy.Request.Volunteer(
                                            fio = OrganizationEventsData.Event.Vacancy.Request.Volunteer.Fio(
                                                firstName = request.volunteer?.fio?.firstName ?: "",
                                                secondName = request.volunteer?.fio?.secondName ?: "",
                                                lastName = request.volunteer?.fio?.lastName ?: ""
                                            ) ,
                                            iconFile = OrganizationEventsData.Event.Vacancy.Request.Volunteer.IconFile(
                                                createdAt = request.volunteer?.iconFile?.createdAt ?: "",
                                                expiredAt = request.volunteer?.iconFile?.expiredAt ?: "",
                                                height = request.volunteer?.iconFile?.height ?: 0,
                                                id = request.volunteer?.iconFile?.id ?: "",
                                                name = request.volunteer?.iconFile?.name ?: "",
                                                size = request.volunteer?.iconFile?.size ?: 0,
                                                updatedAt = request.volunteer?.iconFile?.updatedAt ?: "",
                                                url = request.volunteer?.iconFile?.url ?: "",
                                                width = request.volunteer?.iconFile?.width ?: 0
                                            ),
                                            id = request.id ?: 0 ,
                                            volunteerUrl = request.volunteer?.volunteerUrl ?: ""
                                        )
                                    )
                                } ?: persistentListOf(),
                                requestsCount = vacancy?.requestsCount ?: 0,
                                vacancy = OrganizationEventsData.Event.Vacancy.Vacancy(
                                    acceptedCount = vacancy?.vacancy?.acceptedCount ?: 0,
                                    acceptedPercent = vacancy?.vacancy?.acceptedPercent ?: 0 ,
                                    participant = vacancy?.vacancy?.participant ?: false ,
                                    title = vacancy?.vacancy?.title ?: "",
                                    url = vacancy?.vacancy?.url ?: "",
                                    volunteerCount = vacancy?.vacancy?.volunteerCount ?: 0
                                )
                            )
                        } ?: persistentListOf()
                    )
                }
            )
        )
    }
}
