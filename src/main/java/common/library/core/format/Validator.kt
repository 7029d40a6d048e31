/*
 * Contract that checks a value and returns an Error result for it.
 */
package common.library.core.format

interface Validator<Data, Error> {
    fun validate(data: Data): Error
}
