package ru.melrero.main.search.organizers.filter

import com.google.gson.reflect.TypeToken

/**
 * Тип [OrganizersSearchFilterRequest] для записи в [android.os.Bundle] при навигации
 * к [OrganizersSearchFilterFragment].
 */
internal class OrganizersSearchFilterFragmentNavigationContextRequestType :
    TypeToken<OrganizersSearchFilterRequest>()
