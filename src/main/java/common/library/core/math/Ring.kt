/*
 * Layers a ring over Group. The group operation is addition, so Group's plus, minus and negate all
 * use addition, while times applies multiplication to a Scalar and an Element.
 */
package common.library.core.math

import common.library.core.math.operation.binary.AssociativeBinaryOperation
import common.library.core.math.operation.binary.ClosedBinaryOperation
import common.library.core.math.operation.binary.CommutativeBinaryOperation
import common.library.core.math.operation.binary.InvertibleBinaryOperation
import common.library.core.math.operation.binary.MonoidBinaryOperation
import common.library.core.math.operation.binary.MonoidIdentityBinaryOperation

interface Ring<Element, Scalar> : Group<Element> {

    /**
     * A getter rather than a stored value, so operation always reflects addition and implementers
     * define only addition.
     */
    override val operation: Group.Operation<Element>
        get() = addition

    /**
     * Equals Group's neutral(), because operation is addition.
     */
    fun zero() = addition.neutral

    /**
     * Takes the left neutral of multiplication, whose left operand type is Scalar.
     */
    fun one() = multiplication.neutralLeft

    /**
     * Scalar first and element second, matching Multiplication's type arguments Scalar, Element,
     * Element.
     */
    fun Element.multiply(multiplier: Scalar) =
        multiplication.apply(multiplier, this)

    operator fun Element.times(multiplier: Scalar) =
        multiply(multiplier)

    val addition: Addition<Element>

    val multiplication: Multiplication<Element, Scalar>

    interface Addition<T> :
        Group.Operation<T>,
        ClosedBinaryOperation<T>,
        CommutativeBinaryOperation<T, T, T>,
        AssociativeBinaryOperation<T, T, T>,
        MonoidIdentityBinaryOperation<T, T>,
        InvertibleBinaryOperation<T, T, T>

    /**
     * A monoid operation across mixed types rather than closed on Element, so Scalar and Element
     * may differ.
     */
    interface Multiplication<Element, Scalar> :
        MonoidBinaryOperation<Scalar, Element, Element>
}
