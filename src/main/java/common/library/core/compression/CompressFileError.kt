/*
 * Failure reasons the file-based compress extension returns, split into input-side and output-side
 * causes.
 */
package common.library.core.compression

enum class CompressFileError {
    InputNotFound,
    NoAccessToInput,
    FailToReadInput,
    FailToCreateOutput,
    NoAccessToOutput,
    FailToWriteOutput
}
