/*
 * Adds a GsonBuilder helper that registers MediaViewerRequestAdapter for MediaViewerRequest and
 * every subclass of it.
 */
@file:JvmName("MediaViewerRequestAdapterKt")

package ru.melrero.media_viewer

import com.google.gson.GsonBuilder

inline fun GsonBuilder.registerMediaViewerRequestAdapter(): GsonBuilder =
  registerTypeHierarchyAdapter(MediaViewerRequest::class.java, MediaViewerRequestAdapter)
