package common.library.core.math.operation.binary

/**
 * This interface represents binary operation, which can be inverted.
 *
 * I.e. for addition operation op - this is subtraction, for multiplication it is division.
 */
interface InvertibleBinaryOperation<Lhs, Rhs, Result>: BinaryOperation<Lhs, Rhs, Result> {

    /**
     * Apply the inverse operation for binary operation
     */
    fun applyInverted(lhs: Lhs, rhs: Rhs): Result

}
