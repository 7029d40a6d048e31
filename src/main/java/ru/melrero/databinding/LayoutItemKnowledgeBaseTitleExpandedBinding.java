/*
 * Binds the expanded knowledge base title layout to a typed field. Its shape matches the plain
 * title binding, a LinearLayout root with one MaterialTextView named title, but it inflates a
 * different layout resource. inflate hands the new root to bind, and bind fails with a
 * NullPointerException naming the ID when title is missing.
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

public final class LayoutItemKnowledgeBaseTitleExpandedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView title;

  private LayoutItemKnowledgeBaseTitleExpandedBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemKnowledgeBaseTitleExpandedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemKnowledgeBaseTitleExpandedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so that inflate returns this layout's root and not the
    // parent. When attachToParent is set, the root is added to parent by hand, so parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.layout_item_knowledge_base_title_expanded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemKnowledgeBaseTitleExpandedBinding bind(@NonNull View rootView) {
    int id = R.id.title;
    MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
    if (title == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The title view is known to be non-null here. The cast needs the root to be a LinearLayout,
    // or it throws ClassCastException.
    return new LayoutItemKnowledgeBaseTitleExpandedBinding((LinearLayout) rootView, title);
  }
}
