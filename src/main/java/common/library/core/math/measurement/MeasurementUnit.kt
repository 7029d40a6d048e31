package common.library.core.math.measurement

import common.library.core.SelfAware

/**
 * Interface for measurement unit
 */
interface MeasurementUnit<V, S: MeasurementUnit<V, S>>: SelfAware<S> {

    /**
     * Convert the given [unit]'s [value] to current unit.
     */
    fun convertFrom(value: V, unit: S): V = unit.convertTo(value, self())

    /**
     * Convert current unit's [value] to the given [unit].
     */
    fun convertTo(value: V, unit: S): V

}
