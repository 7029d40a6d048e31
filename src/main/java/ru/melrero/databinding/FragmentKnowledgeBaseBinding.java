/*
 * Gives typed access to the knowledge-base screen's nine named views under a ConstraintLayout
 * root: three RecyclerViews, a TabLayout with a plain line view, a search field with its
 * TextInputLayout, a LinearLayout and a ProgressBar. The single-argument inflate forwards to the
 * three-argument one, which inflates and then calls bind; bind can also wrap a root inflated
 * elsewhere. bind resolves the children in a fixed order and stops at the first one missing, so
 * either an object with all fields set comes back or a NullPointerException naming that view's id
 * is thrown.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.melrero.R;

public final class FragmentKnowledgeBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView categories;

  @NonNull
  public final RecyclerView categoryTabs;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextInputEditText search;

  @NonNull
  public final TextInputLayout searchContainer;

  @NonNull
  public final RecyclerView searchResults;

  @NonNull
  public final TabLayout tabs;

  /**
   * Typed only as View, so a view of any kind with the tabs_line id satisfies bind.
   */
  @NonNull
  public final View tabsLine;

  private FragmentKnowledgeBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView categories, @NonNull RecyclerView categoryTabs,
      @NonNull LinearLayout container, @NonNull ProgressBar progress,
      @NonNull TextInputEditText search, @NonNull TextInputLayout searchContainer,
      @NonNull RecyclerView searchResults, @NonNull TabLayout tabs, @NonNull View tabsLine) {
    this.rootView = rootView;
    this.categories = categories;
    this.categoryTabs = categoryTabs;
    this.container = container;
    this.progress = progress;
    this.search = search;
    this.searchContainer = searchContainer;
    this.searchResults = searchResults;
    this.tabs = tabs;
    this.tabsLine = tabsLine;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentKnowledgeBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentKnowledgeBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the inflater returns the layout root itself rather than
    // the parent; the root is then added explicitly when attachToParent is set.
    View root = inflater.inflate(R.layout.fragment_knowledge_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentKnowledgeBaseBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below; the first null breaks out of this labeled block with id
    // still holding that view's id, so later views are never searched and only one missing id is
    // reported even if several are absent.
    missingId: {
      id = R.id.categories;
      RecyclerView categories = ViewBindings.findChildViewById(rootView, id);
      if (categories == null) {
        break missingId;
      }

      id = R.id.category_tabs;
      RecyclerView categoryTabs = ViewBindings.findChildViewById(rootView, id);
      if (categoryTabs == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.search;
      TextInputEditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_container;
      TextInputLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.search_results;
      RecyclerView searchResults = ViewBindings.findChildViewById(rootView, id);
      if (searchResults == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tabs_line;
      View tabsLine = ViewBindings.findChildViewById(rootView, id);
      if (tabsLine == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a root of another type handed to
      // bind fails here with ClassCastException.
      return new FragmentKnowledgeBaseBinding((ConstraintLayout) rootView, categories, categoryTabs,
          container, progress, search, searchContainer, searchResults, tabs, tabsLine);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
