/*
 * Wraps the inflated knowledge base section info layout, a ConstraintLayout root holding four
 * MaterialTextView children, so callers reach those views through typed fields instead of repeated
 * lookups. Both inflate overloads create the view tree and pass its root to bind. bind resolves
 * every child by ID and builds the binding only once all four are found. A missing child ends in a
 * NullPointerException naming that ID.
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

import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class LayoutItemKnowledgeBaseSectionInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView delails;

  @NonNull
  public final MaterialTextView lastUpdate;

  @NonNull
  public final MaterialTextView sectionTitle;

  @NonNull
  public final MaterialTextView title;

  /**
   * Private, so bind is the only way to build an instance, and it passes only views it has already
   * checked for null.
   */
  private LayoutItemKnowledgeBaseSectionInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView delails, @NonNull MaterialTextView lastUpdate,
      @NonNull MaterialTextView sectionTitle, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.delails = delails;
    this.lastUpdate = lastUpdate;
    this.sectionTitle = sectionTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemKnowledgeBaseSectionInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no parent LayoutParams until the caller
    // adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemKnowledgeBaseSectionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, because inflating with attachToRoot true would return
    // the parent rather than this layout's root. The parent still turns the root's layout
    // attributes into LayoutParams. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.layout_item_knowledge_base_section_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemKnowledgeBaseSectionInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the ID that failed. For
      // example, if delails is found but last_update is not, the message names last_update, and
      // section_title and title are never looked up.
      id = R.id.delails;
      MaterialTextView delails = ViewBindings.findChildViewById(rootView, id);
      if (delails == null) {
        break missingId;
      }

      id = R.id.last_update;
      MaterialTextView lastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdate == null) {
        break missingId;
      }

      id = R.id.section_title;
      MaterialTextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the bound view is this layout's ConstraintLayout root; any other view
      // type throws ClassCastException.
      return new LayoutItemKnowledgeBaseSectionInfoBinding((ConstraintLayout) rootView, delails,
          lastUpdate, sectionTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
