package ru.melrero.categories_selector

import kotlinx.collections.immutable.PersistentSet

import ru.melrero.domain.CategoryId
import ru.melrero.domain.UserId

/**
 * Запрос для обновления информации о выбранных категориях и наличии прав
 */
internal data class SaveCategoriesRequest(
    /** Набор выбранных пользователем категорий */
    val categories: PersistentSet<CategoryId>,
    /** Признак, имеет ли пользователь водительские права */
    val hasDriverLicense: Boolean,
    /** Признак, есть ли у пользователя медицинская история */
    val hasMedicalHistory: Boolean,
    /** Идентификатор пользователя */
    val userId: UserId,
)
