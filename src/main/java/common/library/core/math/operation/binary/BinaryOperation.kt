package common.library.core.math.operation.binary

/**
 * The interface for binary operations on groups, rings, fields, monoids, delta rings, etc.
 *
 * @param [Lhs] the the type of the input left operand.
 * @param [Rhs] the the type of input right operand.
 * @param [Result]  the result type. It may be different from input types.
 */
fun interface BinaryOperation<Lhs, Rhs, Result> {

    /**
     * This is a main operator of group, ring, field, etc.
     */
    fun apply(lhs: Lhs, rhs: Rhs): Result

}
