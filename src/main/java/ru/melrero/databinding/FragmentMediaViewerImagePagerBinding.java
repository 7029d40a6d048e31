/*
 * Binds the fragment_media_viewer_image_pager layout, a FrameLayout root holding a ViewPager2 and
 * a download button. Both inflate overloads build the tree and call bind. bind requires both
 * children and throws a NullPointerException naming the first one it cannot find. Nothing here
 * sets the pager's adapter or the button's click handling.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

import ru.melrero.R;

public final class FragmentMediaViewerImagePagerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Pages come from whatever adapter the caller installs on this pager.
     */
    @NonNull
    public final ViewPager2 mediaViewerImagePager;

    @NonNull
    public final MaterialButton mediaViewerImagePagerDownload;

    private FragmentMediaViewerImagePagerBinding(@NonNull FrameLayout rootView,
            @NonNull ViewPager2 mediaViewerImagePager,
            @NonNull MaterialButton mediaViewerImagePagerDownload) {
        this.rootView = rootView;
        this.mediaViewerImagePager = mediaViewerImagePager;
        this.mediaViewerImagePagerDownload = mediaViewerImagePagerDownload;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMediaViewerImagePagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMediaViewerImagePagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; the addView below does so only when attachToParent is true,
        // which requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_media_viewer_image_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMediaViewerImagePagerBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id left in "id".
        int id;
        // The pager is looked up before the download button, so if both are absent the message
        // names media_viewer_image_pager.
        missingId: {
            id = R.id.media_viewer_image_pager;
            ViewPager2 mediaViewerImagePager = ViewBindings.findChildViewById(rootView, id);
            if (mediaViewerImagePager == null) {
                break missingId;
            }

            id = R.id.media_viewer_image_pager_download;
            MaterialButton mediaViewerImagePagerDownload = ViewBindings.findChildViewById(rootView, id);
            if (mediaViewerImagePagerDownload == null) {
                break missingId;
            }

            // The root must be a FrameLayout for this cast to succeed.
            return new FragmentMediaViewerImagePagerBinding((FrameLayout) rootView,
                    mediaViewerImagePager, mediaViewerImagePagerDownload);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
