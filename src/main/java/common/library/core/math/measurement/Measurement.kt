package common.library.core.math.measurement

/**
 * Interface for a system of measurement
 */
interface Measurement<E, V, U> {

    /**
     * Measure the measurable element in the given unit
     */
    fun E.measureIn(unit: U): V

    /**
     * Convert the value of the unit to the current unit
     */
    fun U.convertFrom(value: V, unit: U): V = unit.convertTo(value, this)

    /**
     * Convert the value of the current unit to the other unit
     */
    fun U.convertTo(value: V, unit: U): V

}
