/*
 * Contract that turns a value of type Data into its string form.
 */
package common.library.core.format

interface Formatter<Data> {
    fun format(data: Data): String
}
