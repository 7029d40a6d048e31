package common.library.android.image

/**
 * Ceil never samples below the required size; Floor samples until the image fits within it.
 */
enum class SampleSizeRounding {
    Ceil,
    Floor
}
