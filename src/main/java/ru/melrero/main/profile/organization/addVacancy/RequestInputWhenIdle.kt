package ru.melrero.main.profile.organization.addVacancy

// Moves an idle state to input; any other state is kept.
fun AddVacancyState?.requestInputWhenIdle() = if (this is AddVacancyState.Idle) this.requestInput() else this
