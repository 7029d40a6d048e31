/*
 * Turns a MetricPrefix into its written name, either the full word such as kilo or the short
 * symbol such as k, in Cyrillic or in Latin letters. The base class does the mapping in format by
 * reading one field of a Names table. Each private subclass supplies that table from its names
 * getter, based on the locale's country and, for full names, a capitalisation flag. Outside this
 * class, instances come only from the companion factories. Nothing is kept besides the constructor
 * arguments, so one instance can be reused for any number of calls.
 */
package common.library.core

import common.library.core.format.Formatter
import java.util.Locale

/**
 * The private constructor lets only the nested Full and Compact classes extend this type. The
 * locale is stored as given and read by the subclasses' names getters.
 */
public abstract class MetricPrefixFormatter private constructor(
    public val locale: Locale,
) : Formatter<MetricPrefix> {

    /**
     * Each subclass supplies this. format reads it once per call, so the table a subclass returns
     * decides every output string.
     */
    public abstract val names: Names

    /**
     * Holds one string per prefix from yotta down to yocto, plus none for no prefix. Every table
     * built here sets none to the empty string, so the None prefix adds nothing in front of a
     * unit.
     */
    public class Names(
        public val yotta: String,
        public val zetta: String,
        public val exa: String,
        public val peta: String,
        public val tera: String,
        public val giga: String,
        public val mega: String,
        public val kilo: String,
        public val hecto: String,
        public val deca: String,
        public val none: String,
        public val deci: String,
        public val centi: String,
        public val milli: String,
        public val micro: String,
        public val nano: String,
        public val pico: String,
        public val femto: String,
        public val atto: String,
        public val zepto: String,
        public val yocto: String,
    )

    /**
     * The when has no else branch and is used as an expression, so it must cover every
     * MetricPrefix value. Adding a prefix means adding a Names field, a branch here and an entry
     * in each of the six tables below. Example: a compact formatter for Locale.US given
     * MetricPrefix.Kilo reads names.kilo from the Latin table and returns k.
     */
    override fun format(data: MetricPrefix): String {
        return when (data) {
            MetricPrefix.Yotta -> names.yotta
            MetricPrefix.Zetta -> names.zetta
            MetricPrefix.Exa -> names.exa
            MetricPrefix.Peta -> names.peta
            MetricPrefix.Tera -> names.tera
            MetricPrefix.Giga -> names.giga
            MetricPrefix.Mega -> names.mega
            MetricPrefix.Kilo -> names.kilo
            MetricPrefix.Hecto -> names.hecto
            MetricPrefix.Deca -> names.deca
            MetricPrefix.None -> names.none
            MetricPrefix.Deci -> names.deci
            MetricPrefix.Centi -> names.centi
            MetricPrefix.Milli -> names.milli
            MetricPrefix.Micro -> names.micro
            MetricPrefix.Nano -> names.nano
            MetricPrefix.Pico -> names.pico
            MetricPrefix.Femto -> names.femto
            MetricPrefix.Atto -> names.atto
            MetricPrefix.Zepto -> names.zepto
            MetricPrefix.Yocto -> names.yocto
        }
    }

    /**
     * Builds tables of full prefix words. uppercase only capitalises the first letter (Kilo
     * against kilo); it does not make the whole word upper case.
     */
    private class Full(
        locale: Locale,
        val uppercase: Boolean,
    ) : MetricPrefixFormatter(locale) {
        /**
         * This is a getter with no backing field, so a fresh Names object is built on every
         * access, which means on every format call.
         */
        override val names: Names
            get() {
                // Only the country part of the locale is checked. Country RU gets Cyrillic names;
                // any other country falls through to Latin names, including a locale with the
                // Russian language but no country.
                return when (locale.country) {
                    "RU" -> if (uppercase) {
                        Names(
                            yotta = "Иотта",
                            zetta = "Зетта",
                            exa = "Экса",
                            peta = "Пета",
                            tera = "Тера",
                            giga = "Гига",
                            mega = "Мега",
                            kilo = "Кило",
                            hecto = "Гекто",
                            deca = "Дека",
                            none = "",
                            deci = "Деци",
                            centi = "Санти",
                            milli = "Милли",
                            micro = "Микро",
                            nano = "Нано",
                            pico = "Пико",
                            femto = "Фемто",
                            atto = "Атто",
                            zepto = "Зепто",
                            yocto = "Иокто",
                        )
                    } else {
                        Names(
                            yotta = "иотта",
                            zetta = "зетта",
                            exa = "экса",
                            peta = "пета",
                            tera = "тера",
                            giga = "гига",
                            mega = "мега",
                            kilo = "кило",
                            hecto = "гекто",
                            deca = "дека",
                            none = "",
                            deci = "деци",
                            centi = "санти",
                            milli = "милли",
                            micro = "микро",
                            nano = "нано",
                            pico = "пико",
                            femto = "фемто",
                            atto = "атто",
                            zepto = "зепто",
                            yocto = "иокто",
                        )
                    }
                    else -> if (uppercase) {
                        Names(
                            yotta = "Yotta",
                            zetta = "Zetta",
                            exa = "Exa",
                            peta = "Peta",
                            tera = "Tera",
                            giga = "Giga",
                            mega = "Mega",
                            kilo = "Kilo",
                            hecto = "Hecto",
                            deca = "Deca",
                            none = "",
                            deci = "Deci",
                            centi = "Centi",
                            milli = "Milli",
                            micro = "Micro",
                            nano = "Nano",
                            pico = "Pico",
                            femto = "Femto",
                            atto = "Atto",
                            zepto = "Zepto",
                            yocto = "Yocto",
                        )
                    } else {
                        Names(
                            yotta = "yotta",
                            zetta = "zetta",
                            exa = "exa",
                            peta = "peta",
                            tera = "tera",
                            giga = "giga",
                            mega = "mega",
                            kilo = "kilo",
                            hecto = "hecto",
                            deca = "deca",
                            none = "",
                            deci = "deci",
                            centi = "centi",
                            milli = "milli",
                            micro = "micro",
                            nano = "nano",
                            pico = "pico",
                            femto = "femto",
                            atto = "atto",
                            zepto = "zepto",
                            yocto = "yocto",
                        )
                    }
                }
            }
    }

    /**
     * Builds tables of short symbols, each with one fixed case, so there is no uppercase option.
     * Case carries meaning here, as in M for mega against m for milli, and some symbols, such as
     * da, are two letters long.
     */
    private class Compact(
        locale: Locale,
    ) : MetricPrefixFormatter(locale) {
        override val names: Names
            get() {
                // The table is chosen by country only, as in Full. So compact(Locale("ru", "RU"))
                // formats Mega as М, while compact(Locale.US) formats it as M.
                return when (locale.country) {
                    "RU" -> Names(
                        yotta = "И",
                        zetta = "З",
                        exa = "Э",
                        peta = "П",
                        tera = "Т",
                        giga = "Г",
                        mega = "М",
                        kilo = "к",
                        hecto = "г",
                        deca = "да",
                        none = "",
                        deci = "д",
                        centi = "с",
                        milli = "м",
                        micro = "мк",
                        nano = "н",
                        pico = "п",
                        femto = "ф",
                        atto = "а",
                        zepto = "з",
                        yocto = "и",
                    )
                    else -> Names(
                        yotta = "Y",
                        zetta = "Z",
                        exa = "E",
                        peta = "P",
                        tera = "T",
                        giga = "G",
                        mega = "M",
                        kilo = "k",
                        hecto = "h",
                        deca = "da",
                        none = "",
                        deci = "d",
                        centi = "c",
                        milli = "m",
                        micro = "\u00b5",
                        nano = "n",
                        pico = "p",
                        femto = "f",
                        atto = "a",
                        zepto = "z",
                        yocto = "y",
                    )
                }
            }
    }

    public companion object {
        /**
         * Returns a new instance on each call; the locale decides between Cyrillic and Latin
         * symbols.
         */
        public fun compact(locale: Locale): MetricPrefixFormatter {
            return Compact(locale = locale)
        }

        /**
         * Returns a new instance on each call; uppercase capitalises the first letter of every
         * non-empty name.
         */
        public fun full(locale: Locale, uppercase: Boolean): MetricPrefixFormatter {
            return Full(locale = locale, uppercase = uppercase)
        }
    }
}
