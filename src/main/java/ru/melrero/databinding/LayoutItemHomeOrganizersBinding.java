/*
 * Binds a ConstraintLayout-rooted section layout holding a RecyclerView, a LinearLayout, a
 * MaterialButton and a MaterialTextView. inflate creates the view tree and funnels into bind, so
 * both entry points share the same checks. bind resolves the four children in a fixed order. It
 * either returns a fully populated binding or throws a NullPointerException naming the first
 * absent id.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class LayoutItemHomeOrganizersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listOrganizers;

  @NonNull
  public final LinearLayout shimmer;

  @NonNull
  public final MaterialButton showAll;

  @NonNull
  public final MaterialTextView title;

  private LayoutItemHomeOrganizersBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listOrganizers, @NonNull LinearLayout shimmer,
      @NonNull MaterialButton showAll, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.listOrganizers = listOrganizers;
    this.shimmer = shimmer;
    this.showAll = showAll;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The one-argument overload passes no parent and no attach, so the root gets no layout params
   * from a container.
   */
  @NonNull
  public static LayoutItemHomeOrganizersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemHomeOrganizersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here; any attaching is done by addView below when attachToParent is set.
    View root = inflater.inflate(R.layout.layout_item_home_organizers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemHomeOrganizersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is list_organizers, shimmer, show_all, title. Each typed local receives whatever
    // findChildViewById returns, so a view of the wrong class under a matching id fails with
    // ClassCastException rather than the missing-id error.
    missingId: {
      id = R.id.list_organizers;
      RecyclerView listOrganizers = ViewBindings.findChildViewById(rootView, id);
      if (listOrganizers == null) {
        break missingId;
      }

      id = R.id.shimmer;
      LinearLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.show_all;
      MaterialButton showAll = ViewBindings.findChildViewById(rootView, id);
      if (showAll == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutItemHomeOrganizersBinding((ConstraintLayout) rootView, listOrganizers,
          shimmer, showAll, title);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
