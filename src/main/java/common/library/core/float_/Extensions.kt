/*
 * Renders a Float with one decimal and a dot separator, dropping any ".0".
 */
package common.library.core.float_

import java.util.Locale

fun Float.formatHours(): String {
    return String.format(Locale.getDefault(), "%1\$.1f", this).replace(",", ".").replace(".0", "")
}
