/*
 * Holds typed, final references to the views of the address selector layout, so callers reach them
 * without repeated lookups. Both inflate overloads end in bind, and bind can also take a root
 * inflated elsewhere. bind resolves five child views by ID in a fixed order and throws as soon as
 * one is absent, naming it. Only when all are found does the private constructor store them, so a
 * built binding never holds a null view.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class FragmentAddressSelectorBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and reachable only through getRoot, which returns it as a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addressSelectorClose;

  @NonNull
  public final RecyclerView addressSelectorList;

  @NonNull
  public final TextInputEditText addressSelectorSearch;

  @NonNull
  public final TextInputLayout addressSelectorSearchContainer;

  @NonNull
  public final MaterialTextView addressSelectorTitle;

  /**
   * Private, so the only way to get an instance is bind, which has already checked each argument.
   */
  private FragmentAddressSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addressSelectorClose, @NonNull RecyclerView addressSelectorList,
      @NonNull TextInputEditText addressSelectorSearch,
      @NonNull TextInputLayout addressSelectorSearchContainer,
      @NonNull MaterialTextView addressSelectorTitle) {
    this.rootView = rootView;
    this.addressSelectorClose = addressSelectorClose;
    this.addressSelectorList = addressSelectorList;
    this.addressSelectorSearch = addressSelectorSearch;
    this.addressSelectorSearchContainer = addressSelectorSearchContainer;
    this.addressSelectorTitle = addressSelectorTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Parent is still passed so the root's layout
    // params are built for that container. Attaching is then done by hand, and attachToParent true
    // with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_address_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAddressSelectorBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.address_selector_close;
      ImageView addressSelectorClose = ViewBindings.findChildViewById(rootView, id);
      if (addressSelectorClose == null) {
        break missingId;
      }

      id = R.id.address_selector_list;
      RecyclerView addressSelectorList = ViewBindings.findChildViewById(rootView, id);
      if (addressSelectorList == null) {
        break missingId;
      }

      id = R.id.address_selector_search;
      TextInputEditText addressSelectorSearch = ViewBindings.findChildViewById(rootView, id);
      if (addressSelectorSearch == null) {
        break missingId;
      }

      id = R.id.address_selector_search_container;
      TextInputLayout addressSelectorSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressSelectorSearchContainer == null) {
        break missingId;
      }

      id = R.id.address_selector_title;
      MaterialTextView addressSelectorTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressSelectorTitle == null) {
        break missingId;
      }

      return new FragmentAddressSelectorBinding((ConstraintLayout) rootView, addressSelectorClose,
          addressSelectorList, addressSelectorSearch, addressSelectorSearchContainer,
          addressSelectorTitle);
    }
    // Only the first absent view is reported. If address_selector_list is missing, id still holds
    // R.id.address_selector_list at the break, the later three lookups never run, and the message
    // ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
