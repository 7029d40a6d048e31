/*
 * Models a color as an immutable value in one of two forms: opaque Rgb, or Argb with an alpha
 * channel, each holding 8-bit unsigned channels. Instances are created only through companion
 * factories. These either take separate channels or unpack a 32-bit integer laid out as alpha,
 * red, green, blue from the high byte down, and toInt packs a color back the same way. The two
 * forms convert into each other through toRgb and toArgb, which drop alpha or set it to 255.
 * Equality, hashing and debug text plug into AbstractValue through the internal overrides, and
 * format hands the color to a given Formatter.
 */
package common.library.core.color

import androidx.annotation.ColorInt
import androidx.compose.runtime.Stable
import common.library.core.debug.DebugRepresentation
import common.library.core.debug.formatDebugSingle
import common.library.core.format.Formattable
import common.library.core.format.Formatter
import common.library.core.percent.AbsolutePercent
import common.library.core.percent.absolutePercent
import common.library.core.value.core.AbstractValue
import java.util.Objects

/**
 * Sealed with a private constructor, so Rgb and Argb are the only subtypes and every Color is one
 * of them.
 */
sealed class Color private constructor() :
    AbstractValue<Color>(),
    Formattable<Color> {

    /**
     * Opaque color with no alpha of its own; wherever it becomes an Argb or a packed integer it is
     * treated as fully opaque.
     */
    @Stable
    class Rgb private constructor(
        val red: UByte,
        val green: UByte,
        val blue: UByte,
    ) : Color() {

        /**
         * Calculate blend of two colors by ratio (default 0.5).
         */
        @Stable
        fun blend(
            other: Rgb,
            ration: AbsolutePercent = .50.absolutePercent
        ): Rgb {
            // Each channel is a weighted mean where this color weighs 1 - fraction and other
            // weighs fraction, so a fraction of 0 keeps this color's channels and 1 takes other's.
            val ratio = ration.fraction
            val inverseRatio = 1 - ration.fraction

            val r = red.toDouble() * inverseRatio + other.red.toDouble() * ratio
            val g = green.toDouble() * inverseRatio + other.green.toDouble() * ratio
            val b = blue.toDouble() * inverseRatio + other.blue.toDouble() * ratio

            // toUInt truncates toward zero rather than rounding: blending red 0 with red 255 at
            // the default 0.5 gives 127.5, stored as 127. With a fraction between 0 and 1 each
            // result stays within 0..255.
            return rgb(r.toUInt().toUByte(), g.toUInt().toUByte(), b.toUInt().toUByte())
        }

        @Stable
        fun withAlpha(alpha: UByte): Argb = Argb.of(
            alpha = alpha,
            red = red,
            green = green,
            blue = blue
        )

        /**
         * An Rgb becomes an Argb with alpha 255, keeping its three channels.
         */
        @Stable
        override fun toArgb(): Argb = withAlpha(255u)

        @Stable
        override fun toRgb(): Rgb = this

        @Stable
        fun toInt(): kotlin.Int {
            // Alpha is fixed at 0xFF so the packed value is opaque; pure red packs to 0xFFFF0000,
            // which as a signed Int is -65536.
            val A: UInt = 0xFFu shl 24
            val R: UInt = red.toUInt() shl 16
            val G: UInt = green.toUInt() shl 8
            val B: UInt = blue.toUInt()
            return (A or R or G or B).toInt()
        }

        override fun format(formatter: Formatter<in Color>): String =
            formatter.format(this)

        /**
         * The other value must also be an Rgb, so an Rgb never equals an Argb, even an opaque one
         * with the same channels.
         */
        override fun internalEquals(other: Color): Boolean =
            other is Rgb && red == other.red && green == other.green && blue == other.blue

        override fun internalHashCode(): Int = Objects.hash(red, green, blue)

        override fun internalToString(): String =
            formatDebugSingle(
                this,
                DebugRepresentation.Compact,
                "red=$red, green=$green, blue=$blue"
            )

        companion object {

            // The Int overloads reinterpret the same bits as UInt, so a negative packed value such
            // as 0xFF000000 reads exactly like its unsigned form.
            @Stable
            fun extractRed(value: kotlin.Int): UByte = extractRed(value.toUInt())

            // Shifts the wanted byte down to the low eight bits and masks the rest away; for
            // 0x80FF8040 red is 0xFF (255), green 0x80 (128) and blue 0x40 (64).
            @Stable
            fun extractRed(value: UInt): UByte = (value shr 16 and 0xFFu).toUByte()

            @Stable
            fun extractGreen(value: kotlin.Int): UByte = extractGreen(value.toUInt())

            @Stable
            fun extractGreen(value: UInt): UByte = (value shr 8 and 0xFFu).toUByte()

            @Stable
            fun extractBlue(value: kotlin.Int): UByte = extractBlue(value.toUInt())

            @Stable
            fun extractBlue(value: UInt): UByte = (value shr 0 and 0xFFu).toUByte()

            @Stable
            fun of(
                red: UByte,
                green: UByte,
                blue: UByte,
            ): Rgb = Rgb(
                red = red,
                green = green,
                blue = blue
            )

            @Stable
            fun from(value: kotlin.Int): Rgb = from(value.toUInt())

            // Only the low three bytes are read, so any alpha in a packed ARGB integer is dropped.
            @Stable
            fun from(value: UInt): Rgb =
                Rgb(
                    red = extractRed(value),
                    green = extractGreen(value),
                    blue = extractBlue(value)
                )

            // Predefined opaque colors; the grays step by 68 from black at 0 through 68, 136 and
            // 204, with white at 255.
            @Stable
            val black = of(red = 0u, green = 0u, blue = 0u)

            @Stable
            val darkGray = of(red = 68u, green = 68u, blue = 68u)

            @Stable
            val gray = of(red = 136u, green = 136u, blue = 136u)

            @Stable
            val lightGray = of(red = 204u, green = 204u, blue = 204u)

            @Stable
            val white = of(red = 255u, green = 255u, blue = 255u)

            @Stable
            val red = of(red = 255u, green = 0u, blue = 0u)

            @Stable
            val green = of(red = 0u, green = 255u, blue = 0u)

            @Stable
            val blue = of(red = 0u, green = 0u, blue = 255u)

            @Stable
            val yellow = of(red = 255u, green = 255u, blue = 0u)

            @Stable
            val cyan = of(red = 0u, green = 255u, blue = 255u)

            @Stable
            val magenta = of(red = 255u, green = 0u, blue = 255u)
        }
    }

    /**
     * Color with an explicit alpha channel alongside red, green and blue, all 8-bit unsigned.
     */
    @Stable
    class Argb private constructor(
        val alpha: UByte,
        val red: UByte,
        val green: UByte,
        val blue: UByte,
    ) : Color() {

        /**
         * Calculate blend of two colors by ratio (default 0.5).
         */
        @Stable
        fun blend(
            other: Argb,
            ration: AbsolutePercent = .50.absolutePercent
        ): Argb {
            val ratio = ration.fraction
            val inverseRatio = 1 - ration.fraction

            // Alpha is blended with the same weights as the color channels, and those channels are
            // not weighted by either alpha. Blending opaque with transparent at 0.5 gives alpha
            // 127.
            val a = alpha.toDouble() * inverseRatio + other.alpha.toDouble() * ratio
            val r = red.toDouble() * inverseRatio + other.red.toDouble() * ratio
            val g = green.toDouble() * inverseRatio + other.green.toDouble() * ratio
            val b = blue.toDouble() * inverseRatio + other.blue.toDouble() * ratio

            return argb(
                a.toUInt().toUByte(),
                r.toUInt().toUByte(),
                g.toUInt().toUByte(),
                b.toUInt().toUByte()
            )
        }

        @Stable
        fun withoutAlpha(): Rgb = Rgb.of(
            red = red,
            green = green,
            blue = blue
        )

        @Stable
        fun withAlpha(alpha: UByte): Argb = of(
            alpha = alpha,
            red = red,
            green = green,
            blue = blue
        )

        /**
         * Scales the fraction to 0..255 and truncates: 50% gives 127.5, stored as 127, and a
         * fraction of 1 gives 255.
         */
        @Stable
        fun withAlpha(alpha: AbsolutePercent): Argb =
            withAlpha((alpha.fraction * 255).toUInt().toUByte())

        @Stable
        override fun toArgb(): Argb = this

        @Stable
        override fun toRgb(): Rgb = withoutAlpha()

        @Stable
        fun toInt(): kotlin.Int {
            // Unlike Rgb.toInt, the top byte comes from alpha. Alpha 0x80 with red 0xFF, green
            // 0x80 and blue 0x40 packs to 0x80FF8040, a negative Int because the top bit is set.
            val A: UInt = alpha.toUInt() shl 24
            val R: UInt = red.toUInt() shl 16
            val G: UInt = green.toUInt() shl 8
            val B: UInt = blue.toUInt()
            return (A or R or G or B).toInt()
        }

        override fun format(formatter: Formatter<in Color>): String =
            formatter.format(this)

        /**
         * Alpha takes part in equality, so the same channels with different alpha are different
         * values.
         */
        override fun internalEquals(other: Color): Boolean =
            other is Argb &&
                    alpha == other.alpha &&
                    red == other.red &&
                    green == other.green &&
                    blue == other.blue

        /**
         * Alpha is left out of the hash, so colors differing only in alpha share a hash code.
         * Equal values still hash equally because they share red, green and blue.
         */
        override fun internalHashCode(): Int =
            Objects.hash(red, green, blue)

        override fun internalToString(): String =
            formatDebugSingle(
                this,
                DebugRepresentation.Compact,
                "alpha=$alpha, red=$red, green=$green, blue=$blue"
            )

        companion object {

            // Alpha is the top byte; the red, green and blue extractors below defer to Rgb's, so
            // both forms read packed integers the same way.
            @Stable
            fun extractAlpha(value: kotlin.Int): UByte = extractAlpha(value.toUInt())

            @Stable
            fun extractAlpha(value: UInt): UByte = (value shr 24 and 0xFFu).toUByte()

            @Stable
            fun extractRed(value: kotlin.Int): UByte = Rgb.extractRed(value)

            @Stable
            fun extractRed(value: UInt): UByte = Rgb.extractRed(value)

            @Stable
            fun extractGreen(value: kotlin.Int): UByte = Rgb.extractGreen(value)

            @Stable
            fun extractGreen(value: UInt): UByte = Rgb.extractGreen(value)

            @Stable
            fun extractBlue(value: kotlin.Int): UByte = Rgb.extractBlue(value)

            @Stable
            fun extractBlue(value: UInt): UByte = Rgb.extractBlue(value)

            @Stable
            fun of(
                alpha: UByte,
                red: UByte,
                green: UByte,
                blue: UByte,
            ): Argb =
                Argb(
                    alpha = alpha,
                    red = red,
                    green = green,
                    blue = blue
                )

            @Stable
            fun from(value: kotlin.Int): Argb = from(value.toUInt())

            // Unlike Rgb.from, the top byte is kept as alpha, so 0x00FF0000 yields a fully
            // transparent red.
            @Stable
            fun from(value: UInt): Argb =
                Argb(
                    alpha = extractAlpha(value),
                    red = extractRed(value),
                    green = extractGreen(value),
                    blue = extractBlue(value)
                )

            // Predefined colors; all are fully opaque except transparent, which has every channel
            // at zero.
            @Stable
            val transparent = argb(alpha = 0u, red = 0u, green = 0u, blue = 0u)

            @Stable
            val black = argb(alpha = 255u, red = 0u, green = 0u, blue = 0u)

            @Stable
            val darkGray = argb(alpha = 255u, red = 68u, green = 68u, blue = 68u)

            @Stable
            val gray = argb(alpha = 255u, red = 136u, green = 136u, blue = 136u)

            @Stable
            val lightGray = argb(alpha = 255u, red = 204u, green = 204u, blue = 204u)

            @Stable
            val white = argb(alpha = 255u, red = 255u, green = 255u, blue = 255u)

            @Stable
            val red = argb(alpha = 255u, red = 255u, green = 0u, blue = 0u)

            @Stable
            val green = argb(alpha = 255u, red = 0u, green = 255u, blue = 0u)

            @Stable
            val blue = argb(alpha = 255u, red = 0u, green = 0u, blue = 255u)

            @Stable
            val yellow = argb(alpha = 255u, red = 255u, green = 255u, blue = 0u)

            @Stable
            val cyan = argb(alpha = 255u, red = 0u, green = 255u, blue = 255u)

            @Stable
            val magenta = argb(alpha = 255u, red = 255u, green = 0u, blue = 255u)
        }
    }

    /**
     * Converts to the alpha-carrying form: an Argb returns itself and an Rgb gains alpha 255.
     */
    @Stable
    abstract fun toArgb(): Argb

    /**
     * Converts to the opaque form: an Rgb returns itself and an Argb drops its alpha.
     */
    @Stable
    abstract fun toRgb(): Rgb

    /**
     * Shortcuts forwarding to the nested companions, so callers can build either form from Color
     * directly.
     */
    companion object {

        @Stable
        fun rgb(
            red: UByte,
            green: UByte,
            blue: UByte,
        ): Rgb = Rgb.of(red = red, green = green, blue = blue)

        @Stable
        fun rgbFrom(value: kotlin.Int): Rgb = Rgb.from(value)

        @Stable
        fun rgbFrom(value: UInt): Rgb = Rgb.from(value)

        @Stable
        fun argb(
            alpha: UByte,
            red: UByte,
            green: UByte,
            blue: UByte,
        ): Argb = Argb.of(alpha = alpha, red = red, green = green, blue = blue)

        @Stable
        fun argbFrom(value: kotlin.Int): Argb = Argb.from(value)

        @Stable
        fun argbFrom(value: UInt): Argb = Argb.from(value)

        /**
         * Reads only the red, green and blue bytes of a packed color int, so any alpha in the
         * resource color is discarded; the result matches rgbFrom on the same value.
         */
        fun colorResourceToRgb(@ColorInt colorInt: Int): Rgb {
            val r = Rgb.extractRed(colorInt)
            val g = Rgb.extractGreen(colorInt)
            val b = Rgb.extractBlue(colorInt)
            return Rgb.of(r, g, b)
        }
    }
}
