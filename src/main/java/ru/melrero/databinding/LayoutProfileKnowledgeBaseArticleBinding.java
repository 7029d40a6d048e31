/*
 * Binds the knowledge base article layout: a LinearLayout root with a MaterialTextView for the
 * like count and an ImageView for sharing. `inflate` creates the tree from the layout resource and
 * always finishes through `bind`. `bind` resolves both children by id, first the like count and
 * then the share icon. It returns a wrapper only when both exist; otherwise it throws an exception
 * carrying the resource name of the first id that failed. The fields are final, so each binding
 * keeps the views found when it was created.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class LayoutProfileKnowledgeBaseArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds only the reference; this class never sets the count text.
   */
  @NonNull
  public final MaterialTextView profileKnowledgeBaseLikeCount;

  @NonNull
  public final ImageView profileKnowledgeBaseShare;

  private LayoutProfileKnowledgeBaseArticleBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView profileKnowledgeBaseLikeCount,
      @NonNull ImageView profileKnowledgeBaseShare) {
    this.rootView = rootView;
    this.profileKnowledgeBaseLikeCount = profileKnowledgeBaseLikeCount;
    this.profileKnowledgeBaseShare = profileKnowledgeBaseShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileKnowledgeBaseArticleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent: no layout parameters come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileKnowledgeBaseArticleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout parameters; adding the view is decided by `attachToParent`
    // below.
    View root = inflater.inflate(R.layout.layout_profile_knowledge_base_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileKnowledgeBaseArticleBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.profile_knowledge_base_like_count;
      // If the like count is missing, the share lookup never runs and this id is the one reported.
      MaterialTextView profileKnowledgeBaseLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (profileKnowledgeBaseLikeCount == null) {
        break missingId;
      }

      id = R.id.profile_knowledge_base_share;
      // The generic result is cast to ImageView by the assignment. A view with this id but of
      // another class throws ClassCastException instead of the missing-view error.
      ImageView profileKnowledgeBaseShare = ViewBindings.findChildViewById(rootView, id);
      if (profileKnowledgeBaseShare == null) {
        break missingId;
      }

      return new LayoutProfileKnowledgeBaseArticleBinding((LinearLayout) rootView,
          profileKnowledgeBaseLikeCount, profileKnowledgeBaseShare);
    }
    // `id` still holds the last id assigned before the break, which is the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
