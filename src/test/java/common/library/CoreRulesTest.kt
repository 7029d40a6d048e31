/*
 * Pins rules of the shared core library in plain JUnit: email and phone parsing, percent ranges
 * and clamping, money formatting, metric prefixes, comparator consistency and two loaders driven
 * through ScreenState. The loader tests run in runBlocking and wait on the state's flow inside
 * withTimeout, so a loader that never reaches the awaited state fails after five seconds instead
 * of hanging.
 */
package common.library

import arrow.core.Invalid
import arrow.core.Valid
import common.library.android.drawable.RDrawable
import common.library.android.string.RString
import common.library.core.EqualityComparators
import common.library.core.MetricPrefix
import common.library.core.contract.ContractException
import common.library.core.email.Email
import common.library.core.email.EmailDefaultWithCyrillicParser
import common.library.core.email.buildEmail
import common.library.core.email.formatDefault
import common.library.core.finance.Money
import common.library.core.finance.formatAmount
import common.library.core.percent.AbsolutePercent
import common.library.core.percent.Percent
import common.library.core.percent.formatFull
import common.library.core.phone_number.FullMobilePhoneNumberParser
import common.library.core.phone_number.buildPhone
import common.library.core.phone_number.formatE164
import common.library.core.state.load.LoadDataBySelectorState
import common.library.core.state.load.LoadDataPlainState
import common.library.core.toComparator
import common.library.core.variable.PlainLoadingCollector
import common.library.core.variable.ScreenState
import common.library.core.variable.loadSingleBySelector
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.IOException
import java.math.BigDecimal
import java.util.Locale

class CoreRulesTest {

    @Test
    fun emailParsingAcceptsLatinAndCyrillicAndRejectsTheRest() {
        // With CaseSensitivity.None the parsed parts and formatDefault keep the letters as typed;
        // case is only ignored when addresses are compared.
        val parsed = Email.parseDefaultWithCyrillic("Иван.Петров@почта.рф", Email.CaseSensitivity.None)
        val email = (parsed as Valid).a
        assertEquals("Иван.Петров", email.local)
        assertEquals("почта.рф", email.domain)
        assertEquals("Иван.Петров@почта.рф", email.formatDefault())

        assertEquals(Invalid(EmailDefaultWithCyrillicParser.Error.Empty), Email.parseDefaultWithCyrillic("  ", Email.CaseSensitivity.None))
        // Blank input got its own Error.Empty above; each of these has text but a broken shape: no
        // domain, no local part, no dot in the domain, a space, a one-letter zone.
        listOf("user@", "@mail.ru", "user@mail", "us er@mail.ru", "user@mail.r").forEach {
            assertEquals(it, Invalid(EmailDefaultWithCyrillicParser.Error.InvalidFormat), Email.parseDefaultWithCyrillic(it, Email.CaseSensitivity.None))
        }
        assertNull("not-an-email".buildEmail())
        // Without case sensitivity, letter case does not tell addresses apart.
        assertEquals("User@Mail.RU".buildEmail(), "user@mail.ru".buildEmail())
    }

    @Test
    fun mobilePhoneNumbersNeedElevenDigitsAndACountryCode() {
        // Spaces, brackets and dashes are dropped; E.164 is the plus followed by the eleven
        // digits.
        val phone = (FullMobilePhoneNumberParser.parse("+7 (999) 123-45-67") as Valid).a
        assertEquals("+79991234567", phone.formatE164())
        // Seven digits, counting the country code, give TooShort rather than InvalidFormat.
        assertEquals(Invalid(FullMobilePhoneNumberParser.Error.TooShort), FullMobilePhoneNumberParser.parse("+7 999 123"))
        // Eleven digits but no leading plus: no region to read them in.
        assertEquals(Invalid(FullMobilePhoneNumberParser.Error.InvalidFormat), FullMobilePhoneNumberParser.parse("89991234567"))
        assertNull(buildPhone("garbage"))
    }

    @Test
    fun percentsStayInRangeAndFormatWithTheirSign() {
        // Locale.US gives the dot separator, and a no-break space stands between the number and
        // the sign.
        assertEquals("12.5\u00a0%", Percent.of(12.5).formatFull(Locale.US))
        assertTrue(runCatching { Percent.of(150) }.exceptionOrNull() is ContractException)
        assertTrue(runCatching { AbsolutePercent.of(-1) }.exceptionOrNull() is ContractException)
        // Arithmetic on absolute percents clamps instead of failing.
        assertEquals(AbsolutePercent.maximum, AbsolutePercent.of(70) + AbsolutePercent.of(50))
        assertEquals(AbsolutePercent.minimum, AbsolutePercent.of(20) - AbsolutePercent.of(50))
    }

    @Test
    fun moneyAmountsFormatWithGroupingAndTwoDecimals() {
        // Built from the default locale's symbols, so the test holds in any locale: 1234.5 is
        // grouped after the 1 and padded to two decimals, 50.
        val symbols = java.text.DecimalFormatSymbols.getInstance()
        val expected = "1${symbols.groupingSeparator}234${symbols.decimalSeparator}50"
        assertEquals(expected, Money.russianRubles(BigDecimal("1234.5")).formatAmount())
    }

    @Test
    fun metricPrefixesConvertTowardsSmallerUnitsByMultiplying() {
        // compareTo is used because BigDecimal.equals also compares scale; Kilo gives one times a
        // thousand, and Milli one thousandth.
        assertEquals(0, BigDecimal(1000).compareTo(MetricPrefix.Kilo.toNone(BigDecimal.ONE)))
        assertEquals(0, BigDecimal("0.001").compareTo(MetricPrefix.Milli.toNone(BigDecimal.ONE)))
    }

    @Test
    fun anAnswerCompletesOnlyTheLoadOfItsOwnSelector() = runBlocking {
        // The empty selector's load is held open by firstAnswer while a newer load for Каз
        // replaces it; once the held answer is released, only Каз's answer may end up Loaded.
        val state = ScreenState<LoadDataBySelectorState<String, String>>(LoadDataBySelectorState.Idle.empty())
        val firstAsked = CompletableDeferred<Unit>()
        val firstAnswer = CompletableDeferred<Unit>()
        val loader = state.loadSingleBySelector(this, { selector ->
            if (selector.isEmpty()) {
                firstAsked.complete(Unit)
                firstAnswer.await()
            }
            "answer to $selector"
        }, {})
        state.send { it.reset().load("") }
        firstAsked.await()
        // A query typed while the empty query's answer is on its way.
        state.send { it.reset().load("Каз") }
        // Waits until Каз is shown in progress, so the older answer is released only after the
        // newer load is registered.
        state.observe().first { (it as? LoadDataBySelectorState.InProgress<*, *>)?.selector == "Каз" }
        firstAnswer.complete(Unit)
        // An answer for the empty selector would read "answer to " with nothing after it; the
        // first Loaded must be Каз's.
        val loaded = withTimeout(5000) { state.observe().filterIsInstance<LoadDataBySelectorState.Idle.Loaded<String, String>>().first() }
        assertEquals("answer to Каз", loaded.data)
        loader.cancel()
    }

    @Test
    fun unequalTextAndPictureSourcesSortOneWay() {
        fun <T : Comparable<T>> check(values: List<T>) {
            // Antisymmetry over every pair: the sign of a.compareTo(b) must be minus the sign of
            // b.compareTo(a).
            values.forEach { a -> values.forEach { b -> assertEquals("$a, $b", -Integer.signum(b.compareTo(a)), Integer.signum(a.compareTo(b))) } }
            // A sorted set drops values its order calls equal, so finding all of them shows that
            // no two unequal values compare as 0.
            val sorted = values.toSortedSet()
            assertTrue(values.all { it in sorted })
        }
        check(listOf(RDrawable.res(3), RDrawable.attr(3), RDrawable.res(1), RDrawable.attr(2)))
        check(listOf(RString.string("б", null), RString.res(3, null), RString.string("а", null), RString.attr(3, null), RString.res(3, persistentListOf(1))))
    }

    @Test
    fun unequalValuesSortOneWayByAnEqualityComparator() {
        val order = EqualityComparators.value<String>().toComparator()
        val values = listOf("б", "а", "в")
        values.forEach { a -> values.forEach { b -> assertEquals("$a, $b", -Integer.signum(order.compare(b, a)), Integer.signum(order.compare(a, b))) } }
        assertTrue(values.all { it in values.toSortedSet(order) })
    }

    @Test
    fun aPlainLoadRecordsItsDataOrItsError() = runBlocking {
        val error = IOException("нет сети")
        val ended = listOf<suspend () -> Any?>({ "данные" }, { throw error }).map { task ->
            val state = ScreenState<LoadDataPlainState<String>>(LoadDataPlainState.Idle.empty<String>().load())
            PlainLoadingCollector(task, state, {}, { current, update -> update(current as LoadDataPlainState<Any?>) })
                .emit(state.value as LoadDataPlainState.InProgress<*>)
            withTimeout(5000) { state.observe().first { it is LoadDataPlainState.Idle } }
        }
        // The thrown IOException is kept as is, so Failed compares equal with the same instance.
        assertEquals(listOf(LoadDataPlainState.Idle.Loaded("данные"), LoadDataPlainState.Idle.Failed<String>(error)), ended)
    }
}
