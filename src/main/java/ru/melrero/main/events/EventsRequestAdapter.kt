/*
 * Converts the EventsRequest hierarchy to and from Gson JSON through flat private proxy data
 * classes. registerEventsRequestAdapter installs the adapter for EventsRequest and its subtypes.
 * On write, each subtype is copied into its matching proxy and handed back to the context. On
 * read, the subtype given as type selects which proxy to parse, and the proxy is then copied into
 * a new domain object. Proxies are not EventsRequest subtypes, so passing them to the context uses
 * Gson's normal field handling instead of re-entering this adapter.
 */
package ru.melrero.main.events

import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import com.google.gson.reflect.TypeToken
import common.library.serialization.gson.adapter.SealedClassJsonAdapter
import java.lang.reflect.Type
import kotlin.reflect.KClass
import kotlinx.collections.immutable.PersistentSet
import ru.melrero.domain.CategoryId
import ru.melrero.domain.OnlineStatus
import ru.melrero.domain.TagId
import ru.melrero.domain.common.Location
import ru.melrero.domain.common.organizer.OrganizerId
import ru.melrero.domain.events.EventsRequest
import ru.melrero.domain.vacancy.VacancyRequirements

/**
 * A hierarchy adapter rather than a plain type adapter routes values declared as any concrete
 * subtype, not just the base type, through EventsRequestAdapter.
 */
fun GsonBuilder.registerEventsRequestAdapter(): GsonBuilder =
    this.registerTypeHierarchyAdapter(EventsRequest::class.java, EventsRequestAdapter)

internal object EventsRequestAdapter : SealedClassJsonAdapter<EventsRequest>(
  type = EventsRequest::class,
) {
  // This when has no else, so adding an EventsRequest subtype fails to compile here until a proxy
  // branch is added. Each branch writes only the fields copied into its proxy: an
  // OrganizationFullEvents, for example, becomes an object holding just organizerId and title.
  override fun serializeInstance(
    src: EventsRequest,
    typeOfSrc: Type,
    context: JsonSerializationContext,
  ): JsonElement = when (src) {
    is EventsRequest.AllEvents -> context.serialize(
      src.run {
        AllEventsProxy(
          filterCategories = filterCategories,
          filterTags = filterTags,
          onlineStatus = onlineStatus,
          title = title,
        )
      },
      object : TypeToken<AllEventsProxy>() {}.type,
    )
    is EventsRequest.OrganizationEvents -> context.serialize(
      src.run {
        OrganizationEventsProxy(
          organizerId = organizerId,
          filterCategories = filterCategories,
          filterTags = filterTags,
          onlineStatus = onlineStatus,
          title = title,
        )
      },
      object : TypeToken<OrganizationEventsProxy>() {}.type,
    )
    is EventsRequest.NearEvents -> context.serialize(
      src.run {
        NearEventsProxy(
          filterCategories = filterCategories,
          filterTags = filterTags,
          filterRequirements = filterRequirements,
          onlineStatus = onlineStatus,
          location = location,
          title = title,
        )
      },
      object : TypeToken<NearEventsProxy>() {}.type,
    )
    is EventsRequest.RecommendedEvents -> context.serialize(
      src.run {
        RecommendedEventsProxy(
          title = title,
        )
      },
      object : TypeToken<RecommendedEventsProxy>() {}.type,
    )
    is EventsRequest.OrganizationFullEvents -> context.serialize(
      src.run {
        OrganizationFullEventsProxy(
          organizerId = organizerId,
          title = title,
        )
      },
      object : TypeToken<OrganizationFullEventsProxy>() {}.type,
    )
    is EventsRequest.ActualEvents -> context.serialize(
      src.run {
        ActualEventsProxy(
          title = title,
        )
      },
      object : TypeToken<ActualEventsProxy>() {}.type,
    )
  }

  // Unlike serializeInstance, this when ends in else, so a subtype added without a branch still
  // compiles but throws "Unknown type" at runtime. The type argument, not the JSON, decides which
  // request class is built.
  override fun deserializeInstance(
    json: JsonElement,
    typeOfT: Type,
    type: KClass<out EventsRequest>,
    context: JsonDeserializationContext,
  ): EventsRequest = when (type) {
    // A null proxy result becomes a JsonParseException naming the proxy class, so callers never
    // receive a null request.
    EventsRequest.AllEvents::class -> (
      context.deserialize<AllEventsProxy?>(
        json,
        object : TypeToken<AllEventsProxy>() {}.type,
      ) ?: throw JsonParseException("Required value is null of type '${AllEventsProxy::class}'.")
    ).run {
      EventsRequest.AllEvents(
        filterCategories = filterCategories,
        filterTags = filterTags,
        onlineStatus = onlineStatus,
        title = title,
      )
    }
    EventsRequest.OrganizationEvents::class -> (
      context.deserialize<OrganizationEventsProxy?>(
        json,
        object : TypeToken<OrganizationEventsProxy>() {}.type,
      ) ?: throw JsonParseException("Required value is null of type '${OrganizationEventsProxy::class}'.")
    ).run {
      EventsRequest.OrganizationEvents(
        organizerId = organizerId,
        filterCategories = filterCategories,
        filterTags = filterTags,
        onlineStatus = onlineStatus,
        title = title,
      )
    }
    EventsRequest.NearEvents::class -> (
      context.deserialize<NearEventsProxy?>(
        json,
        object : TypeToken<NearEventsProxy>() {}.type,
      ) ?: throw JsonParseException("Required value is null of type '${NearEventsProxy::class}'.")
    ).run {
      EventsRequest.NearEvents(
        filterCategories = filterCategories,
        filterTags = filterTags,
        filterRequirements = filterRequirements,
        onlineStatus = onlineStatus,
        location = location,
        title = title,
      )
    }
    // For this kind and ActualEvents only title is read back, and for OrganizationFullEvents only
    // organizerId and title.
    EventsRequest.RecommendedEvents::class -> (
      context.deserialize<RecommendedEventsProxy?>(
        json,
        object : TypeToken<RecommendedEventsProxy>() {}.type,
      ) ?: throw JsonParseException("Required value is null of type '${RecommendedEventsProxy::class}'.")
    ).run {
      EventsRequest.RecommendedEvents(
        title = title,
      )
    }
    EventsRequest.OrganizationFullEvents::class -> (
      context.deserialize<OrganizationFullEventsProxy?>(
        json,
        object : TypeToken<OrganizationFullEventsProxy>() {}.type,
      ) ?: throw JsonParseException("Required value is null of type '${OrganizationFullEventsProxy::class}'.")
    ).run {
      EventsRequest.OrganizationFullEvents(
        organizerId = organizerId,
        title = title,
      )
    }
    EventsRequest.ActualEvents::class -> (
      context.deserialize<ActualEventsProxy?>(
        json,
        object : TypeToken<ActualEventsProxy>() {}.type,
      ) ?: throw JsonParseException("Required value is null of type '${ActualEventsProxy::class}'.")
    ).run {
      EventsRequest.ActualEvents(
        title = title,
      )
    }
    else -> throw JsonParseException("Unknown type: `${type}`.")
  }

  // Filter sets and online status are nullable here, so JSON that omits them produces a request
  // with null filters rather than empty sets.
  private data class AllEventsProxy(
    val filterCategories: PersistentSet<CategoryId>?,
    val filterTags: PersistentSet<TagId>?,
    val onlineStatus: OnlineStatus?,
    val title: Int,
  )

  // organizerId is non-null only in this proxy and OrganizationFullEventsProxy, the two variants
  // tied to one organizer.
  private data class OrganizationEventsProxy(
    val organizerId: OrganizerId,
    val filterCategories: PersistentSet<CategoryId>?,
    val filterTags: PersistentSet<TagId>?,
    val onlineStatus: OnlineStatus?,
    val title: Int,
  )

  // This is the only proxy that carries filterRequirements and location, so these fields reach
  // JSON only for NearEvents.
  private data class NearEventsProxy(
    val filterCategories: PersistentSet<CategoryId>?,
    val filterTags: PersistentSet<TagId>?,
    val filterRequirements: PersistentSet<VacancyRequirements>?,
    val onlineStatus: OnlineStatus?,
    val location: Location?,
    val title: Int,
  )

  private data class RecommendedEventsProxy(
    val title: Int,
  )

  private data class OrganizationFullEventsProxy(
    val organizerId: OrganizerId,
    val title: Int,
  )

  private data class ActualEventsProxy(
    val title: Int,
  )
}
