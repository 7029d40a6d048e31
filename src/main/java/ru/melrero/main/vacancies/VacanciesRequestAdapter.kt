/*
 * Converts each VacanciesRequest subtype to and from JSON by copying its fields into one of three
 * private proxy data classes and letting the Gson context encode or decode that proxy.
 * serializeInstance picks the proxy from the runtime subtype of the value. deserializeInstance is
 * given the target subtype as a KClass by the base adapter, and rebuilds that subtype from the
 * decoded proxy. The registerVacanciesRequestAdapter extension installs the object on a
 * GsonBuilder for the whole VacanciesRequest hierarchy.
 */
package ru.melrero.main.vacancies

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

import common.library.serialization.gson.adapter.SealedClassJsonAdapter

import java.lang.reflect.Type

import kotlin.reflect.KClass

import kotlinx.collections.immutable.PersistentSet

import ru.melrero.domain.CategoryId
import ru.melrero.domain.common.organizer.OrganizerId
import ru.melrero.domain.events.EventId

object VacanciesRequestAdapter : SealedClassJsonAdapter<VacanciesRequest>(VacanciesRequest::class) {
    /**
     * AllVacancies and ActualVacancies both produce the same VacanciesProxy shape. EventVacancies
     * and EventParticipantVacancies both produce EventProxy. So the emitted body alone does not
     * tell either pair apart.
     */
    override fun serializeInstance(
        src: VacanciesRequest, typeOfSrc: Type, context: JsonSerializationContext
    ): JsonElement = when(src) {
        is VacanciesRequest.AllVacancies -> context.serialize(
            VacanciesProxy(title = src.title, filterCategories = src.categories),
            object : TypeToken<VacanciesProxy>() {}.type
        )

        is VacanciesRequest.ActualVacancies -> context.serialize(
            VacanciesProxy(title = src.title, filterCategories = src.categories),
            object : TypeToken<VacanciesProxy>() {}.type
        )

        is VacanciesRequest.EventVacancies -> context.serialize(
            EventProxy(eventId = src.eventId, title = src.title),
            object : TypeToken<EventProxy>() {}.type
        )

        is VacanciesRequest.EventParticipantVacancies -> context.serialize(
            EventProxy(eventId = src.eventId, title = src.title),
            object : TypeToken<EventProxy>() {}.type
        )

        is VacanciesRequest.OrganizationVacancies -> context.serialize(
            OrganizationProxy(organizerId = src.organizerId, title = src.title),
            object : TypeToken<OrganizationProxy>() {}.type
        )
    }

    /**
     * Each branch decodes the proxy for the requested subtype and copies its fields back into that
     * subtype. A JSON null decodes to a null proxy, which becomes a JsonParseException rather than
     * a null result. Matching on a KClass value is not exhaustive, so any other class reaches the
     * else branch and fails.
     */
    override fun deserializeInstance(
        json: JsonElement, typeOfT: Type, type: KClass<out VacanciesRequest>, context: JsonDeserializationContext
    ): VacanciesRequest = when (type) {
        VacanciesRequest.ActualVacancies::class -> {
            // For example, an object with title 3 and filterCategories null yields
            // ActualVacancies(title = 3, categories = null).
            val proxy = context.deserialize<VacanciesProxy>(json, object : TypeToken<VacanciesProxy>() {}.type)
                ?: throw JsonParseException("Required value is null of type '${VacanciesProxy::class}'.")
            VacanciesRequest.ActualVacancies(title = proxy.title, categories = proxy.filterCategories)
        }

        VacanciesRequest.AllVacancies::class -> {
            val proxy = context.deserialize<VacanciesProxy>(json, object : TypeToken<VacanciesProxy>() {}.type)
                ?: throw JsonParseException("Required value is null of type '${VacanciesProxy::class}'.")
            VacanciesRequest.AllVacancies(title = proxy.title, categories = proxy.filterCategories)
        }

        VacanciesRequest.OrganizationVacancies::class -> {
            val proxy = context.deserialize<OrganizationProxy>(json, object : TypeToken<OrganizationProxy>() {}.type)
                ?: throw JsonParseException("Required value is null of type '${OrganizationProxy::class}'.")
            VacanciesRequest.OrganizationVacancies(organizerId = proxy.organizerId, title = proxy.title)
        }

        VacanciesRequest.EventVacancies::class -> {
            val proxy = context.deserialize<EventProxy>(json, object : TypeToken<EventProxy>() {}.type)
                ?: throw JsonParseException("Required value is null of type '${EventProxy::class}'.")
            VacanciesRequest.EventVacancies(eventId = proxy.eventId, title = proxy.title)
        }

        VacanciesRequest.EventParticipantVacancies::class -> {
            val proxy = context.deserialize<EventProxy>(json, object : TypeToken<EventProxy>() {}.type)
                ?: throw JsonParseException("Required value is null of type '${EventProxy::class}'.")
            VacanciesRequest.EventParticipantVacancies(eventId = proxy.eventId, title = proxy.title)
        }

        else -> throw JsonParseException("Unknown type: `$type`.")
    }

    /**
     * The category set is written under the name filterCategories rather than categories. It may
     * be null for both the AllVacancies and ActualVacancies subtypes.
     */
    private data class VacanciesProxy(
        val title: Int,
        val filterCategories: PersistentSet<CategoryId>?
    )

    private data class OrganizationProxy(
        val organizerId: OrganizerId,
        val title: Int
    )

    private data class EventProxy(
        val eventId: EventId,
        val title: Int
    )
}

/**
 * Gson's hierarchy registration makes the adapter apply to VacanciesRequest and every subclass of
 * it. As a result, serializing a concrete subtype such as EventVacancies also goes through this
 * adapter.
 */
fun GsonBuilder.registerVacanciesRequestAdapter(): GsonBuilder =
    registerTypeHierarchyAdapter(
        VacanciesRequest::class.java,
        VacanciesRequestAdapter
    )
