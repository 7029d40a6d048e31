package ru.melrero.categories_selector

import com.google.gson.GsonBuilder

/**
 * Расширение для [GsonBuilder], добавляющее поддержку сериализации/десериализации для [CategoriesSelectorRequest].
 *
 * @return Текущий экземпляр [GsonBuilder] с зарегистрированным [CategoriesSelectorRequestAdapter].
 */
fun GsonBuilder.registerCategoriesSelectorRequestAdapter(): GsonBuilder = registerTypeHierarchyAdapter(
    CategoriesSelectorRequest::class.java,
    CategoriesSelectorRequestAdapter,
)
