package ru.melrero.main.search.organizers.filter

import com.google.gson.reflect.TypeToken

/**
 * Результат фрагмента.
 * Тип для его сериализации/десериализации.
 */
internal class OrganizersSearchFilterFragmentCloseResultType : TypeToken<OrganizersSearchFilter>()
