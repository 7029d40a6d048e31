/*
 * Gives typed access to an inflated article title row: the LinearLayout root, the title text and
 * the last update text. Both inflate overloads hand the new root to bind, which builds the binding
 * only after finding both text views.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

/**
 * Title of a knowledge base article with the date of its last update.
 */
public final class LayoutItemKnowledgeBaseArticleTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView lastUpdate;

  @NonNull
  public final MaterialTextView title;

  private LayoutItemKnowledgeBaseArticleTitleBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView lastUpdate, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.lastUpdate = lastUpdate;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemKnowledgeBaseArticleTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemKnowledgeBaseArticleTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the inflater never attaches; the addView below does it
    // instead, and bind still gets the same root view afterwards.
    View root = inflater.inflate(R.layout.layout_item_knowledge_base_article_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemKnowledgeBaseArticleTitleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, last_update first, so if both views are absent the exception names
    // last_update; id always holds the id of the last lookup tried.
    missingId: {
      id = R.id.last_update;
      MaterialTextView lastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdate == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutItemKnowledgeBaseArticleTitleBinding((LinearLayout) rootView, lastUpdate,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
