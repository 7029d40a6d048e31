/*
 * Specializes Ring into a linear space by narrowing its addition and multiplication to the nested
 * types here.
 */
package common.library.core.math

import common.library.core.math.operation.binary.AssociativeBinaryOperation
import common.library.core.math.operation.binary.ClosedBinaryOperation
import common.library.core.math.operation.binary.CommutativeBinaryOperation
import common.library.core.math.operation.binary.InvertibleBinaryOperation
import common.library.core.math.operation.binary.MonoidIdentityBinaryOperation

interface LinearSpace<Element, Scalar> : Ring<Element, Scalar> {

    /**
     * Narrows Ring's addition type. Ring.operation returns addition, so the group arithmetic uses
     * this type too.
     */
    override val addition: Addition<Element>

    override val multiplication: Multiplication<Element, Scalar>

    /**
     * Every interface listed here beyond Ring.Addition is already inherited through Ring.Addition,
     * so this type adds no members.
     */
    interface Addition<T> :
        Ring.Addition<T>,
        ClosedBinaryOperation<T>,
        CommutativeBinaryOperation<T, T, T>,
        AssociativeBinaryOperation<T, T, T>,
        MonoidIdentityBinaryOperation<T, T>,
        InvertibleBinaryOperation<T, T, T>

    /**
     * Adds associativity, with type arguments Scalar, Element, Element, to the Ring multiplication
     * that applies a Scalar to an Element.
     */
    interface Multiplication<Element, Scalar> :
        Ring.Multiplication<Element, Scalar>,
        AssociativeBinaryOperation<Scalar, Element, Element>
}
