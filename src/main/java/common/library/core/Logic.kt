/*
 * Combines and evaluates predicates whose results are Option<Boolean>. The infix and/or wrap their
 * two operands in a list and hand it to the list-based combinators. Those combinators stop early
 * on the constant predicates and merge nested groups of the same kind into one flat group. The not
 * function resolves constants and double negation directly instead of adding a wrapper. The
 * evaluation helpers all go through invoke, and the negated forms map inside the Option, so an
 * empty result stays empty.
 */
package common.library.core

import arrow.core.Option
import kotlinx.collections.immutable.persistentListOf

infix fun <Arg> Predicate<Arg>.and(predicate: Predicate<Arg>): Predicate<Arg> =
  and(persistentListOf(this, predicate))

infix fun <Arg> Predicate<Arg>.or(predicate: Predicate<Arg>): Predicate<Arg> =
  or(persistentListOf(this, predicate))

fun <Arg> Predicate<Arg>.not(): Predicate<Arg> =
  when (this) {
    TruePredicate -> FalsePredicate
    FalsePredicate -> TruePredicate
    UndefinedPredicate -> UndefinedPredicate
    is NotPredicate<Arg> -> predicate
    else -> NotPredicate(this)
  }

fun <Arg> and(vararg predicates: Predicate<Arg>): Predicate<Arg> =
  and(predicates.asIterable())

/**
 * The first False or Undefined predicate met decides the result, so [Undefined, False] gives
 * Undefined. TruePredicate is kept as an ordinary member. An empty input gives UndefinedPredicate.
 * For example, and(p, AndPredicate([q, False])) first builds [p, q, False] with flat = false, and
 * the recursive pass then returns FalsePredicate.
 */
tailrec fun <Arg> and(predicates: Iterable<Predicate<Arg>>): Predicate<Arg> {
  var result = persistentListOf<Predicate<Arg>>()
  var flat = true
  for (predicate in predicates) {
    when {
      predicate == FalsePredicate -> return FalsePredicate
      predicate == UndefinedPredicate -> return UndefinedPredicate
      predicate is AndPredicate<Arg> -> {
        result = result.addAll(predicate.predicates)
        flat = false
      }
      else -> result = result.add(predicate)
    }
  }
  return when {
    result.isEmpty() -> UndefinedPredicate
    flat -> AndPredicate(result)
    // nested predicates were inlined, so the flattened list is checked again
    else -> and(result)
  }
}

fun <Arg> or(vararg predicates: Predicate<Arg>): Predicate<Arg> =
  or(predicates.asIterable())

/**
 * Mirrors and, with TruePredicate stopping the scan and nested OrPredicate members spliced in
 * before the list is scanned again.
 */
tailrec fun <Arg> or(predicates: Iterable<Predicate<Arg>>): Predicate<Arg> {
  var result = persistentListOf<Predicate<Arg>>()
  var flat = true
  for (predicate in predicates) {
    when {
      predicate == TruePredicate -> return TruePredicate
      predicate == UndefinedPredicate -> return UndefinedPredicate
      predicate is OrPredicate<Arg> -> {
        result = result.addAll(predicate.predicates)
        flat = false
      }
      else -> result = result.add(predicate)
    }
  }
  return when {
    result.isEmpty() -> UndefinedPredicate
    flat -> OrPredicate(result)
    // nested predicates were inlined, so the flattened list is checked again
    else -> or(result)
  }
}

fun <Arg> predicate(value: (Arg) -> Boolean): Predicate<Arg> =
  object: Predicate<Arg> {
    // Lifts a plain Boolean function, so its result is always a defined Option.
    override fun invoke(input: Arg): Option<Boolean> = Option.just(value(input))
  }

operator fun Predicate<Unit>.invoke(): Option<Boolean> =
  invoke(Unit)

inline fun <Arg> Predicate<Arg>.isSatisfiedBy(arg: Arg): Option<Boolean> =
  invoke(arg)

/**
 * Negates only a present result, so an undefined result stays undefined.
 */
inline fun <Arg> Predicate<Arg>.isNotSatisfiedBy(arg: Arg): Option<Boolean> =
  invoke(arg).map { !it }

val Predicate<Unit>.isSatisfied: Option<Boolean>
  get() = invoke()

val Predicate<Unit>.isNotSatisfied: Option<Boolean>
  get() = invoke().map { !it }
