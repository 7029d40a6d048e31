/*
 * Binds the fragment_crm_functions layout, whose root is a ConstraintLayout, to two
 * MaterialTextViews and a RecyclerView. Both inflate methods funnel into bind, which looks the
 * three views up in a fixed order. It builds the binding only when all three are present and
 * otherwise throws NullPointerException naming the first absent ID.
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

public final class FragmentCrmFunctionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView crmFunctionsCounter;

  @NonNull
  public final MaterialTextView crmFunctionsFunc;

  @NonNull
  public final RecyclerView crmFunctionsList;

  /**
   * Only bind calls this constructor, after every lookup has succeeded; it stores the references
   * as given.
   */
  private FragmentCrmFunctionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView crmFunctionsCounter, @NonNull MaterialTextView crmFunctionsFunc,
      @NonNull RecyclerView crmFunctionsList) {
    this.rootView = rootView;
    this.crmFunctionsCounter = crmFunctionsCounter;
    this.crmFunctionsFunc = crmFunctionsFunc;
    this.crmFunctionsList = crmFunctionsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCrmFunctionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root detached and without parent layout parameters; the caller must add
    // it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCrmFunctionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout parameters at this step; attaching happens in the
    // next step, and a null parent with attachToParent true fails there with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_crm_functions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCrmFunctionsBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    // The lookup order decides which ID is reported: with both text views present and
    // crm_functions_list absent, id is left at R.id.crm_functions_list.
    missingId: {
      id = R.id.crm_functions_counter;
      MaterialTextView crmFunctionsCounter = ViewBindings.findChildViewById(rootView, id);
      if (crmFunctionsCounter == null) {
        break missingId;
      }

      id = R.id.crm_functions_func;
      MaterialTextView crmFunctionsFunc = ViewBindings.findChildViewById(rootView, id);
      if (crmFunctionsFunc == null) {
        break missingId;
      }

      id = R.id.crm_functions_list;
      RecyclerView crmFunctionsList = ViewBindings.findChildViewById(rootView, id);
      if (crmFunctionsList == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentCrmFunctionsBinding((ConstraintLayout) rootView, crmFunctionsCounter,
          crmFunctionsFunc, crmFunctionsList);
    }
    // getResourceName expands the saved ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
