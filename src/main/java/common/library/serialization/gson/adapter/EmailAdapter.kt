package common.library.serialization.gson.adapter

import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import common.library.core.email.Email
import common.library.core.email.formatDefault

/**
 * An e-mail is one JSON string, local@domain. Any text with one part on each side of its last @
 * is read; text without them throws JsonParseException.
 */
internal class EmailAdapter(private val caseSensitivity: Email.CaseSensitivity) : PrimitiveAdapter<Email>() {

    override fun serialize(src: Email): JsonPrimitive = JsonPrimitive(src.formatDefault())

    override fun deserialize(json: JsonPrimitive): Email {
        val text = json.asString
        val at = text.lastIndexOf('@')
        if (at <= 0 || at == text.lastIndex) throw JsonParseException("Not an e-mail: `$text`.")
        return Email(text.substring(0, at), text.substring(at + 1), caseSensitivity)
    }
}

/**
 * Like EmailAdapter, but the text must be an address the Cyrillic-aware parser accepts.
 */
internal class EmailWithCyrillicAdapter(private val caseSensitivity: Email.CaseSensitivity) : PrimitiveAdapter<Email>() {

    override fun serialize(src: Email): JsonPrimitive = JsonPrimitive(src.formatDefault())

    override fun deserialize(json: JsonPrimitive): Email =
        Email.parseDefaultWithCyrillic(json.asString, caseSensitivity)
            .fold({ throw JsonParseException("Not an e-mail (${it}): `${json.asString}`.") }, { it })
}
