/*
 * Parses a map item response into a MapItem. Gson reads the wrapper MapItemBody, its inner item is
 * copied field by field into MapItemData, and MapItem.restore wraps the result.
 */
package ru.melrero.api.home.centers

import android.net.Uri
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import ru.melrero.domain.map.MapItem
import ru.melrero.domain.map.MapItemData

object MapItemAdapter : JsonDeserializer<MapItem> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): MapItem {
        // A JSON null yields null here and throws. Reading MapItemBody avoids calling this adapter
        // again.
        val item = context.deserialize<MapItemBody>(
            json, object : TypeToken<MapItemBody>() {}.type
        ) ?: throw JsonParseException("Required value is null of type '${MapItemBody::class}'.")

        // If the inner item is missing, each field takes its default: Uri.EMPTY links, empty name
        // and phone, remoteId -1, rating 0, and null iconFile and settlement.
        return MapItem.restore(
            MapItemData(
                baseUrl = item.item?.baseUrl ?: Uri.EMPTY,
                iconFile = item.item?.iconFile,
                iconUrl = item.item?.iconUrl ?: Uri.EMPTY,
                name = item.item?.name.orEmpty(),
                remoteId = item.item?.remoteId ?: -1L,
                settlement = item.item?.settlement,
                statistic = MapItemData.Statistic(
                    organizerRating = item.item?.statistic?.organizerRating ?: 0
                ),
                phone = item.item?.telephone.orEmpty(),
                url = item.item?.url ?: Uri.EMPTY
            )
        )
    }
}
