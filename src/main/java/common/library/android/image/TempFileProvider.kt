package common.library.android.image

import androidx.annotation.CheckResult
import java.io.File

/**
 * Supplies a File for temporary output to callers that need one.
 */
interface TempFileProvider {
    @CheckResult
    fun createTempFile(): File
}
