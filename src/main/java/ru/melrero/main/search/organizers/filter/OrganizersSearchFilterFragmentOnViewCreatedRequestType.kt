package ru.melrero.main.search.organizers.filter

import com.google.gson.reflect.TypeToken

/**
 * Тип для чтения [OrganizersSearchFilterRequest] из параметров
 * в [OrganizersSearchFilterFragment.onViewCreated].
 */
internal class OrganizersSearchFilterFragmentOnViewCreatedRequestType :
    TypeToken<OrganizersSearchFilterRequest>()
