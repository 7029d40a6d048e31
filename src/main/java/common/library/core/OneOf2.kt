/*
 * Holds exactly one of two values. fold calls the function that matches the case present, so
 * callers handle both cases without casting.
 */
package common.library.core

public sealed class OneOf2<out T1, out T2> {

    public data class First<T1>(public val first: T1) : OneOf2<T1, Nothing>()

    public data class Second<T2>(public val second: T2) : OneOf2<Nothing, T2>()

    public fun <Result> fold(
        first: (T1) -> Result,
        second: (T2) -> Result,
    ): Result = when (this) {
        is First -> first(this.first)
        is Second -> second(this.second)
    }
}
