/*
 * Returns the MimeType's original when it holds one, otherwise the MimeType itself.
 */
package common.library.core.data

import arrow.core.getOrElse

public fun MimeType.originalOrSelf(): MimeType = original.getOrElse { this }
