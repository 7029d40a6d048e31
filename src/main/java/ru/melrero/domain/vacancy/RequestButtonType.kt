/*
 * Lists request-button states, each active kind paired with a Disabled variant.
 */
package ru.melrero.domain.vacancy

enum class RequestButtonType {
    Reserve,
    Create,
    Cancel,
    CancelDisabled,
    CreateDisabled,
    ReserveDisabled,
    Visit,
    VisitDisabled,
    ;

    /**
     * True only for the four Disabled variants.
     */
    val isDisabledButtonType: Boolean
        get() = this in setOf(CancelDisabled, CreateDisabled, ReserveDisabled, VisitDisabled)
}
