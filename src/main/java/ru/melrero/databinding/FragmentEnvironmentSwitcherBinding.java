/*
 * Links a layout whose root is a NestedScrollView to typed references for six child views: two
 * buttons, a text field with its container, a checkbox and a RecyclerView. inflate builds the tree
 * from the layout and delegates to bind; bind can also be called on an existing tree. bind checks
 * the ids one at a time in declaration order and throws at the first missing one, so a returned
 * object never holds a null field. The private constructor only stores the references bind found.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.melrero.R;

public final class FragmentEnvironmentSwitcherBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton applyToken;

  @NonNull
  public final TextInputEditText authToken;

  @NonNull
  public final TextInputLayout authTokenContainer;

  @NonNull
  public final MaterialCheckBox environmentSwitcherCleartextMode;

  @NonNull
  public final RecyclerView environmentSwitcherSelector;

  @NonNull
  public final MaterialButton writeLogs;

  /**
   * Called only from bind once all six views have been found.
   */
  private FragmentEnvironmentSwitcherBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton applyToken, @NonNull TextInputEditText authToken,
      @NonNull TextInputLayout authTokenContainer,
      @NonNull MaterialCheckBox environmentSwitcherCleartextMode,
      @NonNull RecyclerView environmentSwitcherSelector, @NonNull MaterialButton writeLogs) {
    this.rootView = rootView;
    this.applyToken = applyToken;
    this.authToken = authToken;
    this.authTokenContainer = authTokenContainer;
    this.environmentSwitcherCleartextMode = environmentSwitcherCleartextMode;
    this.environmentSwitcherSelector = environmentSwitcherSelector;
    this.writeLogs = writeLogs;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the view passed to bind, typed as NestedScrollView. Callers use it to reach the tree
    // when inflate did not attach it.
    return rootView;
  }

  @NonNull
  public static FragmentEnvironmentSwitcherBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root comes back detached and without a container's
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnvironmentSwitcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. Attaching, when asked, happens through the
    // explicit addView below.
    View root = inflater.inflate(R.layout.fragment_environment_switcher, parent, false);
    // A true attachToParent with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnvironmentSwitcherBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.apply_token;
      MaterialButton applyToken = ViewBindings.findChildViewById(rootView, id);
      if (applyToken == null) {
        break missingId;
      }

      id = R.id.auth_token;
      TextInputEditText authToken = ViewBindings.findChildViewById(rootView, id);
      if (authToken == null) {
        break missingId;
      }

      id = R.id.auth_token_container;
      TextInputLayout authTokenContainer = ViewBindings.findChildViewById(rootView, id);
      if (authTokenContainer == null) {
        break missingId;
      }

      id = R.id.environment_switcher_cleartext_mode;
      MaterialCheckBox environmentSwitcherCleartextMode = ViewBindings.findChildViewById(rootView, id);
      if (environmentSwitcherCleartextMode == null) {
        break missingId;
      }

      id = R.id.environment_switcher_selector;
      RecyclerView environmentSwitcherSelector = ViewBindings.findChildViewById(rootView, id);
      if (environmentSwitcherSelector == null) {
        break missingId;
      }

      id = R.id.write_logs;
      MaterialButton writeLogs = ViewBindings.findChildViewById(rootView, id);
      if (writeLogs == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a NestedScrollView.
      return new FragmentEnvironmentSwitcherBinding((NestedScrollView) rootView, applyToken,
          authToken, authTokenContainer, environmentSwitcherCleartextMode,
          environmentSwitcherSelector, writeLogs);
    }
    // The id reaching this line is the one whose lookup returned null, and it is turned into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
