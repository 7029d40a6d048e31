/*
 * Turns a services JSON object into a CenterService. Gson first reads it as a ServiceBody, then
 * each nullable field is copied into ServiceData with fixed defaults, and the result passes
 * through CenterService.restore. registerDobroCenterAdapters registers it for CenterService.
 */
package ru.melrero.api.home.centers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlinx.collections.immutable.toPersistentList
import ru.melrero.domain.dobro_center.CenterService
import ru.melrero.domain.dobro_center.ServiceData

internal object AddressAdapter : JsonDeserializer<CenterService> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): CenterService {
        // Reading as ServiceBody rather than CenterService keeps Gson from calling this adapter
        // again; a JSON null gives null here and ends in JsonParseException.
        val centerBody = context.deserialize<ServiceBody>(
            json, object : TypeToken<ServiceBody>() {}.type
        ) ?: throw JsonParseException("Required value is null of type '${ServiceBody::class}'.")

        // Missing ids and statuses become -1 and missing strings become empty. A null
        // availableServices or requests list stays null rather than empty, a null service entry
        // still yields an AvailableService with default fields, and canSubmit is set to true for
        // every service.
        val center = ServiceData(
            centerBody.availableServices
                ?.map { service ->
                    ServiceData.AvailableService(
                        service?.requests
                            ?.map { request ->
                                ServiceData.AvailableService.Request(
                                    createdAt = request.createdAt,
                                    id = request.id ?: -1,
                                    status = when (request.status) {
                                        // Codes 100 to 400 map one to one; any other code, null
                                        // included, becomes Deleted, so a status of 250 reads as
                                        // Deleted.
                                        100 -> ServiceData.AvailableService.Request.Status.Sent
                                        200 -> ServiceData.AvailableService.Request.Status.InWork
                                        300 -> ServiceData.AvailableService.Request.Status.Closed
                                        400 -> ServiceData.AvailableService.Request.Status.Rejected
                                        else -> ServiceData.AvailableService.Request.Status.Deleted
                                    },
                                    statusTitle = request.statusTitle.orEmpty(),
                                    rejectReason = request.rejectReason.orEmpty()
                                )
                            }?.toPersistentList(),
                        ServiceData.AvailableService.Service(
                            description = service?.service?.description.orEmpty(),
                            id = service?.service?.id ?: -1,
                            name = service?.service?.name.orEmpty(),
                            status = service?.service?.status ?: -1,
                            canSubmit = true
                        )
                    )
                }?.toPersistentList(),
            ServiceData.NearestDobroCenter(
                id = centerBody.nearestCenter?.id ?: -1,
                name = centerBody.nearestCenter?.name.orEmpty(),
                settlement = centerBody.nearestCenter?.settlement,
                socialMedia = ServiceData.NearestDobroCenter.SocialMedia(
                    site = centerBody.nearestCenter?.socialMedia?.site.orEmpty()
                ),
                workTime = centerBody.nearestCenter?.workTime.orEmpty()
                    .toPersistentList()
            )
        )

        // The assembled ServiceData is handed to CenterService.restore, whose result is returned.
        return CenterService.restore(center)
    }
}
