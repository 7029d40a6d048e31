/*
 * Gson type token for CenterService, visible only within this file.
 */
package ru.melrero.main.home.centers

import com.google.gson.reflect.TypeToken
import ru.melrero.domain.dobro_center.CenterService

private class NavigateToDetailsServiceType : TypeToken<CenterService>()
