/*
 * Binds the posts screen to typed fields: a ConstraintLayout root with an app bar, toolbar, motion
 * layout, swipe-refresh container and list. Two children, onboarding and skeleton, are included
 * layouts, and bind wraps each found view in its own binding, exposing those nested bindings
 * instead of raw views. inflate builds the tree unattached, optionally attaches it, and calls
 * bind, which stops at the first missing child.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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

public final class FragmentPostsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addPost;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialTextView createPost;

  @NonNull
  public final MotionLayout motionLayout;

  /**
   * Holds a nested binding rather than a view, built by passing the child with ID onboarding to
   * that binding's bind.
   */
  @NonNull
  public final FragmentPostsOnboardingBinding onboarding;

  @NonNull
  public final SwipeRefreshLayout posts;

  @NonNull
  public final RecyclerView postsList;

  /**
   * Nested binding built the same way from the child with ID skeleton.
   */
  @NonNull
  public final FragmentPostsSkeletonBinding skeleton;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentPostsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addPost,
      @NonNull AppBarLayout appBar, @NonNull MaterialTextView createPost,
      @NonNull MotionLayout motionLayout, @NonNull FragmentPostsOnboardingBinding onboarding,
      @NonNull SwipeRefreshLayout posts, @NonNull RecyclerView postsList,
      @NonNull FragmentPostsSkeletonBinding skeleton, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.addPost = addPost;
    this.appBar = appBar;
    this.createPost = createPost;
    this.motionLayout = motionLayout;
    this.onboarding = onboarding;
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
  public static FragmentPostsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent only supplies layout params, and attaching
    // is done explicitly below.
    View root = inflater.inflate(R.layout.fragment_posts, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostsBinding bind(@NonNull View rootView) {
    // The first missing child view aborts the block and is reported by its ID below.
    int id;
    missingId: {
      // id is set before every lookup so the code after the block can name whichever child was
      // missing.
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

      id = R.id.motion_layout;
      MotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }

      id = R.id.onboarding;
      // The included layout's root is looked up as a plain View, because its content is checked by
      // its own binding rather than here.
      View onboarding = ViewBindings.findChildViewById(rootView, id);
      if (onboarding == null) {
        break missingId;
      }
      // The nested bind runs right after its lookup and before the later ones, so a failure raised
      // inside it comes before the checks for posts, posts_list, skeleton and toolbar.
      FragmentPostsOnboardingBinding binding_onboarding = FragmentPostsOnboardingBinding.bind(onboarding);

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
      View skeleton = ViewBindings.findChildViewById(rootView, id);
      if (skeleton == null) {
        break missingId;
      }
      // Same ordering as for onboarding, so anything thrown here comes before the toolbar lookup.
      FragmentPostsSkeletonBinding binding_skeleton = FragmentPostsSkeletonBinding.bind(skeleton);

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all nine lookups and both nested binds succeed; the cast requires a
      // ConstraintLayout root.
      return new FragmentPostsBinding((ConstraintLayout) rootView, addPost, appBar, createPost,
          motionLayout, binding_onboarding, posts, postsList, binding_skeleton, toolbar);
    }
    // Example: without a toolbar, id is R.id.toolbar at the break, so the message ends with that
    // view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
