package common.library.core

import android.net.Uri

/**
 * A uri of this scheme with the given scheme-specific part, e.g. tel:+79991234567.
 */
fun UriScheme.uri(schemeSpecificPart: String): Uri =
    Uri.fromParts(value, schemeSpecificPart, null)
