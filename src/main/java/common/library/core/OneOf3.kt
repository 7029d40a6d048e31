/*
 * Holds exactly one of three values, in First, Second or Third. fold calls only the function for
 * the case present and returns its result. The out type parameters let Nothing fill the unused
 * slots.
 */
package common.library.core

public sealed class OneOf3<out T1, out T2, out T3> {

    public data class First<T1>(public val first: T1) : OneOf3<T1, Nothing, Nothing>()

    public data class Second<T2>(public val second: T2) : OneOf3<Nothing, T2, Nothing>()

    public data class Third<T3>(public val third: T3) : OneOf3<Nothing, Nothing, T3>()

    public fun <Result> fold(
        first: (T1) -> Result,
        second: (T2) -> Result,
        third: (T3) -> Result,
    ): Result = when (this) {
        is First -> first(this.first)
        is Second -> second(this.second)
        is Third -> third(this.third)
    }
}
