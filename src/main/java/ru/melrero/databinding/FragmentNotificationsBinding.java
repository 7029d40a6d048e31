/*
 * Binds the fragment_notifications layout: a FrameLayout root holding two included layouts, each
 * wrapped in its own binding class, plus a FrameLayout, a LinearLayout and a RecyclerView. bind
 * resolves authorization first and binds it at once, then the three plain views, then shimmer,
 * which it also binds before calling the private constructor. Any id that cannot be found,
 * including an include, makes bind throw a NullPointerException naming it; exceptions from the two
 * nested bind calls propagate unchanged.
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

import ru.melrero.R;

public final class FragmentNotificationsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Binding for the included view with id authorization, built in bind before any other lookup.
     */
    @NonNull
    public final LayoutPlugAuthorizationNotificationsBinding authorization;

    @NonNull
    public final FrameLayout notificationLoggedContainer;

    @NonNull
    public final LinearLayout notificationsEmpty;

    @NonNull
    public final RecyclerView notificationsList;

    /**
     * Holds the LayoutNotificationsSkeletonBinding built from the view with id shimmer, not the
     * view itself.
     */
    @NonNull
    public final LayoutNotificationsSkeletonBinding shimmer;

    private FragmentNotificationsBinding(@NonNull FrameLayout rootView,
            @NonNull LayoutPlugAuthorizationNotificationsBinding authorization,
            @NonNull FrameLayout notificationLoggedContainer,
            @NonNull LinearLayout notificationsEmpty, @NonNull RecyclerView notificationsList,
            @NonNull LayoutNotificationsSkeletonBinding shimmer) {
        this.rootView = rootView;
        this.authorization = authorization;
        this.notificationLoggedContainer = notificationLoggedContainer;
        this.notificationsEmpty = notificationsEmpty;
        this.notificationsList = notificationsList;
        this.shimmer = shimmer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, the root is added to parent after inflation; the returned binding
     * still wraps the FrameLayout root.
     */
    @NonNull
    public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNotificationsBinding bind(@NonNull View rootView) {
        // Any failed lookup breaks out with the id of the missing view.
        int id;
        missingId: {
            id = R.id.authorization;
            // Typed as View because it is only handed to
            // LayoutPlugAuthorizationNotificationsBinding.bind; that nested bind runs before the
            // remaining lookups, so it is invoked even if a later id turns out to be missing.
            View authorization = ViewBindings.findChildViewById(rootView, id);
            if (authorization == null) {
                break missingId;
            }
            LayoutPlugAuthorizationNotificationsBinding binding_authorization = LayoutPlugAuthorizationNotificationsBinding.bind(authorization);

            id = R.id.notification_logged_container;
            FrameLayout notificationLoggedContainer = ViewBindings.findChildViewById(rootView, id);
            if (notificationLoggedContainer == null) {
                break missingId;
            }

            id = R.id.notifications_empty;
            LinearLayout notificationsEmpty = ViewBindings.findChildViewById(rootView, id);
            if (notificationsEmpty == null) {
                break missingId;
            }

            id = R.id.notifications_list;
            RecyclerView notificationsList = ViewBindings.findChildViewById(rootView, id);
            if (notificationsList == null) {
                break missingId;
            }

            id = R.id.shimmer;
            // Same pattern as authorization: the raw view is checked for null, then converted by
            // LayoutNotificationsSkeletonBinding.bind.
            View shimmer = ViewBindings.findChildViewById(rootView, id);
            if (shimmer == null) {
                break missingId;
            }
            LayoutNotificationsSkeletonBinding binding_shimmer = LayoutNotificationsSkeletonBinding.bind(shimmer);

            return new FragmentNotificationsBinding((FrameLayout) rootView, binding_authorization,
                    notificationLoggedContainer, notificationsEmpty, notificationsList,
                    binding_shimmer);
        }
        // Example: if notifications_empty is absent, the authorization binding has already been
        // built and is dropped, and id still equals R.id.notifications_empty.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
