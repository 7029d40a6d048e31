/*
 * Registers a WrappedCompatValueAdapter for one wrapper class whose inner value is Comparable, and
 * returns the builder.
 */
@file:JvmName("WrappedCompatValueAdapterKt")

package common.library.serialization.gson.adapter

import com.google.gson.GsonBuilder

import common.library.core.value.wrapped.WrappedCompatValue

import kotlin.reflect.KClass

/**
 * Both type parameters are reified, so the caller supplies only restorator, and the wrapper and
 * value classes come from the type arguments.
 */
inline fun <reified Value : Comparable<Value>, reified Wrapped : WrappedCompatValue<Value, Wrapped>> GsonBuilder.registerWrappedCompatValue(
    noinline restorator: (Value) -> Wrapped,
): GsonBuilder = registerWrappedCompatValue(
    targetType = Wrapped::class,
    valueType = Value::class,
    restorator = restorator
)

/**
 * registerTypeAdapter binds the adapter to exactly targetType, so subclasses of the wrapper are
 * not covered by it.
 */
fun <Value : Comparable<Value>, Wrapped : WrappedCompatValue<Value, Wrapped>> GsonBuilder.registerWrappedCompatValue(
    targetType: KClass<Wrapped>,
    valueType: KClass<Value>,
    restorator: (Value) -> Wrapped,
): GsonBuilder = this.registerTypeAdapter(
    targetType.java,
    WrappedCompatValueAdapter<Value, Wrapped>(
        valueType = valueType,
        restorator = restorator
    )
)
