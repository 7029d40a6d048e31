package common.library.core.debug

import java.io.IOException

/**
 * A failure raised on purpose by the debug tools, to try the app's error paths.
 */
class DebugException(message: String) : IOException(message)
