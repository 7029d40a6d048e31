/*
 * Extension functions that connect Arrow's Option, taken in its higher-kinded form Kind<ForOption,
 * A>, with plain Kotlin values and collections. Most functions that take that form call fix()
 * first to get back a concrete Option. From there they unwrap with a default or an exception, turn
 * blank-looking strings into None, append to persistent collections only when a value is present,
 * or lift the standard library's nullable array lookups into Option. The only stored state is the
 * two cached Boolean options, which are never mutated.
 */
package common.library.core.collection

import arrow.Kind
import arrow.core.ForOption
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.fix
import arrow.core.getOrElse
import arrow.core.some
import arrow.core.toOption
import common.library.core.string.nullIfEmpty
import java.util.NoSuchElementException
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.PersistentSet

/**
 * getOrElse runs its lambda only for None, so Some(x) returns x and None throws
 * NoSuchElementException with a fixed message instead of giving back a null.
 */
fun <A> Kind<ForOption, A>.getOrThrow(): A = this.fix().getOrElse { throw NoSuchElementException("Option is empty.") }

/**
 * Gives callers a non-null CharSequence: None becomes the empty string literal and Some returns
 * its value untouched; the String overload below does the same for String receivers.
 */
fun Kind<ForOption, CharSequence>.orEmpty(): CharSequence = this.fix().getOrElse { "" }

fun Kind<ForOption, String>.orEmpty(): String = this.fix().getOrElse { "" }

/**
 * Only None falls back to the default, so Some(true).orFalse() is still true; orTrue mirrors this
 * with a true default.
 */
fun Kind<ForOption, Boolean>.orFalse(): Boolean = this.fix().getOrElse { false }

fun Kind<ForOption, Boolean>.orTrue(): Boolean = this.fix().getOrElse { true }

/**
 * Created once when the file is loaded, so the `true`() and `false`() factories below return the
 * same instance on every call instead of building a new Some.
 */
private val optionTrue = true.some()

private val optionFalse = false.some()

/**
 * The backticks are required because true and false are Kotlin keywords and could not otherwise be
 * used as function names.
 */
fun Option.Companion.`true`(): Option<Boolean> = optionTrue

fun Option.Companion.`false`(): Option<Boolean> = optionFalse

/**
 * flatMap keeps None as None; a Some becomes None whenever nullIfEmpty returns null for its
 * string, and otherwise stays Some of whatever nullIfEmpty returned.
 */
fun Kind<ForOption, String>.noneIfEmptyOrNull(): Option<String> = this.fix()
    .flatMap { it.nullIfEmpty().toOption() }

/**
 * For a null receiver the safe call skips nullIfEmpty and yields null, which toOption turns into
 * None; non-null strings follow the same rule as the Option overload above.
 */
fun String?.noneIfEmptyOrNull(): Option<String> = this?.let { it.nullIfEmpty() }.toOption()

/**
 * Persistent lists never change in place: add returns a new list, so callers must keep the return
 * value. None hands back the very same container. For example, Some(3) added to [1, 2] returns [1,
 * 2, 3] while [1, 2] itself stays as it was.
 */
fun <A> Kind<ForOption, A>.addTo(container: PersistentList<A>): PersistentList<A> {
    return when (val option = this.fix()) {
        is None -> container
        is Some -> container.add(option.t)
    }
}

/**
 * Same contract as the list overload, but with set semantics: adding a value that the set already
 * holds leaves the contents unchanged. The result must still be used, because the receiver set is
 * never modified.
 */
fun <A> Kind<ForOption, A>.addTo(container: PersistentSet<A>): PersistentSet<A> {
    return when (val option = this.fix()) {
        is None -> container
        is Some -> container.add(option.t)
    }
}

/**
 * Each array overload below delegates to the standard nullable lookup, and toOption maps its null
 * to None. Because primitive arrays cannot hold null, None here means only that no element
 * matched.
 */
fun BooleanArray.firstOrNone(): Option<Boolean> = this.firstOrNull().toOption()

inline fun BooleanArray.firstOrNone(predicate: (Boolean) -> Boolean): Option<Boolean> = this.firstOrNull(predicate).toOption()

/**
 * singleOrNull yields null both for an empty array and for one with more than one element, so None
 * does not tell those two cases apart.
 */
fun BooleanArray.singleOrNone(): Option<Boolean> = this.singleOrNull().toOption()

inline fun BooleanArray.singleOrNone(predicate: (Boolean) -> Boolean): Option<Boolean> = this.singleOrNull(predicate).toOption()

fun BooleanArray.lastOrNone(): Option<Boolean> = this.lastOrNull().toOption()

inline fun BooleanArray.lastOrNone(predicate: (Boolean) -> Boolean): Option<Boolean> = this.lastOrNull(predicate).toOption()

/**
 * getOrNull returns null for any index below zero or at or past size. For example, index 3 on a
 * three-element array gives None rather than throwing.
 */
fun BooleanArray.elementAtOrNone(index: Int): Option<Boolean> = this.getOrNull(index).toOption()

fun CharArray.firstOrNone(): Option<Char> = this.firstOrNull().toOption()

inline fun CharArray.firstOrNone(predicate: (Char) -> Boolean): Option<Char> = this.firstOrNull(predicate).toOption()

fun CharArray.singleOrNone(): Option<Char> = this.singleOrNull().toOption()

inline fun CharArray.singleOrNone(predicate: (Char) -> Boolean): Option<Char> = this.singleOrNull(predicate).toOption()

fun CharArray.lastOrNone(): Option<Char> = this.lastOrNull().toOption()

inline fun CharArray.lastOrNone(predicate: (Char) -> Boolean): Option<Char> = this.lastOrNull(predicate).toOption()

fun CharArray.elementAtOrNone(index: Int): Option<Char> = this.getOrNull(index).toOption()

fun ByteArray.firstOrNone(): Option<Byte> = this.firstOrNull().toOption()

inline fun ByteArray.firstOrNone(predicate: (Byte) -> Boolean): Option<Byte> = this.firstOrNull(predicate).toOption()

fun ByteArray.singleOrNone(): Option<Byte> = this.singleOrNull().toOption()

inline fun ByteArray.singleOrNone(predicate: (Byte) -> Boolean): Option<Byte> = this.singleOrNull(predicate).toOption()

fun ByteArray.lastOrNone(): Option<Byte> = this.lastOrNull().toOption()

inline fun ByteArray.lastOrNone(predicate: (Byte) -> Boolean): Option<Byte> = this.lastOrNull(predicate).toOption()

fun ByteArray.elementAtOrNone(index: Int): Option<Byte> = this.getOrNull(index).toOption()

fun ShortArray.firstOrNone(): Option<Short> = this.firstOrNull().toOption()

inline fun ShortArray.firstOrNone(predicate: (Short) -> Boolean): Option<Short> = this.firstOrNull(predicate).toOption()

fun ShortArray.singleOrNone(): Option<Short> = this.singleOrNull().toOption()

inline fun ShortArray.singleOrNone(predicate: (Short) -> Boolean): Option<Short> = this.singleOrNull(predicate).toOption()

fun ShortArray.lastOrNone(): Option<Short> = this.lastOrNull().toOption()

inline fun ShortArray.lastOrNone(predicate: (Short) -> Boolean): Option<Short> = this.lastOrNull(predicate).toOption()

fun ShortArray.elementAtOrNone(index: Int): Option<Short> = this.getOrNull(index).toOption()

fun IntArray.firstOrNone(): Option<Int> = this.firstOrNull().toOption()

inline fun IntArray.firstOrNone(predicate: (Int) -> Boolean): Option<Int> = this.firstOrNull(predicate).toOption()

fun IntArray.singleOrNone(): Option<Int> = this.singleOrNull().toOption()

inline fun IntArray.singleOrNone(predicate: (Int) -> Boolean): Option<Int> = this.singleOrNull(predicate).toOption()

fun IntArray.lastOrNone(): Option<Int> = this.lastOrNull().toOption()

inline fun IntArray.lastOrNone(predicate: (Int) -> Boolean): Option<Int> = this.lastOrNull(predicate).toOption()

fun IntArray.elementAtOrNone(index: Int): Option<Int> = this.getOrNull(index).toOption()

fun LongArray.firstOrNone(): Option<Long> = this.firstOrNull().toOption()

inline fun LongArray.firstOrNone(predicate: (Long) -> Boolean): Option<Long> = this.firstOrNull(predicate).toOption()

fun LongArray.singleOrNone(): Option<Long> = this.singleOrNull().toOption()

inline fun LongArray.singleOrNone(predicate: (Long) -> Boolean): Option<Long> = this.singleOrNull(predicate).toOption()

fun LongArray.lastOrNone(): Option<Long> = this.lastOrNull().toOption()

inline fun LongArray.lastOrNone(predicate: (Long) -> Boolean): Option<Long> = this.lastOrNull(predicate).toOption()

fun LongArray.elementAtOrNone(index: Int): Option<Long> = this.getOrNull(index).toOption()

fun FloatArray.firstOrNone(): Option<Float> = this.firstOrNull().toOption()

inline fun FloatArray.firstOrNone(predicate: (Float) -> Boolean): Option<Float> = this.firstOrNull(predicate).toOption()

fun FloatArray.singleOrNone(): Option<Float> = this.singleOrNull().toOption()

inline fun FloatArray.singleOrNone(predicate: (Float) -> Boolean): Option<Float> = this.singleOrNull(predicate).toOption()

fun FloatArray.lastOrNone(): Option<Float> = this.lastOrNull().toOption()

inline fun FloatArray.lastOrNone(predicate: (Float) -> Boolean): Option<Float> = this.lastOrNull(predicate).toOption()

fun FloatArray.elementAtOrNone(index: Int): Option<Float> = this.getOrNull(index).toOption()

fun DoubleArray.firstOrNone(): Option<Double> = this.firstOrNull().toOption()

inline fun DoubleArray.firstOrNone(predicate: (Double) -> Boolean): Option<Double> = this.firstOrNull(predicate).toOption()

fun DoubleArray.singleOrNone(): Option<Double> = this.singleOrNull().toOption()

inline fun DoubleArray.singleOrNone(predicate: (Double) -> Boolean): Option<Double> = this.singleOrNull(predicate).toOption()

fun DoubleArray.lastOrNone(): Option<Double> = this.lastOrNull().toOption()

inline fun DoubleArray.lastOrNone(predicate: (Double) -> Boolean): Option<Double> = this.lastOrNull(predicate).toOption()

fun DoubleArray.elementAtOrNone(index: Int): Option<Double> = this.getOrNull(index).toOption()

/**
 * When T is nullable, a null element found by these lookups also becomes None, making it
 * indistinguishable from a missing element.
 */
fun <T> Array<T>.firstOrNone(): Option<T> = this.firstOrNull().toOption()

inline fun <T> Array<T>.firstOrNone(predicate: (T) -> Boolean): Option<T> = this.firstOrNull(predicate).toOption()

fun <T> Array<T>.singleOrNone(): Option<T> = this.singleOrNull().toOption()

inline fun <T> Array<T>.singleOrNone(predicate: (T) -> Boolean): Option<T> = this.singleOrNull(predicate).toOption()

fun <T> Array<T>.lastOrNone(): Option<T> = this.lastOrNull().toOption()

inline fun <T> Array<T>.lastOrNone(predicate: (T) -> Boolean): Option<T> = this.lastOrNull(predicate).toOption()

fun <T> Array<T>.elementAtOrNone(index: Int): Option<T> = this.getOrNull(index).toOption()

/**
 * The action runs only for Some and receives the unwrapped value; None does nothing. Being inline,
 * the lambda may use a non-local return from the calling function.
 */
inline fun <T> Kind<ForOption, T>.ifSome(action: (T) -> Unit) {
    when (val option = this.fix()) {
        is None -> {}
        is Some -> action(option.t)
    }
}
