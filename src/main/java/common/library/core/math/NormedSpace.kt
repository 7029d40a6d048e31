/*
 * Adds to a linear space a commutative scalarMultiplication over two Elements, typed with Scalar,
 * exposed through the scalarMultiply extension.
 */
package common.library.core.math

import common.library.core.math.operation.binary.BinaryOperation
import common.library.core.math.operation.binary.CommutativeBinaryOperation

interface NormedSpace<Element, Scalar> : LinearSpace<Element, Scalar> {

    /**
     * Passes the argument first and the receiver second. The operation is commutative, so the
     * order does not change the result.
     */
    fun Element.scalarMultiply(multiplier: Element) =
        scalarMultiplication.apply(multiplier, this)

    val scalarMultiplication: ScalarMultiplication<Element, Scalar>

    interface ScalarMultiplication<Element, Scalar> :
        BinaryOperation<Element, Element, Scalar>,
        CommutativeBinaryOperation<Element, Element, Scalar>

}
