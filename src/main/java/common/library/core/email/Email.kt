package common.library.core.email

import android.net.Uri
import arrow.core.Validated
import common.library.core.value.core.AbstractValue
import java.util.Locale

/**
 * An e-mail address: the part before the @ and the domain after it. With
 * [CaseSensitivity.None] two addresses differing only in letter case are equal.
 */
class Email(
    val local: String,
    val domain: String,
    val caseSensitivity: CaseSensitivity,
) : AbstractValue<Email>() {

    enum class CaseSensitivity {
        None,
    }

    /** A mailto uri for this address. */
    fun toUri(): Uri = Uri.fromParts("mailto", formatDefault(), null)

    private val comparable: String
        get() = when (caseSensitivity) {
            CaseSensitivity.None -> formatDefault().lowercase(Locale.ROOT)
        }

    override fun internalEquals(other: Email): Boolean = comparable == other.comparable

    override fun internalHashCode(): Int = comparable.hashCode()

    // The address itself: callers send it as text (registration through a social network).
    override fun internalToString(): String = formatDefault()

    companion object {

        fun parseDefaultWithCyrillic(value: CharSequence?, caseSensitivity: CaseSensitivity): Validated<EmailDefaultWithCyrillicParser.Error, Email> =
            EmailDefaultWithCyrillicParser(caseSensitivity).parse(value)
    }
}

/** The address as written: local@domain. */
fun Email.formatDefault(): String = "$local@$domain"

/**
 * The e-mail this text holds (Cyrillic letters allowed), or null when it holds none.
 */
fun String.buildEmail(caseSensitivity: Email.CaseSensitivity = Email.CaseSensitivity.None): Email? =
    Email.parseDefaultWithCyrillic(this, caseSensitivity).fold({ null }, { it })
