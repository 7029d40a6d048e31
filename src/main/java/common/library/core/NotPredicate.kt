/*
 * Negates another predicate's Option<Boolean> result, and an undefined (empty) result stays
 * undefined.
 */
package common.library.core

import arrow.core.Option
import common.library.core.collection.`false`
import common.library.core.collection.`true`

internal class NotPredicate<Arg>(predicate: Predicate<Arg>) : Predicate<Arg> {

    var predicate: Predicate<Arg> = predicate
    private var checkFastResult = true
    private var fastResult: Option<Boolean>? = null

    override fun invoke(arg: Arg): Option<Boolean> {
        // If the wrapped predicate is a TruePredicate, FalsePredicate or UndefinedPredicate, its
        // fixed answer is cached in fastResult. Every later call then returns it without
        // evaluating anything.
        fastResult?.let { return it }
        if (checkFastResult) {
            when (predicate) {
                is TruePredicate -> return Option.`false`().also { fastResult = it }
                is FalsePredicate -> return Option.`true`().also { fastResult = it }
                is UndefinedPredicate -> return Option.empty<Boolean>().also { fastResult = it }
            }
        }
        // Once a predicate of another kind has been seen, later calls skip the type check.
        checkFastResult = false
        return predicate(arg).map { !it }
    }
}
