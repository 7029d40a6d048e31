/*
 * Registers a WrappedValueAdapter for one wrapper class whose inner value is EqualityComparable,
 * and returns the builder.
 */
@file:JvmName("WrappedValueAdapterKt")

package common.library.serialization.gson.adapter

import com.google.gson.GsonBuilder

import common.library.core.EqualityComparable
import common.library.core.value.wrapped.WrappedValue

import kotlin.reflect.KClass

/**
 * Both type parameters are reified, so the caller passes only restorator, and the wrapper and
 * value classes come from the type arguments.
 */
inline fun <reified Value : EqualityComparable<Value>, reified Wrapped : WrappedValue<Value, Wrapped>> GsonBuilder.registerWrappedValue(
    noinline restorator: (Value) -> Wrapped,
): GsonBuilder = registerWrappedValue(
    targetType = Wrapped::class,
    valueType = Value::class,
    restorator = restorator
)

/**
 * registerTypeAdapter binds the adapter to exactly targetType, so subclasses of the wrapper are
 * not matched by it.
 */
fun <Value : EqualityComparable<Value>, Wrapped : WrappedValue<Value, Wrapped>> GsonBuilder.registerWrappedValue(
    targetType: KClass<Wrapped>,
    valueType: KClass<Value>,
    restorator: (Value) -> Wrapped,
): GsonBuilder = this.registerTypeAdapter(
    targetType.java,
    WrappedValueAdapter<Value, Wrapped>(
        valueType = valueType,
        restorator = restorator
    )
)
