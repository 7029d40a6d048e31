package common.library.core

import arrow.core.Option

import common.library.core.collection.false_

/**
 * Yields false for every argument, including null.
 */
private object FalsePredicate : Predicate<Any?> {
    override operator fun invoke(arg: Any?): Option<Boolean> = Option.false_()
}
