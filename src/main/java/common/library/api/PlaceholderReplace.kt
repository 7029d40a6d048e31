/*
 * The result a placeholder lookup returns: drop the header or substitute a value.
 */
package common.library.api

sealed class PlaceholderReplace {
    data object Remove : PlaceholderReplace()
    class Replace(val value: String) : PlaceholderReplace()

    /**
     * Calling the companion, as in PlaceholderReplace("x"), builds a Replace.
     */
    companion object : (String) -> Replace by ::Replace
}
