/*
 * Holds typed references to the views of the fragment_media_viewer_list layout: a LinearLayout
 * root, a RecyclerView and a MaterialTextView. Both inflate overloads inflate the layout and pass
 * the root to bind, which looks up each child by id in a fixed order and only then calls the
 * private constructor. So every instance has all fields set, and a missing child makes bind throw
 * a NullPointerException naming that id instead of returning a partial binding.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class FragmentMediaViewerListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView mediaViewerList;

    @NonNull
    public final MaterialTextView mediaViewerListCount;

    /**
     * Private, so instances come only from bind, after every lookup has succeeded.
     */
    private FragmentMediaViewerListBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView mediaViewerList,
            @NonNull MaterialTextView mediaViewerListCount) {
        this.rootView = rootView;
        this.mediaViewerList = mediaViewerList;
        this.mediaViewerListCount = mediaViewerListCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static FragmentMediaViewerListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMediaViewerListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false here and attaching happens below, so parent is used only
        // to build the root's layout params.
        View root = inflater.inflate(R.layout.fragment_media_viewer_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMediaViewerListBinding bind(@NonNull View rootView) {
        // Any failed lookup breaks out with the id of the missing view.
        int id;
        missingId: {
            id = R.id.media_viewer_list;
            RecyclerView mediaViewerList = ViewBindings.findChildViewById(rootView, id);
            if (mediaViewerList == null) {
                break missingId;
            }

            id = R.id.media_viewer_list_count;
            MaterialTextView mediaViewerListCount = ViewBindings.findChildViewById(rootView, id);
            if (mediaViewerListCount == null) {
                break missingId;
            }

            // The cast throws ClassCastException if bind is given a root that is not a
            // LinearLayout, even when both children were found.
            return new FragmentMediaViewerListBinding((LinearLayout) rootView, mediaViewerList,
                    mediaViewerListCount);
        }
        // Example: if the RecyclerView lookup fails, id still holds R.id.media_viewer_list, the
        // count view is never looked up, and the reported name has the form
        // package:id/media_viewer_list.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
