/*
 * Combines predicates with a three-valued AND. Predicates run in order, and the first empty answer
 * or the first false decides the result; it is true only when every one answers true, and an empty
 * list gives no answer. Before a predicate runs, a FalsePredicate or UndefinedPredicate instance
 * settles the answer without calling it, and if that instance is first in the list, its answer is
 * cached for later calls.
 */
package common.library.core

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import common.library.core.collection.`false`
import common.library.core.collection.`true`
import kotlinx.collections.immutable.ImmutableList

internal class AndPredicate<Arg : Any?>(var predicates: ImmutableList<Predicate<Arg>>) : Predicate<Arg> {

    override operator fun invoke(arg: Arg): Option<Boolean> {
        when {
            fastResult != null -> {
                return fastResult!!
            }
            predicates.isEmpty() -> {
                return Option.empty()
            }
            else -> {
                predicates.forEach { predicate ->
                    if (checkFastResult) {
                        when (predicate) {
                            is FalsePredicate -> {
                                return Option.`false`().also {
                                    if (predicate === predicates.first()) fastResult = it
                                }
                            }
                            is UndefinedPredicate -> {
                                return Option.empty<Boolean>().also {
                                    if (predicate === predicates.first()) fastResult = it
                                }
                            }
                        }
                    }
                    when (val result = predicate(arg)) {
                        is None -> {
                            return Option.empty()
                        }
                        is Some -> if (!result.t) {
                            return Option.`false`()
                        }
                    }
                }
                // Once a full pass finds every predicate true, the instance checks are turned off
                // for all later calls.
                checkFastResult = false
                return Option.`true`()
            }
        }
    }

    /**
     * Set only when the first predicate is a FalsePredicate or UndefinedPredicate. From then on it
     * is returned without calling anything.
     */
    private var fastResult: Option<Boolean>? = null
    private var checkFastResult = true
}
