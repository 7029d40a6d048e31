package ru.melrero.main.vacancy

import common.library.core.variable.ScreenState
import org.kodein.di.TypeReference
import ru.melrero.main.vacancy.states.VacancyState

// Kodein type reference for the screen state binding
class VacancyStateScreenBindRef : TypeReference<ScreenState<VacancyState>>()
