/*
 * Binds the knowledge base text layout, a LinearLayout root with one MaterialTextView, to a typed
 * field. Both inflate overloads lead to bind. bind looks up the single text child by ID and throws
 * a NullPointerException naming the ID if it is absent.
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

public final class LayoutItemKnowledgeBaseTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView text;

  private LayoutItemKnowledgeBaseTextBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemKnowledgeBaseTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemKnowledgeBaseTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root rather than the parent. The
    // addView call below does the attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_knowledge_base_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemKnowledgeBaseTextBinding bind(@NonNull View rootView) {
    int id = R.id.text;
    MaterialTextView text = ViewBindings.findChildViewById(rootView, id);
    if (text == null) {
      // The numeric ID is turned into its full resource name so the exception message shows a
      // readable identifier instead of an integer.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new LayoutItemKnowledgeBaseTextBinding((LinearLayout) rootView, text);
  }
}
