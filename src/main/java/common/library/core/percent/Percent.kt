/*
 * Represents a percentage that `of` stores as a Double in the range -100 to 100, checking the
 * range before the private constructor runs. Equality, hashing and ordering all work on that
 * stored number. The debug string reuses `formatFull`, so it follows PercentFormatter's full
 * layout in the default locale.
 */
package common.library.core.percent

import common.library.core.contract.ImmutableContractsBuilder
import common.library.core.debug.DebugRepresentation
import common.library.core.debug.formatDebugSingle
import common.library.core.format.Formattable
import common.library.core.format.Formatter
import common.library.core.value.core.AbstractValue

/**
 ******************************************************************************
 * Реализация значения типа "Процент" - [ Число ] % .
 *
 * @property value Процент в диапазоне [ -100, 100 ].
 *
 ******************************************************************************
 */
public class Percent private constructor(private val _value: Number)
    : AbstractValue<Percent>(),
      Comparable<Percent>,
      Formattable<Percent> {

    /**
     * @value Процент в диапазоне [ -100, 100 ].
     */
    public val value: Number get() = _value

    /**
     * Возвращает значение процента в долях единицы.
     */
    public val fraction: Double
        get() {
            // This divides by 100, so 25 gives 0.25 and -100 gives -1.0. PercentFormatter's
            // fraction variant formats this value, not `value`.
            return value.toDouble() / 100.0
        }

    override fun internalEquals(other: Percent): Boolean {
        return value == other.value
    }

    override fun internalHashCode(): Int {
        return value.hashCode()
    }

    override fun internalToString(): String {
        return formatDebugSingle(
            this,
            DebugRepresentation.Compact,
            formatFull().toString()
        )
    }

    override fun format(formatter: Formatter<in Percent>): String {
        return formatter.format(data = this)
    }

    /**
     * Ordering uses the Double of each stored value, so -10 sorts before 5.
     */
    override fun compareTo(other: Percent): Int {
        if (this === other) {
            return 0
        }
        return value.toDouble().compareTo(
            other = other.value.toDouble()
        )
    }

    public companion object {
        /**
         * Создает значение процента.
         *
         * @param value Числовое значение в диапазоне [ -100, 100 ].
         */
        public fun of(value: Number): Percent {
            // Предусловие: значение в диапазоне [ -100, 100 ].
            ImmutableContractsBuilder.start
                .value(value.toDouble())
                .mustBeInRange { -100.0..100.0 }
                .build()
                .assert()
            // Only the Double conversion is kept, not the caller's Number type, and equality
            // relies on that.
            val percent = Percent(value.toDouble())
            // Постусловий нет.
            ImmutableContractsBuilder.empty.build().assert()
            return percent
        }
    }
}
