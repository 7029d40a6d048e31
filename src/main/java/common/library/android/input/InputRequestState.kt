/*
 * State interfaces keyed by field id. Input states accept focus and text for a field, and each
 * call returns the next Self state; InputEnded is an empty sealed marker.
 */
package common.library.android.input

interface InputRequestState<FieldId : Any, out Self> {

    sealed interface InputEnded

    interface Input<FieldId : Any, out Self> : InputRequestState<FieldId, Self> {

        fun focus(id: FieldId): Self

        fun input(id: FieldId, value: String): Self

        fun get(id: FieldId) : InputLine<*>

        fun isValid(): Boolean

        fun processing(): Self
    }
}
