/*
 * Collects the views of the fragment_journal layout into final fields, with a CoordinatorLayout as
 * root. inflate builds the views and hands the root to bind. bind looks up each child by id, wraps
 * the included article image section in its own binding, and calls the private constructor only
 * after all lookups succeed. The root is exposed twice, through getRoot and as the
 * coordinatorLayout field.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class FragmentJournalBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  /**
   * The same object as rootView, since bind casts the root itself rather than finding a child.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Binding for the included section under R.id.image_article rather than a single view.
   */
  @NonNull
  public final LayoutItemJournalArticleImageBinding imageArticle;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final MaterialTextView title;

  /**
   * Private, so instances come only from bind after every lookup has passed.
   */
  private FragmentJournalBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull LayoutItemJournalArticleImageBinding imageArticle, @NonNull RecyclerView list,
      @NonNull ProgressBar progress, @NonNull NestedScrollView scrollView,
      @NonNull MaterialTextView subtitle, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.imageArticle = imageArticle;
    this.list = list;
    this.progress = progress;
    this.scrollView = scrollView;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJournalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and without attaching, so the root gets no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJournalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the root is always what comes back. parent only supplies
    // LayoutParams, and attachToParent decides below whether the root is added.
    View root = inflater.inflate(R.layout.fragment_journal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJournalBinding bind(@NonNull View rootView) {
    int id;
    // Any break inside this labeled block skips the return and lands on the exception after it.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      // No lookup happens here, so id is not updated and there is no missing-id case for this
      // field. A root of another type throws ClassCastException at this cast, before the remaining
      // lookups run.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.image_article;
      // The included section is found as a plain View and then passed to its binding's bind, which
      // resolves the section's own children.
      View imageArticle = ViewBindings.findChildViewById(rootView, id);
      if (imageArticle == null) {
        break missingId;
      }
      LayoutItemJournalArticleImageBinding binding_imageArticle = LayoutItemJournalArticleImageBinding.bind(imageArticle);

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

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.subtitle;
      MaterialTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. subtitle and title are adjacent
      // MaterialTextViews, so swapping them would compile and silently exchange the two
      // references.
      return new FragmentJournalBinding((CoordinatorLayout) rootView, appBar,
          collapsingToolbarLayout, coordinatorLayout, binding_imageArticle, list, progress,
          scrollView, subtitle, title);
    }
    // For example, if app_bar is found but collapsing_toolbar_layout is not, the message names
    // collapsing_toolbar_layout. The root can never appear in the message because it is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
