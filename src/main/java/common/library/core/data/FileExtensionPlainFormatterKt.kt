/*
 * Gives the bare extension text, such as "png", through the plain formatter.
 */
package common.library.core.data

fun FileExtension.formatPlain(): String {
    return format(FileExtensionPlainFormatter)
}
