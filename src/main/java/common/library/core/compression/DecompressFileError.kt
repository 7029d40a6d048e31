/*
 * Failure reasons returned by the file-based decompress extension, mirroring CompressFileError.
 */
package common.library.core.compression

enum class DecompressFileError {
    InputNotFound,
    NoAccessToInput,
    FailToReadInput,
    FailToCreateOutput,
    NoAccessToOutput,
    FailToWriteOutput
}
