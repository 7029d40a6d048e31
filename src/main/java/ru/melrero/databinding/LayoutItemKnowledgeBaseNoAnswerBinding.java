/*
 * Gives typed access to an inflated no answer row, which has only its LinearLayout root. The
 * inflate overloads inflate and optionally attach the root, and bind wraps it without any child
 * lookup.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.melrero.R;

/**
 * The "no answer found" row. It has no id-bound views; the root takes the click.
 */
public final class LayoutItemKnowledgeBaseNoAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutItemKnowledgeBaseNoAnswerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemKnowledgeBaseNoAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemKnowledgeBaseNoAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout params, but the view is added only by the addView below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_knowledge_base_no_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemKnowledgeBaseNoAnswerBinding bind(@NonNull View rootView) {
    // With no child views to look up, this explicit check is the only failure bind has besides the
    // cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutItemKnowledgeBaseNoAnswerBinding((LinearLayout) rootView);
  }
}
