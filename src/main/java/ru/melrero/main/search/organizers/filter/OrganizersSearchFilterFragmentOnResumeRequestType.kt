package ru.melrero.main.search.organizers.filter

import com.google.gson.reflect.TypeToken

/**
 * Тип для чтения [OrganizersSearchFilterRequest] из параметров
 * в [OrganizersSearchFilterFragment.onResume].
 */
internal class OrganizersSearchFilterFragmentOnResumeRequestType :
    TypeToken<OrganizersSearchFilterRequest>()
