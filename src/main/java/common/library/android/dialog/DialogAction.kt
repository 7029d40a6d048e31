package common.library.android.dialog
