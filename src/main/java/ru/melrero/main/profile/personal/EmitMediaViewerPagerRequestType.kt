/*
 * Gson TypeToken that keeps the MediaViewerPagerRequest type at runtime.
 */
package ru.melrero.main.profile.personal

import com.google.gson.reflect.TypeToken

import ru.melrero.media_viewer.MediaViewerPagerRequest

internal class EmitMediaViewerPagerRequestType: TypeToken<MediaViewerPagerRequest>()
