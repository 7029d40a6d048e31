/*
 * Binds the knowledge base title layout, a LinearLayout root with one MaterialTextView named
 * title. Inflating passes the root straight to bind. bind returns a binding only if the title
 * child is found, and otherwise throws a NullPointerException with that ID's resource name.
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

public final class LayoutItemKnowledgeBaseTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView title;

  private LayoutItemKnowledgeBaseTitleBinding(@NonNull LinearLayout rootView,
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
  public static LayoutItemKnowledgeBaseTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemKnowledgeBaseTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; passing false keeps the return value as this
    // layout's root, and the optional addView attaches it afterwards.
    View root = inflater.inflate(R.layout.layout_item_knowledge_base_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemKnowledgeBaseTitleBinding bind(@NonNull View rootView) {
    int id = R.id.title;
    MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
    if (title == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the bound view to be a LinearLayout, as this layout's root is; binding any
    // other view type throws ClassCastException.
    return new LayoutItemKnowledgeBaseTitleBinding((LinearLayout) rootView, title);
  }
}
