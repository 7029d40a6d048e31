package common.library.core.math.measurement

/**
 * Interface for measurable, which represents the given value of measurement unit.
 */
interface Measurable<V, U: MeasurementUnit<V, U>> {

    /**
     * Measure the measurable in the given unit.
     */
    fun measureIn(unit: U): V

}
