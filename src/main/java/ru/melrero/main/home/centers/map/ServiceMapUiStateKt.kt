/*
 * Declares file-private bottom sheet heights; the collapsed one sums to 379.
 */
@file:JvmName("ServiceMapUiStateKt")

package ru.melrero.main.home.centers.map

private const val COLLAPSED_BOTTOM_SHEET_HEIGHT = 284 + 95

private const val EXPANDED_BOTTOM_SHEET_HEIGHT = 700
