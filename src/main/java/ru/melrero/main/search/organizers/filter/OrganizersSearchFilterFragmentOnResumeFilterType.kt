package ru.melrero.main.search.organizers.filter

import com.google.gson.reflect.TypeToken

/**
 * Тип результата [OrganizersSearchFilter], передаваемого в [OrganizersSearchFilterFragment.onResume].
 */
internal class OrganizersSearchFilterFragmentOnResumeFilterType :
    TypeToken<OrganizersSearchFilter>()
