/*
 * Swaps a File path's extension: report.txt with pdf gives report.pdf, and an exact match returns
 * the File unchanged.
 */
package common.library.core.data

import java.io.File

fun File.changeExtension(extension: FileExtension): File {
    return if (this.extension != extension.formatPlain()) {
        File(parentFile, nameWithoutExtension + extension.formatWithSeparator())
    } else this
}
