package common.library.core.math.operation.binary

/**
 * This interface represents associative binary operation.
 */
interface AssociativeBinaryOperation<Lhs, Rhs, Result>: BinaryOperation<Lhs, Rhs, Result>
