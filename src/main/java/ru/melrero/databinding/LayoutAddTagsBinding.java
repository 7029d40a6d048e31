/*
 * Wraps the view tree of the layout_add_tags layout, a ConstraintLayout root holding a
 * TextInputLayout and a ChipGroup, in one object. inflate builds the tree from the layout resource
 * and passes it to bind. bind finds both children or throws, naming the first one missing.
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

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;

import ru.melrero.R;

/**
 * Declared in layout_add_tags.xml
 */
public final class LayoutAddTagsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout addTagsContainer;

  /**
   * The ChipGroup found under R.id.i_flex_box. Like every field here, bind guarantees it is
   * non-null.
   */
  @NonNull
  public final ChipGroup iFlexBox;

  /**
   * Private. Only bind calls it, after both lookups succeed.
   */
  private LayoutAddTagsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout addTagsContainer, @NonNull ChipGroup iFlexBox) {
    this.rootView = rootView;
    this.addTagsContainer = addTagsContainer;
    this.iFlexBox = iFlexBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout parameters only. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_add_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddTagsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // add_tags_container is checked before i_flex_box, so that id is the one reported when both
    // are absent.
    missingId: {
      id = R.id.add_tags_container;
      TextInputLayout addTagsContainer = ViewBindings.findChildViewById(rootView, id);
      if (addTagsContainer == null) {
        break missingId;
      }

      id = R.id.i_flex_box;
      ChipGroup iFlexBox = ViewBindings.findChildViewById(rootView, id);
      if (iFlexBox == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a ConstraintLayout.
      return new LayoutAddTagsBinding((ConstraintLayout) rootView, addTagsContainer, iFlexBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
