/*
 * Gives typed access to the nine child views of the fragment_my_posts layout under its
 * ConstraintLayout root, one of which, skeleton, is wrapped in a FragmentMyPostsSkeletonBinding.
 * Both inflate paths end in bind, which resolves the ids in field order and binds the skeleton as
 * soon as it is found. It calls the constructor only after toolbar, the last lookup, succeeds. The
 * first absent id ends the search with a NullPointerException naming it.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class FragmentMyPostsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView addPost;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final MaterialTextView createPost;

    @NonNull
    public final TextView emptyPosts;

    @NonNull
    public final MotionLayout motionLayout;

    /**
     * A SwipeRefreshLayout, not a list; the RecyclerView is postsList.
     */
    @NonNull
    public final SwipeRefreshLayout posts;

    @NonNull
    public final RecyclerView postsList;

    /**
     * Nested binding over the included skeleton view; its ShimmerFrameLayout root is
     * skeleton.getRoot(), the same object as skeleton.shimmer.
     */
    @NonNull
    public final FragmentMyPostsSkeletonBinding skeleton;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Takes the views in the same order bind finds them; bind is the only caller, since the
     * constructor is private.
     */
    private FragmentMyPostsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addPost,
            @NonNull AppBarLayout appBar, @NonNull MaterialTextView createPost,
            @NonNull TextView emptyPosts, @NonNull MotionLayout motionLayout,
            @NonNull SwipeRefreshLayout posts, @NonNull RecyclerView postsList,
            @NonNull FragmentMyPostsSkeletonBinding skeleton, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.addPost = addPost;
        this.appBar = appBar;
        this.createPost = createPost;
        this.emptyPosts = emptyPosts;
        this.motionLayout = motionLayout;
        this.posts = posts;
        this.postsList = postsList;
        this.skeleton = skeleton;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyPostsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, the root is added as the last child of parent after inflation, and
     * the binding still wraps the root, not the parent.
     */
    @NonNull
    public static FragmentMyPostsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_my_posts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyPostsBinding bind(@NonNull View rootView) {
        // Any failed lookup breaks out with the id of the missing view.
        int id;
        missingId: {
            id = R.id.add_post;
            ImageView addPost = ViewBindings.findChildViewById(rootView, id);
            if (addPost == null) {
                break missingId;
            }

            id = R.id.app_bar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.create_post;
            MaterialTextView createPost = ViewBindings.findChildViewById(rootView, id);
            if (createPost == null) {
                break missingId;
            }

            id = R.id.empty_posts;
            TextView emptyPosts = ViewBindings.findChildViewById(rootView, id);
            if (emptyPosts == null) {
                break missingId;
            }

            id = R.id.motion_layout;
            MotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
            if (motionLayout == null) {
                break missingId;
            }

            id = R.id.posts;
            SwipeRefreshLayout posts = ViewBindings.findChildViewById(rootView, id);
            if (posts == null) {
                break missingId;
            }

            id = R.id.posts_list;
            RecyclerView postsList = ViewBindings.findChildViewById(rootView, id);
            if (postsList == null) {
                break missingId;
            }

            id = R.id.skeleton;
            // Found as a plain View and converted by FragmentMyPostsSkeletonBinding.bind, which
            // casts it to ShimmerFrameLayout, so a skeleton of any other type fails there with
            // ClassCastException.
            View skeleton = ViewBindings.findChildViewById(rootView, id);
            if (skeleton == null) {
                break missingId;
            }
            FragmentMyPostsSkeletonBinding binding_skeleton = FragmentMyPostsSkeletonBinding.bind(skeleton);

            // Looked up after the skeleton is bound, so a skeleton of the wrong type is reported
            // before a missing toolbar is.
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new FragmentMyPostsBinding((ConstraintLayout) rootView, addPost, appBar,
                    createPost, emptyPosts, motionLayout, posts, postsList, binding_skeleton,
                    toolbar);
        }
        // Example: if only posts_list is absent, seven lookups ran, id still equals
        // R.id.posts_list, and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
