/*
 * Declares a chainable text appender. Every overload returns a StringAppender, including the ones
 * that take format arguments with a String or a Uri.
 */
package common.library.core.string

import android.net.Uri

interface StringAppender {

    fun append(char: Char): StringAppender
    fun append(chars: CharSequence): StringAppender
    fun append(chars: CharSequence, start: Int, end: Int): StringAppender
    fun append(value: String, vararg formatArgs: Any?): StringAppender

    fun append(uri: Uri, vararg formatArgs: Any?): StringAppender
}
