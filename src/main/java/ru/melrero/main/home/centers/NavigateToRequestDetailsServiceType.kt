/*
 * Gson type token for CenterService, declared private to this file.
 */
package ru.melrero.main.home.centers

import com.google.gson.reflect.TypeToken
import ru.melrero.domain.dobro_center.CenterService

private class NavigateToRequestDetailsServiceType : TypeToken<CenterService>()
