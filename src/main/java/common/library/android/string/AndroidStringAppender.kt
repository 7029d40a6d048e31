/*
 * Declares a fluent appender contract for Android that extends the core StringAppender, adding
 * overloads for string resource ids and RString values and narrowing each inherited overload's
 * return type to AndroidStringAppender so calls chain without casts.
 */
package common.library.android.string

import android.net.Uri

import common.library.core.string.StringAppender

interface AndroidStringAppender : StringAppender {
  public fun append(stringId: Int): AndroidStringAppender
  public fun append(stringId: Int, vararg formatArgs: Any?): AndroidStringAppender
  public override fun append(uri: Uri, vararg formatArgs: Any?): AndroidStringAppender

  public fun append(string: RString): AndroidStringAppender
  public override fun append(chars: CharSequence): AndroidStringAppender
  public override fun append(chars: CharSequence, start: Int, end: Int): AndroidStringAppender
  public override fun append(value: String, vararg formatArgs: Any?): AndroidStringAppender
  public override fun append(c: Char): AndroidStringAppender
}
