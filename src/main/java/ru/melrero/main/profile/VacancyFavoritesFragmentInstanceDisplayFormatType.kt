package ru.melrero.main.profile

import org.kodein.di.TypeReference
import ru.melrero.core.format.DisplayFormat

/**
 * Тип [DisplayFormat], используемый во [VacancyFavoritesFragment].
 *
 * Предназначен для получения объекта типа [DisplayFormat] instance-scope-ом фрагмента.
 */
class VacancyFavoritesFragmentInstanceDisplayFormatType :
    TypeReference<DisplayFormat>()
