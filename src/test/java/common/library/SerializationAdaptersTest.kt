/*
 * Round-trips values through one Gson with four adapters registered, checking both the JSON text
 * written and the value read back, including a null and a malformed email.
 */
package common.library

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import common.library.core.email.Email
import common.library.core.percent.Percent
import common.library.serialization.gson.adapter.LocalDateAdapter
import common.library.serialization.gson.adapter.PercentAdapter
import common.library.serialization.gson.adapter.ZonedDateTimeAdapter
import common.library.serialization.gson.adapter.gsonWithCyrillicAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.ZonedDateTime

class SerializationAdaptersTest {

    private val gson: Gson = GsonBuilder()
        .registerTypeAdapter(LocalDate::class.java, LocalDateAdapter.dottedDateFormat)
        .registerTypeAdapter(ZonedDateTime::class.java, ZonedDateTimeAdapter.iso8601)
        .registerTypeAdapter(Percent::class.java, PercentAdapter)
        .registerTypeAdapter(Email::class.java, Email.gsonWithCyrillicAdapter(Email.CaseSensitivity.None))
        .create()

    @Test
    fun datesReadAndWriteInTheirPatterns() {
        // dottedDateFormat writes day, month and year with a two-digit day and month: 1 February
        // 2024 becomes 01.02.2024.
        assertEquals("\"01.02.2024\"", gson.toJson(LocalDate.of(2024, 2, 1)))
        assertEquals(LocalDate.of(2024, 2, 1), gson.fromJson("\"01.02.2024\"", LocalDate::class.java))

        // The offset is kept: +03:00 reads as ZoneOffset.ofHours(3) and is written back unchanged
        // rather than moved to UTC.
        val zoned = gson.fromJson("\"2024-05-01T10:15:30+03:00\"", ZonedDateTime::class.java)
        assertEquals(ZonedDateTime.of(2024, 5, 1, 10, 15, 30, 0, ZoneOffset.ofHours(3)), zoned)
        assertEquals("\"2024-05-01T10:15:30+03:00\"", gson.toJson(zoned))
    }

    @Test
    fun valuesRoundTripAndNullStaysNull() {
        // A Percent is written as a bare JSON number, not as a string or an object.
        assertEquals("12.5", gson.toJson(Percent.of(12.5)))
        assertEquals(Percent.of(12.5), gson.fromJson("12.5", Percent::class.java))
        // JSON null reads as null for Email.
        assertEquals(null, gson.fromJson("null", Email::class.java))

        val email = gson.fromJson("\"user@mail.ru\"", Email::class.java)
        assertEquals("\"user@mail.ru\"", gson.toJson(email))
    }

    @Test
    fun invalidEmailFailsToParse() {
        // A malformed address surfaces from fromJson as Gson's JsonParseException.
        assertTrue(runCatching { gson.fromJson("\"not an email\"", Email::class.java) }.exceptionOrNull() is JsonParseException)
    }
}
