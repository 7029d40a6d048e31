/*
 * Wraps Base64 text as a case-sensitive value, built only through raw for existing Base64 or
 * encode for raw bytes. Both pass flag 0, which is android.util.Base64 DEFAULT, so encoded text
 * carries line breaks.
 */
package common.library.core

import android.util.Base64
import common.library.core.value.wrapped.WrappedCaseSensitiveStringValue
import java.nio.charset.Charset
import kotlin.text.Charsets

class Base64String private constructor(base64: String) : WrappedCaseSensitiveStringValue<Base64String>(base64) {

    private val decoded: ByteArray by lazyGet {
        Base64.decode(value, 0)
    }

    fun decode(): ByteArray = decoded

    fun decodeToString(charset: Charset = Charsets.UTF_8): String = String(decode(), charset)

    companion object {
        fun raw(base64: String) = Base64String(base64)
        fun encode(value: ByteArray) = Base64String(Base64.encodeToString(value, 0))
    }
}
