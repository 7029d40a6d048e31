/*
 * Treats the home/up item as a back press and hands every other item to the caller.
 */
package common.library.android.menu

import android.app.Activity
import android.view.MenuItem

fun Activity.doBackPressOnHome(menuItem: MenuItem, fallback: (MenuItem) -> Boolean): Boolean =
    if (menuItem.itemId == android.R.id.home) {
        onBackPressed()
        true
    } else {
        // The fallback's result is returned as the handled flag.
        fallback.invoke(menuItem)
    }
