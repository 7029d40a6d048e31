/*
 * Keeps the full generic ScreenState<ImagePickerState> type for Kodein lookups.
 */
package ru.melrero.image_picker

import common.library.core.variable.ScreenState
import org.kodein.di.TypeReference

private class ScreenStateTypeRef : TypeReference<ScreenState<ImagePickerState>>()
