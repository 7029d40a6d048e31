/*
 * Implements arithmetic, ordering and hashing for InformationSize by working on its bit count as a
 * BigDecimal. Each operation reads bits from its operands, computes with BigDecimal and rebuilds a
 * size with bit. One object serves as the NormedSpace, Hash and Order instance. Through distance,
 * compare reuses the subtraction defined in addition, so ordering follows whatever that
 * subtraction yields.
 */
package common.library.core.data

import arrow.typeclasses.Hash
import arrow.typeclasses.Order

import common.library.core.math.LinearSpace
import common.library.core.math.NormedSpace

import java.math.BigDecimal

object InformationSizeContext :
    NormedSpace<InformationSize, BigDecimal>,
    Hash<InformationSize>,
    Order<InformationSize>
{
    override val addition =
        object : LinearSpace.Addition<InformationSize> {
            override val neutral =
                InformationSize.zero

            override fun apply(
                lhs: InformationSize,
                rhs: InformationSize
            ) =
                lhs
                    .bits
                    .add(rhs.bits)
                    .bit

            // Subtracts in bits. distance, and through it compare, take their sign from this
            // result.
            override fun applyInverted(
                lhs: InformationSize,
                rhs: InformationSize
            ) =
                lhs
                    .bits
                    .subtract(rhs.bits)
                    .bit
        }

    override val multiplication =
        object : LinearSpace.Multiplication<InformationSize, BigDecimal> {
            override val neutralLeft =
                BigDecimal.ONE

            override val neutralRight =
                InformationSize.zero

            override fun apply(
                lhs: BigDecimal,
                rhs: InformationSize
            ) =
                lhs
                    .multiply(rhs.bits)
                    .bit
        }

    /**
     * Despite its name, apply returns the absolute bit difference as a BigDecimal: sizes of 8 and
     * 24 bits give 16.
     */
    override val scalarMultiplication =
        object : NormedSpace.ScalarMultiplication<InformationSize, BigDecimal> {
            override fun apply(
                lhs: InformationSize,
                rhs: InformationSize
            ) =
                lhs
                    .bits
                    .subtract(rhs.bits)
                    .abs()
        }

    override fun InformationSize.hash() =
        hashCode()

    /**
     * Returns the sign of this minus b: 8 bits against 24 bits gives a distance of -16 and so -1.
     */
    override fun InformationSize.compare(
        b: InformationSize
    ) =
        distance(this, b)
            .signum()

    // Signed difference lhs - rhs, in bits.
    fun distance(
        lhs: InformationSize,
        rhs: InformationSize
    ) =
        addition
            .applyInverted(lhs, rhs)
            .bits
}
