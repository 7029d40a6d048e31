/*
 * Binds a trophy group item: a ConstraintLayout holding a counter text, a title text and a
 * RecyclerView for the trophies. Inflate creates the views and delegates to bind. Bind resolves
 * the three children by id in order and builds the instance only when all are present. Otherwise
 * it throws an exception naming the first missing id.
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

import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class LayoutItemTrophyWrapperBinding implements ViewBinding {
  /**
   * Private; getRoot returns it as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView itemTrophyWrapperCounter;

  @NonNull
  public final MaterialTextView itemTrophyWrapperTitle;

  /**
   * Only the view is bound here. Its adapter and layout manager must be set by whoever uses this
   * binding.
   */
  @NonNull
  public final RecyclerView itemTrophyWrapperTrophies;

  private LayoutItemTrophyWrapperBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView itemTrophyWrapperCounter,
      @NonNull MaterialTextView itemTrophyWrapperTitle,
      @NonNull RecyclerView itemTrophyWrapperTrophies) {
    this.rootView = rootView;
    this.itemTrophyWrapperCounter = itemTrophyWrapperCounter;
    this.itemTrophyWrapperTitle = itemTrophyWrapperTitle;
    this.itemTrophyWrapperTrophies = itemTrophyWrapperTrophies;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemTrophyWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemTrophyWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the group root. Any parent supplies layout params
    // only.
    View root = inflater.inflate(R.layout.layout_item_trophy_wrapper, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemTrophyWrapperBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run counter, title, then list. id always holds the step in progress, so a break
    // reports the right view.
    missingId: {
      id = R.id.item_trophy_wrapper_counter;
      MaterialTextView itemTrophyWrapperCounter = ViewBindings.findChildViewById(rootView, id);
      if (itemTrophyWrapperCounter == null) {
        break missingId;
      }

      id = R.id.item_trophy_wrapper_title;
      MaterialTextView itemTrophyWrapperTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTrophyWrapperTitle == null) {
        break missingId;
      }

      id = R.id.item_trophy_wrapper_trophies;
      RecyclerView itemTrophyWrapperTrophies = ViewBindings.findChildViewById(rootView, id);
      if (itemTrophyWrapperTrophies == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutItemTrophyWrapperBinding((ConstraintLayout) rootView,
          itemTrophyWrapperCounter, itemTrophyWrapperTitle, itemTrophyWrapperTrophies);
    }
    // Turns the failed id into its resource name, for example the list's entry when only the
    // RecyclerView is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
