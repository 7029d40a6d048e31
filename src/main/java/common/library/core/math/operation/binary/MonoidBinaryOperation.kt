package common.library.core.math.operation.binary

/**
 * This interface represents binary operation which has monoid structure.
 */
interface MonoidBinaryOperation<Lhs, Rhs, Result>: BinaryOperation<Lhs, Rhs, Result> {

    /**
     * Returns the neutral left element of this binary operation.
     */
    val neutralLeft: Lhs

    /**
     * Returns the neutral right element of this binary operation.
     */
    val neutralRight: Rhs

}
