/*
 * Converts an entity to JSON by serializing only the state it exposes, and back by deserializing
 * that state and handing it to the supplied restorator. Null maps to null in both directions: a
 * JSON null reads as a null entity, and a null entity writes as JsonNull.
 */
package common.library.serialization.gson.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import common.library.core.EqualityComparable
import common.library.core.entity.StatefulAbstractEntity

import java.lang.reflect.Type

import kotlin.reflect.KClass

class StatefulEntityAdapter<Identity : EqualityComparable<Identity>, State : Any, Entity : StatefulAbstractEntity<Identity, State, Entity>> constructor(
    private val stateType: KClass<State>,
    private val restorator: (State) -> Entity
) : JsonSerializer<Entity>,
    JsonDeserializer<Entity> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Entity? {
        if (json.isJsonNull) return null

        // Deserializing as stateType rather than typeOfT keeps Gson from dispatching back into
        // this adapter for the entity type.
        val state: State = context.deserialize(json, stateType.java)
        return restorator(state)
    }

    override fun serialize(
        src: Entity?,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        if (src == null) return JsonNull.INSTANCE

        return context.serialize(src.exposeState(), stateType.java)
    }
}
