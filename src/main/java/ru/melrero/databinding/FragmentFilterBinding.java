/*
 * Gives typed access to the filter layout, a FrameLayout root that holds a list, a progress
 * indicator and a submit button. inflate builds the tree and passes it to bind, which looks up
 * each view by id in a set order and builds the object only when all are present; otherwise it
 * throws, naming the first id it could not find.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import ru.melrero.R;
import ru.melrero.core.custom.MaterialLoaderButton;

@SuppressWarnings("unused")
public final class FragmentFilterBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView filterList;

    @NonNull
    public final CircularProgressIndicator filterProgress;

    /**
     * Typed as the project's MaterialLoaderButton, so the view under filter_submit must be of that
     * class or a subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final MaterialLoaderButton filterSubmit;

    private FragmentFilterBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView filterList, @NonNull CircularProgressIndicator filterProgress,
            @NonNull MaterialLoaderButton filterSubmit) {
        this.rootView = rootView;
        this.filterList = filterList;
        this.filterProgress = filterProgress;
        this.filterSubmit = filterSubmit;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true. Otherwise it is only used by the
     * inflater to build fitting LayoutParams.
     */
    @NonNull
    public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFilterBinding bind(@NonNull View rootView) {
        // Keeps the id being looked up so the error can name the missing view.
        int id;
        // Left early only by a break on a null lookup. For example, if filter_progress is missing,
        // id equals R.id.filter_progress at the break, and the message names that entry.
        missingId: {
            id = R.id.filter_list;
            RecyclerView filterList = ViewBindings.findChildViewById(rootView, id);
            if (filterList == null) {
                break missingId;
            }

            id = R.id.filter_progress;
            CircularProgressIndicator filterProgress = ViewBindings.findChildViewById(rootView, id);
            if (filterProgress == null) {
                break missingId;
            }

            id = R.id.filter_submit;
            MaterialLoaderButton filterSubmit = ViewBindings.findChildViewById(rootView, id);
            if (filterSubmit == null) {
                break missingId;
            }

            // rootView must be a FrameLayout, and this cast is checked only after all three views
            // were found.
            return new FragmentFilterBinding((FrameLayout) rootView, filterList, filterProgress,
                    filterSubmit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
