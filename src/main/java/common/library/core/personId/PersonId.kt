/*
 * Wraps an identifier string as a case-insensitive value. `buildPersonId` returns null whenever
 * PersonIdParser rejects the input.
 */
package common.library.core.personId

import arrow.core.Validated
import common.library.core.value.wrapped.WrappedCaseInsensitiveStringValue

public class PersonId(
    personId: String
) : WrappedCaseInsensitiveStringValue<PersonId>(value = personId)

public fun buildPersonId(value: String): PersonId? {
    return when (val result = PersonIdParser.parse(value)) {
        is Validated.Valid -> result.a
        is Validated.Invalid -> null
    }
}
