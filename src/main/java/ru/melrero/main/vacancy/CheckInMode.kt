package ru.melrero.main.vacancy

/**
 * Carried through PermissionsCheck and Process, but Success does not keep it.
 */
enum class CheckInMode {
    //come
    CheckIn,

    //leave
    CheckOut
}
