package common.library.android.di
