/*
 * Registers a StatefulValueAdapter on a GsonBuilder for one entity class. The state and entity
 * classes are given either as explicit KClass values or as reified type arguments, and the reified
 * form forwards to the explicit one. Both forms return the builder, so calls can be chained.
 */
@file:JvmName("StatefulValueAdapterKt")

package ru.melrero.api.global

import com.google.gson.GsonBuilder

import common.library.core.value.core.StatefulAbstractValue

import kotlin.reflect.KClass

// Takes the entity and state classes from the reified type arguments.
inline fun <reified State : Any, reified Entity : StatefulAbstractValue<State, Entity>> GsonBuilder.registerStatefulValue(
    noinline restorator: (State) -> Entity,
): GsonBuilder =
    registerStatefulValue<State, Entity>(
        Entity::class,
        State::class,
        restorator
    )

/**
 * registerTypeAdapter binds the adapter to this exact class, so subclasses of the entity are not
 * handled by it.
 */
fun <State : Any, Entity : StatefulAbstractValue<State, Entity>> GsonBuilder.registerStatefulValue(
    targetType: KClass<Entity>,
    stateType: KClass<State>,
    restorator: (State) -> Entity,
): GsonBuilder =
    registerTypeAdapter(
        targetType.java,
        StatefulValueAdapter(stateType, restorator)
    )
