package common.library.core.finance

import arrow.typeclasses.Hash
import arrow.typeclasses.Order

import common.library.core.contract.ImmutableContractsBuilder
import common.library.core.math.LinearSpace
import common.library.core.math.NormedSpace

import java.math.BigDecimal

/**
 * Set of algebraic structures for money group of given currency
 * */
class MoneyContext(val currency: Currency) : NormedSpace<Money, BigDecimal>,
    Hash<Money>, Order<Money> {

    /**
     * linear space addition operation have next semantic: (amount for left operand) + (amount for right operand) = sum of amounts
     * */
    override val addition: LinearSpace.Addition<Money> = object : LinearSpace.Addition<Money> {
        // Zero in this currency is the additive identity: x + neutral = x.
        override val neutral: Money = Money.zero(currency)

        override fun apply(lhs: Money, rhs: Money): Money {
            // both operands must have the currency of this context
            ImmutableContractsBuilder.start
                .value(lhs.currency)
                .mustBeEqual { currency }
                .because("operation make sense only for money with a correct currency")
                .value(rhs.currency)
                .mustBeEqual { currency }
                .because("operation make sense only for money with a correct currency")
                .build().assert()
            // BigDecimal addition is exact and takes the larger scale: 1.5 + 2.25 = 3.75. Both
            // currencies are checked before any arithmetic runs.
            val money = Money.of(lhs.amount + rhs.amount, currency)
            ImmutableContractsBuilder.empty.build().assert()
            return money
        }

        override fun applyInverted(lhs: Money, rhs: Money): Money {
            ImmutableContractsBuilder.start
                .value(lhs.currency)
                .mustBeEqual { currency }
                .because("operation make sense only for money with a correct currency")
                .value(rhs.currency)
                .mustBeEqual { currency }
                .because("operation make sense only for money with a correct currency")
                .build().assert()
            // There is no sign check, so the result may be negative: 3.00 - 5.00 = -2.00.
            val money = Money.of(lhs.amount - rhs.amount, currency)
            ImmutableContractsBuilder.empty.build().assert()
            return money
        }
    }

    /**
     * linear space multiplication operation have next semantic: (scalar without currency) * (amount for right operand) = scaled amount
     * */
    override val multiplication: LinearSpace.Multiplication<Money, BigDecimal> =
        object : LinearSpace.Multiplication<Money, BigDecimal> {

            override val neutralLeft: BigDecimal = BigDecimal.ONE

            override val neutralRight: Money = Money.zero(currency)

            override fun apply(lhs: BigDecimal, rhs: Money): Money {
                ImmutableContractsBuilder.start
                    .value(rhs.currency)
                    .mustBeEqual { currency }
                    .because("operation make sense only for money with a correct currency")
                    .build().assert()
                // BigDecimal multiplication adds the scales without rounding: 1.5 * 2.00 = 3.000.
                // A zero scalar gives zero money in this currency.
                val money = Money.of(lhs * rhs.amount, currency)
                ImmutableContractsBuilder.empty.build().assert()
                return money
            }
        }

    /**
     * scalar operation have next semantic: (amount for left operand) <-> (amount for right operand) = distance
     * */
    override val scalarMultiplication: NormedSpace.ScalarMultiplication<Money, BigDecimal> =
        object : NormedSpace.ScalarMultiplication<Money, BigDecimal> {
            // Absolute difference, so the result is symmetric and never negative: 3.00 and 5.00
            // give 2.00 in either order.
            override fun apply(lhs: Money, rhs: Money): BigDecimal {
                ImmutableContractsBuilder.start
                    .value(lhs.currency)
                    .mustBeEqual { currency }
                    .because("operation make sense only for money with a correct currency")
                    .value(rhs.currency)
                    .mustBeEqual { currency }
                    .because("operation make sense only for money with a correct currency")
                    .build().assert()
                val distance = (lhs.amount - rhs.amount).abs()
                ImmutableContractsBuilder.empty.build().assert()
                return distance
            }
        }

    /**
     * Hash function for money uses hash code of the money value
     * */
    override fun Money.hash(): Int {
        // This relies on Money's own hashCode and does not take the context currency into account.
        return this.hashCode()
    }

    /**
     * Order operation have next semantic: sign of the distance between left and right operand
     * */
    override fun Money.compare(b: Money): Int {
        // The signed distance is lhs minus rhs, so its sign is the ordering: 5.00 vs 3.00 gives
        // 2.00 and 1. Signum ignores scale, so 1.0 and 1.00 compare as 0.
        return distance(this, b).signum()
    }

    /**
     * Return signed distance between two given values
     * */
    fun distance(lhs: Money, rhs: Money): BigDecimal {
        // Currencies are checked here before delegating. The result is lhs minus rhs with its sign
        // kept, so 3.00 and 5.00 give -2.00, unlike the scalar operation.
        ImmutableContractsBuilder.start
            .value(lhs.currency)
            .mustBeEqual { currency }
            .because("operation make sense only for money with a correct currency")
            .value(rhs.currency)
            .mustBeEqual { currency }
            .because("operation make sense only for money with a correct currency")
            .build().assert()
        val amount = addition.applyInverted(lhs, rhs).amount
        ImmutableContractsBuilder.empty.build().assert()
        return amount
    }
}
