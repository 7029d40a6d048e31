/*
 * Property-delegate builders on Delegates. map computes the value from the owning object on every
 * read and can route writes to a setter. flatMap picks another delegate from the owner on each
 * access and forwards the read or write to it. Nothing is cached, so every access calls the mapper
 * again.
 */
@file:JvmName("DelegatesExtensionsKt")

package common.library.core

import kotlin.properties.Delegates
import kotlin.properties.ReadOnlyProperty
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

fun <This, Value> Delegates.map(mapper: (This) -> Value): ReadOnlyProperty<This, Value> =
    object : ReadOnlyProperty<This, Value> {
        override fun getValue(thisRef: This, property: KProperty<*>): Value = mapper(thisRef)
    }

fun <This, Value> Delegates.map(readMapper: (This) -> Value, setMapper: (This, Value) -> Unit): ReadWriteProperty<This, Value> =
    object : ReadWriteProperty<This, Value> {
        override fun getValue(thisRef: This, property: KProperty<*>): Value = readMapper(thisRef)

        override fun setValue(thisRef: This, property: KProperty<*>, value: Value) =
            setMapper(thisRef, value)
    }

/**
 * Because the target delegate is looked up on each access, a delegate swapped on the owner is used
 * from the next read. The property metadata is passed on unchanged.
 */
fun <This, Value> Delegates.flatMap(mapper: (This) -> ReadOnlyProperty<in This, Value>): ReadOnlyProperty<This, Value> =
    object : ReadOnlyProperty<This, Value> {
        override fun getValue(thisRef: This, property: KProperty<*>): Value =
            mapper(thisRef).getValue(thisRef, property)
    }

fun <This, Value> Delegates.flatMap(mapper: (This) -> ReadWriteProperty<in This, Value>): ReadWriteProperty<This, Value> =
    object : ReadWriteProperty<This, Value> {
        override fun getValue(thisRef: This, property: KProperty<*>): Value =
            mapper(thisRef).getValue(thisRef, property)

        override fun setValue(thisRef: This, property: KProperty<*>, value: Value) =
            mapper(thisRef).setValue(thisRef, property, value)
    }
