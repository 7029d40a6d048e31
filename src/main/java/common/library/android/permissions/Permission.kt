package common.library.android.permissions
