/*
 * Gives typed access to the knowledge-base section screen: a sections RecyclerView and a nested
 * binding for the shimmer placeholder view. bind finds both children under the ConstraintLayout
 * root, wraps the placeholder view with LayoutKnowledgeBaseSectionSkeletonBinding.bind, and only
 * then builds the object; a missing child ends in a NullPointerException naming its id.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrero.R;

public final class FragmentKnowledgeBaseSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView sections;

  /**
   * Holds a binding object, not a view; the placeholder's own children are reached through it.
   */
  @NonNull
  public final LayoutKnowledgeBaseSectionSkeletonBinding shimmer;

  private FragmentKnowledgeBaseSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView sections, @NonNull LayoutKnowledgeBaseSectionSkeletonBinding shimmer) {
    this.rootView = rootView;
    this.sections = sections;
    this.shimmer = shimmer;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentKnowledgeBaseSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentKnowledgeBaseSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_knowledge_base_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentKnowledgeBaseSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sections;
      RecyclerView sections = ViewBindings.findChildViewById(rootView, id);
      if (sections == null) {
        break missingId;
      }

      id = R.id.shimmer;
      // Looked up as a plain View because only its id is checked here; its inner views are
      // resolved by the nested bind on the next step, after this null check, so that bind never
      // receives null.
      View shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }
      LayoutKnowledgeBaseSectionSkeletonBinding binding_shimmer = LayoutKnowledgeBaseSectionSkeletonBinding.bind(shimmer);

      return new FragmentKnowledgeBaseSectionBinding((ConstraintLayout) rootView, sections,
          binding_shimmer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
