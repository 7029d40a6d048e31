package common.library.core.math.operation.binary

/**
 * This interface represents binary operation, which arguments and result have the same type.
 */
interface ClosedBinaryOperation<E>: BinaryOperation<E, E, E>
