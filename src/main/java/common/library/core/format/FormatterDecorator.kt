/*
 * Wraps another Formatter and post-processes its output: the optional pattern is applied first,
 * then the optional prefix and postfix are attached.
 */
package common.library.core.format

class FormatterDecorator<Data>(
    original: Formatter<in Data>,
    val format: String?,
    val prefix: String?,
    val postfix: String?
) : Formatter<Data> {

    /**
     * Narrows the in-projected type so format can pass Data values straight through.
     */
    val original: Formatter<Data> = original as Formatter<Data>

    override fun format(data: Data): String {
        var formatted: String = original.format(data)
        // The pattern gets the formatted string as its single argument, e.g. "[%s]" turns "5" into
        // "[5]".
        if (format != null) formatted = String.format(format, formatted)
        if (prefix == null && postfix == null) return formatted
        return StringBuilder().apply {
            if (prefix != null) append(prefix)
            append(formatted)
            if (postfix != null) append(postfix)
        }.toString()
    }
}
