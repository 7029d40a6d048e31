/*
 * Formatter that returns an extension's text unchanged, with no leading dot.
 */
package common.library.core.data

import common.library.core.format.Formatter

object FileExtensionPlainFormatter : Formatter<String> {

    override fun format(data: String): String {
        return data
    }
}
