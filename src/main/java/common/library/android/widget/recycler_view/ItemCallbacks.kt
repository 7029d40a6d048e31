package common.library.android.widget.recycler_view
