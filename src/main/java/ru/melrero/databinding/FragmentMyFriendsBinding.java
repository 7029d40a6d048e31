/*
 * Binds the fragment_my_friends layout: a FrameLayout root holding a MaterialTextView, a
 * RecyclerView and a LinearLayout named shimmer. Callers inflate through either inflate overload,
 * which routes to bind. bind checks the three ids in declaration order and returns a binding only
 * when all are found, so its public fields are never null.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class FragmentMyFriendsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MaterialTextView emptyFriendsTitle;

    @NonNull
    public final RecyclerView list;

    /**
     * Plain LinearLayout reference; unlike the skeleton fields in the other bindings here, it is
     * not wrapped in a nested binding.
     */
    @NonNull
    public final LinearLayout shimmer;

    private FragmentMyFriendsBinding(@NonNull FrameLayout rootView,
            @NonNull MaterialTextView emptyFriendsTitle, @NonNull RecyclerView list,
            @NonNull LinearLayout shimmer) {
        this.rootView = rootView;
        this.emptyFriendsTitle = emptyFriendsTitle;
        this.list = list;
        this.shimmer = shimmer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyFriendsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyFriendsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When given, parent supplies layout params for the root; attachment is handled by the
        // next step instead of by the inflater.
        View root = inflater.inflate(R.layout.fragment_my_friends, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyFriendsBinding bind(@NonNull View rootView) {
        // Any failed lookup breaks out with the id of the missing view.
        int id;
        // The block is left at the first null, so if both emptyFriendsTitle and list were missing,
        // only empty_friends_title would be named in the exception.
        missingId: {
            id = R.id.empty_friends_title;
            MaterialTextView emptyFriendsTitle = ViewBindings.findChildViewById(rootView, id);
            if (emptyFriendsTitle == null) {
                break missingId;
            }

            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.shimmer;
            LinearLayout shimmer = ViewBindings.findChildViewById(rootView, id);
            if (shimmer == null) {
                break missingId;
            }

            return new FragmentMyFriendsBinding((FrameLayout) rootView, emptyFriendsTitle, list,
                    shimmer);
        }
        // id holds whichever value was assigned last, e.g. R.id.shimmer when the first two views
        // exist but shimmer does not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
