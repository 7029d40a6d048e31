package ru.melrero.core

import android.view.animation.LinearInterpolator

private const val DEFAULT_VELOCITY = 4f
private const val FULLY_COLORED_DISTANCE_PX = 256f

/**
 * Being linear, getInterpolation returns its input unchanged, so the result is the scroll fraction
 * in [0, 1].
 */
class ToolbarInterpolation private constructor(
    val offsetTopBeforeAnimationStartPx: Float,
    val velocity: Float
) : LinearInterpolator() {

    class Builder {

        private var offsetTopBeforeAnimationStartPx: Float = 0f

        private var velocity: Float = DEFAULT_VELOCITY

        /**
         * Расстояние (px), после которого анимация начнёт работать. Необходимо, чтобы анимация не начиналась
         * на первых пикселях, что приводит к подёргиванию иконок и неприятному внешнему виду. По умолчанию
         * анимация начинается сразу
         */
        fun setOffsetTopBeforeAnimationStartPx(value: Float): Builder {
            offsetTopBeforeAnimationStartPx = value
            return this
        }

        /**
         * Скорость анимации во время изменения layout. Максимум анимация работает для диапазона ~[0; 256]px.
         * Данный флаг позволяет сократить этот интервал, например при значении скорости 2, полная анимация произойдёт
         * за 128 логических единиц(px). Важно, что дистанция [offsetTopBeforeAnimationStartPx] не отображается на расстоянии(px)
         * для полной анимации одного layout. То есть её нужно задавать отдельно (или изначально)
         */
        fun setVelocity(value: Float): Builder {
            velocity = value
            return this
        }

        /**
         * Velocity must be positive. A negative value makes the coerceIn range invalid, and
         * ofScrollPx throws.
         */
        fun build() = ToolbarInterpolation(offsetTopBeforeAnimationStartPx, velocity)
    }

    fun ofScrollPx(scrollPx: Int): Float {
        // Example: velocity 4 gives 64 px. With offset 20, a scroll of 52 gives (52 - 20) / 64 =
        // 0.5.
        val fullyColoredDistance = FULLY_COLORED_DISTANCE_PX / velocity
        return getInterpolation(
            (scrollPx - offsetTopBeforeAnimationStartPx).coerceIn(
                0f,
                fullyColoredDistance
            ) / fullyColoredDistance
        )
    }
}
