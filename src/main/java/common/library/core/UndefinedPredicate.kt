/*
 * Predicate that answers an empty Option, meaning undefined, for any argument.
 */
package common.library.core

import arrow.core.Option

internal object UndefinedPredicate : Predicate<Any?> {
    override fun invoke(arg: Any?) = Option.empty<Boolean>()
}
