/*
 * Gives typed access to the article screen's views: a ConstraintLayout root, the article
 * RecyclerView and a ProgressBar. Both inflate methods end in bind, which looks up each child by
 * id and builds the object only when every one is found, so the public fields are non-null
 * afterwards.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrero.R;

public final class FragmentKnowledgeBaseArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView article;

  @NonNull
  public final ProgressBar progress;

  private FragmentKnowledgeBaseArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView article, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.article = article;
    this.progress = progress;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentKnowledgeBaseArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentKnowledgeBaseArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is added to it by the next step only
    // when attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_knowledge_base_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentKnowledgeBaseArticleBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id on the first missing view,
    // e.g. R.id.progress when article exists but progress does not.
    missingId: {
      id = R.id.article;
      RecyclerView article = ViewBindings.findChildViewById(rootView, id);
      if (article == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new FragmentKnowledgeBaseArticleBinding((ConstraintLayout) rootView, article, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
