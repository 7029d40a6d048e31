package common.library.core.math.operation.binary

/**
 * This interface represents commutative binary operation.
 */
interface CommutativeBinaryOperation<Lhs: Any, Rhs, Result: Any>: BinaryOperation<Lhs, Rhs, Result>
