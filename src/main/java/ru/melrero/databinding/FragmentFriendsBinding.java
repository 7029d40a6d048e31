/*
 * Gives typed access to the friends layout, a ConstraintLayout root that holds a ViewPager2, a
 * TabLayout and a text view held as friendsInvitesCount. The inflate overloads create the tree and
 * hand it to bind, which resolves each id in a set order. The object is built only when all ids
 * resolve; otherwise bind throws, naming the first unresolved id. Linking the tabs to the pager is
 * left to the caller, since nothing here connects them.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

@SuppressWarnings("unused")
public final class FragmentFriendsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialTextView friendsInvitesCount;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final TabLayout tabs;

    private FragmentFriendsBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialTextView friendsInvitesCount, @NonNull ViewPager2 pager,
            @NonNull TabLayout tabs) {
        this.rootView = rootView;
        this.friendsInvitesCount = friendsInvitesCount;
        this.pager = pager;
        this.tabs = tabs;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFriendsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A null parent is allowed only with attachToParent false, because on true the root is added
     * to parent right after inflation.
     */
    @NonNull
    public static FragmentFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_friends, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFriendsBinding bind(@NonNull View rootView) {
        // Keeps the id being looked up so the error can name the missing view.
        int id;
        // Success returns inside this block, so the code after it is reached only by a break. If
        // pager is absent, id holds R.id.pager there, and the message names pager.
        missingId: {
            id = R.id.friends_invites_count;
            MaterialTextView friendsInvitesCount = ViewBindings.findChildViewById(rootView, id);
            if (friendsInvitesCount == null) {
                break missingId;
            }

            id = R.id.pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.tabs;
            // A view found under tabs that is not a TabLayout throws ClassCastException at this
            // assignment, before the null check.
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            // rootView has to be a ConstraintLayout; a different root type fails at this cast
            // after every view was found.
            return new FragmentFriendsBinding((ConstraintLayout) rootView, friendsInvitesCount,
                    pager, tabs);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
