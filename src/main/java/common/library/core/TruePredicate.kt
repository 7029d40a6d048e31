/*
 * Predicate that answers Option.`true`() for every argument, ignoring its value.
 */
package common.library.core

import arrow.core.Option

import common.library.core.collection.`true`

internal object TruePredicate : Predicate<Any?> {
    override fun invoke(arg: Any?): Option<Boolean> = Option.`true`()
}
