/*
 * Captures the MediaViewerPagerRequest type as a Gson type token for bundling.
 */
package ru.melrero.main.profile.achievements

import com.google.gson.reflect.TypeToken

import ru.melrero.media_viewer.MediaViewerPagerRequest

class MediaViewerPagerRequestTypeToken : TypeToken<MediaViewerPagerRequest>()
