/*
 * Builds an IncomingFriendRequest from JSON. Gson's context fills FriendsIncomeBody,
 * parseStatistic pulls the rating out of the initiator's untyped statistic, and absent fields get
 * defaults before IncomingFriendRequest.restore is called.
 */
package ru.melrero.api.profile.adapters

import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import common.library.core.PersonName
import java.lang.reflect.Type
import ru.melrero.domain.friends.FriendRequestData
import ru.melrero.domain.friends.IncomingFriendRequest

internal object FriendsIncomeAdapter : JsonDeserializer<IncomingFriendRequest> {
    override fun deserialize(json: JsonElement,
                             typeOfT: Type,
                             context: com.google.gson.JsonDeserializationContext
    ): IncomingFriendRequest {
        val body = context.deserialize<FriendsIncomeBody>(
            json,
            object : TypeToken<FriendsIncomeBody>() {}.type
        ) ?: throw JsonParseException("Required value is null of type '${FriendsIncomeBody::class}'.")
        val statistic = parseStatistic(body.initiator?.statistic)
        // With no initiator, for example, the friend gets id -1, an empty PersonName, an offline
        // flag and rating 0f, while a missing request id becomes -1 and a missing status 0.
        return IncomingFriendRequest.restore(
            FriendRequestData(
                id = body.id ?: -1,
                friend = FriendRequestData.Friend(
                    id = body.initiator?.id ?: -1,
                    name = body.initiator?.name ?: PersonName.empty(),
                    settlement = body.initiator?.settlement,
                    avatar = body.initiator?.iconFile,
                    isOnline = body.initiator?.isOnline ?: false,
                    rating = statistic?.volunteerRating ?: 0f
                ),
                status = body.status ?: 0,
                createdAt = body.createdAt,
                updatedAt = body.updatedAt
            )
        )
    }

    // The statistic field is untyped; only a JSON object with "volunteerRating" yields a Statistic.
    private fun parseStatistic(statistic: Any?): FriendsIncomeBody.Friend.Statistic? {
        if(statistic == null) {
            return null;
        }

        // Gson fills an Any? field with plain objects such as maps, so a value that is not a tree
        // is serialized back into one. Nulls are kept so that a null volunteerRating still counts
        // as present.
        val element = if(statistic is JsonElement) statistic else GsonBuilder().serializeNulls().create().toJsonTree(statistic)
        if(element.isJsonObject){
            val object2 = element.asJsonObject;
            // An absent key gives no Statistic, and a present but unreadable value gives one with
            // a null rating; both end up as rating 0f.
            val stat = if(object2.has("volunteerRating")){
                FriendsIncomeBody.Friend.Statistic(object2.get("volunteerRating")?.asFloatOrNull())
            }else{
                null
            }
            return stat;
        }
        return null;
    }

    /**
     * Returns null for JSON null and for anything asFloat rejects, such as the text abc.
     */
    private fun JsonElement.asFloatOrNull() = try {
        if(this.isJsonNull) {
            null
        }else{
            this.asFloat
        }
    } catch (e: Exception) {
        null // strings 'null' will be converted this way
    }
}
