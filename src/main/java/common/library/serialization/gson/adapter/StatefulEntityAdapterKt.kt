/*
 * Registers a StatefulEntityAdapter for one entity class on a GsonBuilder and returns the builder
 * for chaining.
 */
@file:JvmName("StatefulEntityAdapterKt")

package common.library.serialization.gson.adapter

import com.google.gson.GsonBuilder

import common.library.core.EqualityComparable
import common.library.core.entity.StatefulAbstractEntity

import kotlin.reflect.KClass

/**
 * Because State and Entity are reified, the caller passes only the restorator, and both classes
 * come from the type arguments.
 */
inline fun <Identity : EqualityComparable<Identity>, reified State : Any, reified Entity : StatefulAbstractEntity<Identity, State, Entity>> GsonBuilder.registerStatefulEntity(
    noinline restorator: (State) -> Entity,
): GsonBuilder = registerStatefulEntity(
    targetType = Entity::class,
    stateType = State::class,
    restorator = restorator
)

/**
 * registerTypeAdapter binds the adapter to exactly targetType, not to its subclasses.
 */
fun <Identity : EqualityComparable<Identity>, State : Any, Entity : StatefulAbstractEntity<Identity, State, Entity>> GsonBuilder.registerStatefulEntity(
    targetType: KClass<Entity>,
    stateType: KClass<State>,
    restorator: (State) -> Entity,
): GsonBuilder = this.registerTypeAdapter(
    targetType.java,
    StatefulEntityAdapter<Identity, State, Entity>(
        stateType = stateType,
        restorator = restorator
    )
)
