package common.library.android.string.span
