/*
 * Formatter that puts a dot before the extension text, turning "png" into ".png".
 */
package common.library.core.data

import common.library.core.format.Formatter

object FileExtensionSeparatorFormatter : Formatter<String> {

    override fun format(data: String): String {
        return "$SEPARATOR$data"
    }

    private const val SEPARATOR = '.'
}
