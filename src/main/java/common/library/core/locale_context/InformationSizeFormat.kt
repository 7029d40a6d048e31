/*
 * Contract for rendering an InformationSize as localized file size text.
 */
package common.library.core.locale_context

import common.library.core.data.InformationSize

interface InformationSizeFormat {
    fun fileSize(target: InformationSize): String
}
