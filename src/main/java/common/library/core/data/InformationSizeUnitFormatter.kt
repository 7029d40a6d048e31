/*
 * Produces the text label for an InformationSizeUnit in Russian or English, chosen by the locale's
 * country. A unit without a prefix takes its word from distinctNames. A prefixed unit joins the
 * prefix label with a word from names. Two private variants, reached only through the companion
 * factories, differ in word sets and prefix formatter.
 */
package common.library.core.data

import common.library.core.MetricPrefix
import common.library.core.MetricPrefixFormatter
import common.library.core.format.Formatter
import java.util.Locale

/**
 * The [Formatter] for [InformationSizeUnit].
 */
public sealed class InformationSizeUnitFormatter
private constructor(
    public val locale: Locale,
    metricPrefixFormatter: Formatter<in MetricPrefix>
) : Formatter<InformationSizeUnit> {

    // The same contravariant-to-invariant narrowing as for unit formatters: the prefix formatter
    // only consumes prefixes.
    @Suppress("UNCHECKED_CAST")
    public val metricPrefixFormatter: Formatter<MetricPrefix> = metricPrefixFormatter as Formatter<MetricPrefix>

    public abstract val names: Names

    public abstract val distinctNames: Names

    override fun format(data: InformationSizeUnit): String {
        // The === check is an identity test, so only the MetricPrefix.None instance takes this
        // bare-unit branch.
        if (data.metricPrefix === MetricPrefix.None) {
            return when (data) {
                is InformationSizeUnit.Byte -> distinctNames.byte
                is InformationSizeUnit.Bit -> distinctNames.bit
            }
        }
        return buildString {
            append(metricPrefixFormatter.format(data.metricPrefix))
            // The prefix label and the base word are appended with no separator between them.
            val name = when (data) {
                is InformationSizeUnit.Byte -> names.byte
                is InformationSizeUnit.Bit -> names.bit
            }
            append(name)
        }
    }

    public class Names(
        public val byte: String,
        public val bit: String,
    )

    private class Compact(locale: Locale) : InformationSizeUnitFormatter(
        locale,
        MetricPrefixFormatter.compact(locale)
    ) {

        /**
         * This checks country, not language, so a Russian locale with no country set gets the
         * English words. A new Names object is built on every read.
         */
        override val names: Names
            get() = if (locale.country == "RU") {
                Names(
                    "байт",
                    "бит"
                )
            } else {
                Names("B", "bit")
            }

        /**
         * In Compact the bare and prefixed labels differ. In English, a bare byte is spelled out
         * while a prefixed one uses "B"; the Russian branch does the reverse.
         */
        override val distinctNames: Names
            get() = if (locale.country == "RU") {
                Names(
                    "Б",
                    "бит",
                )
            } else {
                Names(
                    "byte",
                    "bit",
                )
            }
    }

    // The uppercase flag only reaches MetricPrefixFormatter.full; it does not change the base
    // words.
    private class Full(locale: Locale, public val uppercase: Boolean) : InformationSizeUnitFormatter(
        locale,
        MetricPrefixFormatter.full(locale, uppercase)
    ) {

        override val names: Names
            get() = if (locale.country == "RU") {
                Names(
                    "байт",
                    "бит"
                )
            } else {
                Names(
                    "byte",
                    "bit"
                )
            }

        /**
         * Full uses one word set, so the base word is the same with or without a prefix.
         */
        override val distinctNames: Names
            get() = names
    }

    public companion object {

        public fun compact(locale: Locale): InformationSizeUnitFormatter {
            return Compact(locale)
        }

        public fun full(locale: Locale, uppercase: Boolean): InformationSizeUnitFormatter {
            return Full(locale, uppercase)
        }
    }
}
