/*
 * Builds the account switcher menu once each account's icon bitmap has loaded. Each loaded bitmap
 * sorts its UserMenuItem into an account kind by the name marker or the last URL path segment. It
 * appends that kind to the fragment's shared accounts list, adds a menu entry at the given index
 * and sets the bitmap as its icon. A load that never finishes adds neither the account nor the
 * menu item. Every item is added with order 0, so the position of entries follows the order in
 * which the loads finish.
 */
package ru.melrero.main.profile.organization

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.Menu
import android.view.MenuItem
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import ru.melrero.domain.profile.UserMenuItem
import ru.melrero.main.profile.personal.PersonalProfileFragment

/**
 * Asks Glide for an 80 by 80 bitmap; index serves as both the menu item id and the content
 * description prefix.
 */
class MenuIconTarget(
    private val account: UserMenuItem,
    private val fragment: ProfilePersonalOrganizationFragment,
    private val subMenu: Menu?,
    private val index: Int,
) : CustomTarget<Bitmap>(80, 80) {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // The account kind is derived from the menu item's name and URL path
        val menuItem: MenuItem? = if (account.name.contains("(организатор)")) {
            fragment.accounts.add(
                PersonalProfileFragment.AccountType.PhysicOrganization(account.name, account.url.lastPathSegment?.toLongOrNull() ?: -1)
            )
            subMenu?.add(
                0,
                index,
                0,
                account.name
            )
        } else if (account.url.lastPathSegment.toString() == "dashboard") {
            fragment.accounts.add(PersonalProfileFragment.AccountType.User(account.name))
            subMenu?.add(
                0,
                index,
                0,
                account.name
            )
        } else if (account.url.lastPathSegment.toString() == "info") {
            // The id is the last numeric segment anywhere in the path, so a path like
            // "/org/42/info" yields 42; a path with no numeric segment yields -1.
            fragment.accounts.add(
                PersonalProfileFragment.AccountType.ToBeEditOrganization(
                    account.name,
                    account.url.pathSegments.lastOrNull { item -> item.toLongOrNull() != null }?.toLongOrNull() ?: -1
                )
            )
            subMenu?.add(
                0,
                index,
                0,
                account.name
            )
        } else {
            // A numeric last segment makes the entry a legal organization. Otherwise only the menu
            // item is added, so accounts then holds fewer entries than the menu and its positions
            // need not match menu indexes.
            if (account.url.lastPathSegment?.toLongOrNull() != null) {
                fragment.accounts.add(
                    PersonalProfileFragment.AccountType.LegalOrganization(account.name, account.url.lastPathSegment?.toLongOrNull() ?: -1)
                )
                subMenu?.add(
                    0,
                    index,
                    0,
                    account.name
                )
            } else subMenu?.add(
                0,
                index,
                0,
                account.name
            )
        }

        // When subMenu is null, no item exists and the bitmap is dropped.
        menuItem?.icon = BitmapDrawable(fragment.resources, resource)
        menuItem?.contentDescription = "${index}-menu"
    }

    /**
     * Nothing is released here, so the drawable already set on the menu item stays in place.
     */
    override fun onLoadCleared(placeholder: Drawable?) {}
}
