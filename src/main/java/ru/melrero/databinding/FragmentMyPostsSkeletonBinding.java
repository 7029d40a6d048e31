/*
 * Binds the fragment_my_posts_skeleton layout, whose only view is a ShimmerFrameLayout root, so
 * bind does no child lookup and both getRoot() and shimmer return that same object.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.melrero.R;

public final class FragmentMyPostsSkeletonBinding implements ViewBinding {
    @NonNull
    private final ShimmerFrameLayout rootView;

    /**
     * Same instance as rootView, taken from the single cast in bind.
     */
    @NonNull
    public final ShimmerFrameLayout shimmer;

    private FragmentMyPostsSkeletonBinding(@NonNull ShimmerFrameLayout rootView,
            @NonNull ShimmerFrameLayout shimmer) {
        this.rootView = rootView;
        this.shimmer = shimmer;
    }

    @Override
    @NonNull
    public ShimmerFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyPostsSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyPostsSkeletonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_my_posts_skeleton, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyPostsSkeletonBinding bind(@NonNull View rootView) {
        // Without this check, a null argument would pass the cast below and produce a binding with
        // null fields, since casting null does not throw.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException when the view is not a ShimmerFrameLayout, e.g. when
        // FragmentMyPostsBinding.bind passes a skeleton view of another type.
        ShimmerFrameLayout shimmer = (ShimmerFrameLayout) rootView;

        return new FragmentMyPostsSkeletonBinding((ShimmerFrameLayout) rootView, shimmer);
    }
}
