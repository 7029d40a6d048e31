/*
 * A chain of checks is built immutably: value() opens a check, each must call decides it at once
 * and appends a message when it fails, because() annotates only that latest failure, and build()
 * freezes the list for assert. The lastViolated flag links a check to the because() right after
 * it, so the order value, must, because matters.
 */
package common.library.core.contract

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

/**
 * Collects contract checks on values; each step returns a new builder. Checks are evaluated when
 * stated, and [Contracts.assert] throws a [ContractException] listing the broken ones.
 *
 * ```
 * ImmutableContractsBuilder.start
 *     .value(delay).mustBeInRange { 0..Long.MAX_VALUE }.because("delay can't be negative")
 *     .build().assert()
 * ```
 */
class ImmutableContractsBuilder private constructor(
    private val violations: PersistentList<String>,
    private val lastViolated: Boolean,
) {

    fun <T> value(value: T, name: String? = null): ValueContract<T> = ValueContract(this, value, name)

    /**
     * Gives the reason of the check stated just before.
     */
    fun because(reason: String): ImmutableContractsBuilder =
        if (lastViolated) {
            // The reason is appended in parentheses to the last message, e.g. "delay `-1` must be
            // in range 0..9223372036854775807 (delay can't be negative)". The flag is then
            // cleared, so a second because() adds nothing.
            ImmutableContractsBuilder(violations.set(violations.lastIndex, "${violations.last()} ($reason)"), false)
        } else {
            // A passed check leaves nothing to annotate, so the reason is dropped.
            this
        }

    fun build(): Contracts = Contracts(violations)

    /**
     * The description is a lambda, so the message text is built only for failures.
     */
    internal fun check(satisfied: Boolean, description: () -> String): ImmutableContractsBuilder =
        if (satisfied) ImmutableContractsBuilder(violations, false)
        else ImmutableContractsBuilder(violations.add(description()), true)

    class ValueContract<T> internal constructor(
        private val builder: ImmutableContractsBuilder,
        private val value: T,
        private val name: String?,
    ) {
        // An unnamed value appears as "value" in messages.
        private val label get() = name ?: "value"

        fun mustBeEqual(expected: () -> T): ImmutableContractsBuilder {
            val other = expected()
            return builder.check(value == other) { "$label `$value` must be equal to `$other`" }
        }

        fun mustNotBeNull(): ImmutableContractsBuilder =
            builder.check(value != null) { "$label must not be null" }

        fun mustBeTrue(): ImmutableContractsBuilder =
            builder.check(value == true) { "$label must be true" }

        @Suppress("UNCHECKED_CAST")
        fun <C : Comparable<C>> mustBeInRange(range: () -> ClosedRange<C>): ImmutableContractsBuilder {
            val bounds = range()
            // A null or non-Comparable value fails the check, because the cast runs only after the
            // is test passes.
            return builder.check(value is Comparable<*> && (value as C) in bounds) { "$label `$value` must be in range $bounds" }
        }
    }

    companion object {
        /**
         * This is a getter, so each access starts a new builder with no violations.
         */
        val start: ImmutableContractsBuilder get() = ImmutableContractsBuilder(persistentListOf(), false)

        val empty: ImmutableContractsBuilder get() = start
    }
}

/**
 * The checks stated on a builder.
 */
class Contracts internal constructor(private val violations: PersistentList<String>) {

    fun assert() {
        if (violations.isNotEmpty()) {
            // All violations are joined with "; " into one message.
            throw ContractException("Contract violated: " + violations.joinToString("; "))
        }
    }
}
