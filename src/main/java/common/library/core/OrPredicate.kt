/*
 * Combines predicates with a logical or over Option<Boolean> results, where an empty Option means
 * undefined. A constant first predicate lets later calls return a cached answer.
 */
package common.library.core

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import common.library.core.collection.`false`
import common.library.core.collection.`true`
import kotlinx.collections.immutable.ImmutableList

internal class OrPredicate<Arg>(predicates: ImmutableList<Predicate<Arg>>) : Predicate<Arg> {

    var predicates: ImmutableList<Predicate<Arg>> = predicates
    private var checkFastResult = true
    private var fastResult: Option<Boolean>? = null

    override fun invoke(arg: Arg): Option<Boolean> {
        fastResult?.let { return it }
        // An empty list gives undefined, not false, and this answer is not cached.
        if (predicates.isEmpty()) {
            return Option.empty()
        }
        for (predicate in predicates) {
            if (checkFastResult) {
                when (predicate) {
                    // A TruePredicate or UndefinedPredicate ends the loop. The answer is cached
                    // only if it is the first predicate, because a predicate before it could
                    // answer differently for another argument. Example: for [p, TruePredicate]
                    // with p false, the call returns true without caching it.
                    TruePredicate -> return Option.`true`().also {
                        if (predicate === predicates.first()) fastResult = it
                    }
                    UndefinedPredicate -> return Option.empty<Boolean>().also {
                        if (predicate === predicates.first()) fastResult = it
                    }
                    else -> Unit
                }
            }
            val result = predicate(arg)
            when (result) {
                is None -> return Option.empty()
                is Some -> if (result.t) {
                    return Option.`true`()
                } else {
                    Unit
                }
            }
        }
        // This is reached only when every predicate gave false. Later calls then skip the constant
        // checks.
        checkFastResult = false
        return Option.`false`()
    }
}
