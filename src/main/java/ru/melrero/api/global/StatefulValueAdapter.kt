/*
 * Converts a StatefulAbstractValue entity to and from JSON through its state alone. serialize
 * writes the entity's exposed state as the configured state class. deserialize reads JSON as that
 * class and passes the result to the restorator to rebuild the entity. A null entity becomes JSON
 * null, and JSON null becomes a null entity.
 */
package ru.melrero.api.global

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import common.library.core.value.core.StatefulAbstractValue

import java.lang.reflect.Type

import kotlin.reflect.KClass

class StatefulValueAdapter<State : Any, Entity : StatefulAbstractValue<State, Entity>>(
    private val _stateType: KClass<State>,
    private val _restorator: (State) -> Entity,
) : JsonSerializer<Entity>, JsonDeserializer<Entity> {

    override fun serialize(
        src: Entity?,
        typeOfSrc: Type,
        context: JsonSerializationContext,
    ): JsonElement {
        if (src == null) return JsonNull.INSTANCE
        return context.serialize(
            src.exposeState(),
            _stateType.java
        )
    }

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext,
    ): Entity? {
        if (json.isJsonNull) return null
        // The state class comes from the stored KClass because the generic State type is erased at
        // runtime, and Gson needs a concrete class to parse into.
        val state: State = context.deserialize<State>(json, _stateType.java)
        return _restorator(state)
    }

}
