/*
 * Converts arrays of every element type into immutable persistent lists or sets, and reads arrays
 * with wrap-around indexes. The list versions keep element order and duplicates. The set versions
 * drop repeated values and keep the first occurrence of each. Primitive arrays are viewed as boxed
 * lists and then added in bulk. Generic arrays are copied and spread into the library factory. The
 * source array is never changed.
 */
package common.library.core.collection

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentSetOf

/**
 * The array is copied before it is spread, so later writes to the source array do not show up in
 * the returned list.
 */
fun <Value> Array<Value>.toPersistentList(): PersistentList<Value> =
    persistentListOf(*copyOf())

/**
 * asList wraps the primitive array as a boxed list view without copying it, and addAll copies its
 * elements in order into a new list.
 */
fun CharArray.toPersistentList(): PersistentList<Char> =
    persistentListOf<Char>().addAll(asList())

fun ByteArray.toPersistentList(): PersistentList<Byte> =
    persistentListOf<Byte>().addAll(asList())

fun ShortArray.toPersistentList(): PersistentList<Short> =
    persistentListOf<Short>().addAll(asList())

fun IntArray.toPersistentList(): PersistentList<Int> =
    persistentListOf<Int>().addAll(asList())

fun LongArray.toPersistentList(): PersistentList<Long> =
    persistentListOf<Long>().addAll(asList())

fun FloatArray.toPersistentList(): PersistentList<Float> =
    persistentListOf<Float>().addAll(asList())

fun DoubleArray.toPersistentList(): PersistentList<Double> =
    persistentListOf<Double>().addAll(asList())

/**
 * Repeated values collapse: an array [1, 2, 1] gives a set holding 1 and 2.
 */
fun <Value> Array<Value>.toPersistentSet(): PersistentSet<Value> =
    persistentSetOf(* copyOf())

fun CharArray.toPersistentSet(): PersistentSet<Char> =
    persistentSetOf<Char>().addAll(asList())

fun ByteArray.toPersistentSet(): PersistentSet<Byte> =
    persistentSetOf<Byte>().addAll(asList())

fun ShortArray.toPersistentSet(): PersistentSet<Short> =
    persistentSetOf<Short>().addAll(asList())

fun IntArray.toPersistentSet(): PersistentSet<Int> =
    persistentSetOf<Int>().addAll(asList())

fun LongArray.toPersistentSet(): PersistentSet<Long> =
    persistentSetOf<Long>().addAll(asList())

/**
 * Elements are compared as boxed Float values, so NaN entries collapse into one while 0.0f and
 * -0.0f stay distinct.
 */
fun FloatArray.toPersistentSet(): PersistentSet<Float> =
    persistentSetOf<Float>().addAll(asList())

fun DoubleArray.toPersistentSet(): PersistentSet<Double> =
    persistentSetOf<Double>().addAll(asList())

/**
 * Calling this on an empty array throws ArithmeticException, because the index is taken modulo a
 * size of zero.
 */
fun <Item> Array<Item>.loopGet(index: Int): Item =
    get(getIndexFromLoopIndex(index, size))
