/*
 * Stream compression contract; the File extensions open and close the streams around these calls.
 */
package common.library.core.compression

import java.io.InputStream
import java.io.OutputStream

interface Compressor {

    fun compress(input: InputStream, output: OutputStream)

    fun decompress(input: InputStream, output: OutputStream)
}
