/*
 * Binds the fragment_multiple_events layout, whose FrameLayout root holds a RecyclerView and a
 * ProgressBar. Inflation feeds straight into bind, which resolves list first and progress second
 * and builds the object only when both exist; otherwise it throws a NullPointerException carrying
 * the missing view's resource name.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrero.R;

public final class FragmentMultipleEventsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final ProgressBar progress;

    private FragmentMultipleEventsBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView list, @NonNull ProgressBar progress) {
        this.rootView = rootView;
        this.list = list;
        this.progress = progress;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut that inflates with no parent and no attachment, leaving the caller to place
     * getRoot() into a hierarchy.
     */
    @NonNull
    public static FragmentMultipleEventsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMultipleEventsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_multiple_events, parent, false);
        // Attaching after inflation rather than through the inflater keeps the result as the
        // inflated root itself, which bind then expects to be a FrameLayout rather than the
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMultipleEventsBinding bind(@NonNull View rootView) {
        // Any failed lookup breaks out with the id of the missing view.
        int id;
        missingId: {
            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            // The FrameLayout cast matches the layout's root; a view of another type passed to
            // bind ends in ClassCastException here, after both lookups have passed.
            return new FragmentMultipleEventsBinding((FrameLayout) rootView, list, progress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
