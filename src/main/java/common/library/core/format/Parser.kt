/*
 * Contract for parsing nullable text into Output, returning an Arrow Validated with either the
 * Error or the result.
 */
package common.library.core.format

import arrow.core.Validated

interface Parser<Output, Error> : Validator<CharSequence?, Error?> {
    fun parse(source: CharSequence?): Validated<Error, Output>
}
