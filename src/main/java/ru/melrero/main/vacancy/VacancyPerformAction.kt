/*
 * Enumerates four vacancy actions: None, Apply, Cancel and EsiaRequired.
 */
package ru.melrero.main.vacancy

enum class VacancyPerformAction {
    None,
    Apply,
    Cancel,
    EsiaRequired,
    ;
}
