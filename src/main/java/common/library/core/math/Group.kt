/*
 * Builds a group on Arrow's Monoid, with all arithmetic going through one Operation. add and plus
 * call apply. subtract, minus and negate call applyInverted. The Monoid's empty and combine map to
 * neutral and plus, so Monoid folds use the same operation.
 */
package common.library.core.math

import arrow.typeclasses.Monoid
import common.library.core.math.operation.binary.AssociativeBinaryOperation
import common.library.core.math.operation.binary.ClosedBinaryOperation
import common.library.core.math.operation.binary.InvertibleBinaryOperation
import common.library.core.math.operation.binary.MonoidIdentityBinaryOperation

interface Group<Element> : Monoid<Element> {

    /**
     * The apply, applyInverted and neutral used below all come from the interfaces Operation
     * inherits.
     */
    val operation: Operation<Element>

    fun neutral() = operation.neutral

    operator fun Element.unaryPlus() = this

    /**
     * Negation inversely combines neutral with the element; for integer addition that is 0 - x.
     */
    fun Element.negate() = operation.applyInverted(operation.neutral, this)

    operator fun Element.unaryMinus() = negate()

    fun Element.subtract(subtrahend: Element) =
        operation.applyInverted(this, subtrahend)

    operator fun Element.minus(subtrahend: Element) =
        subtract(subtrahend)

    fun Element.add(addend: Element) =
        operation.apply(this, addend)

    override operator fun Element.plus(addend: Element) =
        add(addend)

    /**
     * Goes through plus and then add, so it ends in operation.apply.
     */
    override fun Element.combine(b: Element) = this + b

    override fun empty() = neutral()

    /**
     * Declares no members; it only merges the closed, associative, invertible and identity
     * binary-operation interfaces.
     */
    interface Operation<T> :
        ClosedBinaryOperation<T>,
        AssociativeBinaryOperation<T, T, T>,
        InvertibleBinaryOperation<T, T, T>,
        MonoidIdentityBinaryOperation<T, T>
}
