/*
 * Binds the nine named views of the layout_item_select_post_recycle_unit layout to final fields
 * under a ConstraintLayout root. These are two MaterialCardView containers, amount and unit, an
 * amount text field with its TextInputLayout, a warning text, a separator, a title, an arrow icon
 * and a unit label. The two inflate overloads inflate the layout and pass the result to bind. bind
 * resolves every child by id in a fixed sequence and constructs the object only after all nine are
 * found, so a binding never holds a null field. A layout that lacks any of these ids fails with a
 * NullPointerException instead.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class LayoutItemSelectPostRecycleUnitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView amount;

  @NonNull
  public final TextInputEditText amountText;

  @NonNull
  public final TextInputLayout amountTextContainer;

  @NonNull
  public final MaterialTextView amountWarning;

  @NonNull
  public final View separator;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialCardView unit;

  @NonNull
  public final ImageView unitArrow;

  @NonNull
  public final MaterialTextView unitText;

  private LayoutItemSelectPostRecycleUnitBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView amount, @NonNull TextInputEditText amountText,
      @NonNull TextInputLayout amountTextContainer, @NonNull MaterialTextView amountWarning,
      @NonNull View separator, @NonNull MaterialTextView title, @NonNull MaterialCardView unit,
      @NonNull ImageView unitArrow, @NonNull MaterialTextView unitText) {
    this.rootView = rootView;
    this.amount = amount;
    this.amountText = amountText;
    this.amountTextContainer = amountTextContainer;
    this.amountWarning = amountWarning;
    this.separator = separator;
    this.title = title;
    this.unit = unit;
    this.unitArrow = unitArrow;
    this.unitText = unitText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemSelectPostRecycleUnitBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the new root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemSelectPostRecycleUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that root is the inflated view itself; inflating with true
    // would hand back parent.
    View root = inflater.inflate(R.layout.layout_item_select_post_recycle_unit, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemSelectPostRecycleUnitBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then names it in the error.
    int id;
    missingId: {
      // Lookups run in alphabetical id order, amount first and unit_text last, so when several ids
      // are absent the error names the first of them in this order.
      id = R.id.amount;
      MaterialCardView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.amount_text;
      // amountText and amountTextContainer are looked up separately even though the text field
      // sits inside the container, so each needs its own id in the layout.
      TextInputEditText amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.amount_text_container;
      TextInputLayout amountTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (amountTextContainer == null) {
        break missingId;
      }

      id = R.id.amount_warning;
      MaterialTextView amountWarning = ViewBindings.findChildViewById(rootView, id);
      if (amountWarning == null) {
        break missingId;
      }

      id = R.id.separator;
      // separator is typed as a plain View, so any view class with this id satisfies the lookup.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.unit;
      MaterialCardView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      id = R.id.unit_arrow;
      ImageView unitArrow = ViewBindings.findChildViewById(rootView, id);
      if (unitArrow == null) {
        break missingId;
      }

      id = R.id.unit_text;
      MaterialTextView unitText = ViewBindings.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new LayoutItemSelectPostRecycleUnitBinding((ConstraintLayout) rootView, amount,
          amountText, amountTextContainer, amountWarning, separator, title, unit, unitArrow,
          unitText);
    }
    // Example: if only unit_arrow is missing, the first six lookups pass and id still holds
    // R.id.unit_arrow, so that is the name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
