package common.library.core.math.operation.binary

/**
 * This interface represents commutative binary operation.
 */
interface CommutativeBinaryOperation<Lhs, Rhs, Result>: BinaryOperation<Lhs, Rhs, Result>
