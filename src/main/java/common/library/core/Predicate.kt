/*
 * Predicate answering Option<Boolean>, where an empty Option means undefined; the companion
 * returns shared singleton instances.
 */
package common.library.core

import arrow.core.Option

interface Predicate<in Arg> : (Arg) -> Option<Boolean> {
    companion object {
        fun <Arg> true_(): Predicate<Arg> = TruePredicate
        fun <Arg> false_(): Predicate<Arg> = FalsePredicate
        fun <Arg> undefined(): Predicate<Arg> = UndefinedPredicate
    }
}
