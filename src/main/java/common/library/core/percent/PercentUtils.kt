package common.library.core.percent

/**
 ******************************************************************************
 * Вспомогательные методы.
 ******************************************************************************
 */

/**
 * Создает процент из числового значения.
 *
 * Числовое [ Double ] значение процента в диапазоне [ -100, 100 ].
 */
public inline val Number.percent: Percent get() = Percent.of(value = this)

/**
 * Создает абсолютный процент из числового значения.
 *
 * Числовое [ Double ] абсолютное значение процента в диапазоне [ -100, 100 ].
 */
public inline val Number.absolutePercent: AbsolutePercent
    get() {
        // This getter adds no range handling of its own, and it builds a new value on every read.
        return AbsolutePercent.of(value = this)
    }
