/*
 * Wraps the inflated onboarding-posts layout so that callers reach its root and four child views
 * through typed fields instead of repeated lookups. Both inflate overloads lead into bind. bind
 * locates each required view by id and either builds an instance or throws, so any constructed
 * object holds all four views. The fields are final, so a binding's references never change after
 * bind.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class FragmentPostsOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View createPost;

  @NonNull
  public final ViewPager2 pages;

  @NonNull
  public final MaterialTextView skip;

  @NonNull
  public final TabLayout tabs;

  private FragmentPostsOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull View createPost, @NonNull ViewPager2 pages, @NonNull MaterialTextView skip,
      @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.createPost = createPost;
    this.pages = pages;
    this.skip = skip;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostsOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostsOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and attaching is done separately below. If
    // attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.fragment_posts_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostsOnboardingBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view; its id is reported below.
    int id;
    // Views are checked in a fixed order, so if create_post and tabs were both absent, only
    // create_post is named in the exception.
    missingId: {
      id = R.id.create_post;
      View createPost = ViewBindings.findChildViewById(rootView, id);
      if (createPost == null) {
        break missingId;
      }

      id = R.id.pages;
      ViewPager2 pages = ViewBindings.findChildViewById(rootView, id);
      if (pages == null) {
        break missingId;
      }

      id = R.id.skip;
      MaterialTextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-view message.
      return new FragmentPostsOnboardingBinding((ConstraintLayout) rootView, createPost, pages,
          skip, tabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
