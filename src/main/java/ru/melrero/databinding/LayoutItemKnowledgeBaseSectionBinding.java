/*
 * Gives typed access to an inflated knowledge base section row: the ConstraintLayout root, the
 * article count text, the logo image and the title text. Both inflate overloads feed the new root
 * to bind, and bind alone calls the private constructor, so a binding exists only once all three
 * views were found.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

/**
 * A knowledge base section row: logo, title and number of articles.
 */
public final class LayoutItemKnowledgeBaseSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView articleCount;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final MaterialTextView title;

  private LayoutItemKnowledgeBaseSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView articleCount, @NonNull ImageView logo,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.articleCount = articleCount;
    this.logo = logo;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemKnowledgeBaseSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemKnowledgeBaseSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the inflated root the parent's layout params; the explicit addView
    // below then attaches it only when attachToParent is set.
    View root = inflater.inflate(R.layout.layout_item_knowledge_base_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemKnowledgeBaseSectionBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in the order article_count, logo, title and stop at the first miss;
    // with logo and title both absent, for example, the message names logo.
    missingId: {
      id = R.id.article_count;
      MaterialTextView articleCount = ViewBindings.findChildViewById(rootView, id);
      if (articleCount == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new LayoutItemKnowledgeBaseSectionBinding((ConstraintLayout) rootView, articleCount,
          logo, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
