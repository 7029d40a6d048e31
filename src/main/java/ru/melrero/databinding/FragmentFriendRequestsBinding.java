/*
 * Holds typed references to the friend requests layout: a RecyclerView, a text view held as
 * noIncome, and a LinearLayout held as shimmer, all under a FrameLayout root. Callers get an
 * instance from inflate, which builds the tree and passes it to bind, or from bind on a tree they
 * already have. bind checks each id in turn and throws on the first one with no matching view
 * below the root.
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

@SuppressWarnings("unused")
public final class FragmentFriendRequestsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final MaterialTextView noIncome;

    @NonNull
    public final LinearLayout shimmer;

    private FragmentFriendRequestsBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView list, @NonNull MaterialTextView noIncome,
            @NonNull LinearLayout shimmer) {
        this.rootView = rootView;
        this.list = list;
        this.noIncome = noIncome;
        this.shimmer = shimmer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFriendRequestsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent has to be non-null; the layout is still inflated with
     * attach set to false, and the view is added afterwards.
     */
    @NonNull
    public static FragmentFriendRequestsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_friend_requests, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFriendRequestsBinding bind(@NonNull View rootView) {
        // Keeps the id being looked up so the error can name the missing view.
        int id;
        // The order of checks decides what is reported: if list and shimmer are both missing, the
        // first break happens at list, so the message names list only.
        missingId: {
            id = R.id.list;
            // A null result means no view below rootView has this id, and control goes straight to
            // the error path.
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.no_income;
            MaterialTextView noIncome = ViewBindings.findChildViewById(rootView, id);
            if (noIncome == null) {
                break missingId;
            }

            id = R.id.shimmer;
            LinearLayout shimmer = ViewBindings.findChildViewById(rootView, id);
            if (shimmer == null) {
                break missingId;
            }

            // The FrameLayout cast happens only once all three lookups have returned views.
            return new FragmentFriendRequestsBinding((FrameLayout) rootView, list, noIncome,
                    shimmer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
