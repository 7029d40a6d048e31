package common.library.core.math.operation.binary

/**
 * This interface represents associative binary operation.
 */
interface AssociativeBinaryOperation<Lhs: Any, Rhs, Result: Any>: BinaryOperation<Lhs, Rhs, Result>
