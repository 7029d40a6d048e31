/*
 * Gives the extension with a leading dot, such as ".pdf".
 */
package common.library.core.data

fun FileExtension.formatWithSeparator(): String {
    return format(FileExtensionSeparatorFormatter)
}
