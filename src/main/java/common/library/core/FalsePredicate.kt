/*
 * A predicate that answers Option.`false`() for every argument, including null.
 */
package common.library.core

import arrow.core.Option

import common.library.core.collection.`false`

internal object FalsePredicate : Predicate<Any?> {
    override operator fun invoke(arg: Any?): Option<Boolean> = Option.`false`()
}
