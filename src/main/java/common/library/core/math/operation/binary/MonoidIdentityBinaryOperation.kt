package common.library.core.math.operation.binary

/**
 * This interface represents binary operation which has monoid structure and
 * left and right neutrals are the same.
 */
interface MonoidIdentityBinaryOperation<Element, Result>: MonoidBinaryOperation<Element, Element, Result> {

    /**
     * Identity element of this operation.
     */
    val neutral: Element

    /**
     * Returns left neutral and right neutral which in this case are the same.
     */
    override val neutralLeft: Element
        get() = neutral

    /**
     * Returns left neutral and right neutral which in this case are the same.
     */
    override val neutralRight: Element

        get() = neutral

}
