/*
 * Wraps Compressor's stream methods in File-based versions that report setup failures as an Option
 * of error enums. Each opens the input, then creates and opens the output, nesting use blocks so
 * both streams close in reverse order. Any failure while opening returns early with Some(error),
 * and success returns None.
 */
@file:JvmName("CompressorExtensionsKt")

package common.library.core.compression

import arrow.core.Option
import arrow.core.none
import arrow.core.some
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream

fun Compressor.compress(input: File, output: File): Option<CompressFileError> {
    return try {
        // The try-catch is an expression: on success it yields the stream handed to use, while
        // each catch leaves the function with a return. The catches run from FileNotFoundException
        // to Throwable, so the most specific error is chosen.
        FileInputStream(input)
    } catch (e: FileNotFoundException) {
        return CompressFileError.InputNotFound.some()
    } catch (e: SecurityException) {
        return CompressFileError.NoAccessToInput.some()
    } catch (e: Throwable) {
        return CompressFileError.FailToReadInput.some()
    }.use { inStream ->

        try {
            // A missing output file is created first; if createNewFile returns false, the function
            // stops with FailToCreateOutput before any output stream exists.
            if (!output.exists() && !output.createNewFile())
                return CompressFileError.FailToCreateOutput.some()

            // FileOutputStream truncates an existing output file, so its earlier contents are
            // replaced.
            FileOutputStream(output)
        } catch (e: FileNotFoundException) {
            return CompressFileError.FailToCreateOutput.some()
        } catch (e: SecurityException) {
            return CompressFileError.NoAccessToOutput.some()
        } catch (e: Throwable) {
            return CompressFileError.FailToWriteOutput.some()
        }.use { outStream ->

            compress(
                input = inStream,
                output = outStream
            )
            // Exceptions thrown by the stream compress call are not caught here; they propagate
            // after use closes both streams. Reaching this line means success.
            none()
        }
    }
}

/**
 * Same flow as compress, but failures map onto DecompressFileError and the stream decompress is
 * called.
 */
fun Compressor.decompress(input: File, output: File): Option<DecompressFileError> {
    return try {
        FileInputStream(input)
    } catch (e: FileNotFoundException) {
        return DecompressFileError.InputNotFound.some()
    } catch (e: SecurityException) {
        return DecompressFileError.NoAccessToInput.some()
    } catch (e: Throwable) {
        return DecompressFileError.FailToReadInput.some()
    }.use { inStream ->

        try {
            if (!output.exists() && !output.createNewFile())
                return DecompressFileError.FailToCreateOutput.some()

            FileOutputStream(output)
        } catch (e: FileNotFoundException) {
            return DecompressFileError.FailToCreateOutput.some()
        } catch (e: SecurityException) {
            return DecompressFileError.NoAccessToOutput.some()
        } catch (e: Throwable) {
            return DecompressFileError.FailToWriteOutput.some()
        }.use { outStream ->

            decompress(
                input = inStream,
                output = outStream
            )
            none()
        }

    }
}
