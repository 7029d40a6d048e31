/*
 * Wraps the layout_item_personal_profile_organizator_add_event_day layout, a LinearLayout root
 * holding a MaterialTextView and two edit-field pairs. Each pair is a TextInputEditText plus a
 * TextInputLayout, the latter in the fields ending in Input. inflate produces the root and bind
 * looks up all five children in turn. The private constructor stores them only when none is null;
 * otherwise a NullPointerException names the first missing id.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class LayoutItemPersonalProfileOrganizatorAddEventDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The edit text and its Input wrapper are separate required views, so each pair must keep both
   * ids for binding to succeed.
   */
  @NonNull
  public final TextInputEditText profileMeOrganizatorAddEventDayItemEnd;

  @NonNull
  public final TextInputLayout profileMeOrganizatorAddEventDayItemEndInput;

  @NonNull
  public final TextInputEditText profileMeOrganizatorAddEventDayItemStart;

  @NonNull
  public final TextInputLayout profileMeOrganizatorAddEventDayItemStartInput;

  @NonNull
  public final MaterialTextView profileMeOrganizatorInfoName;

  /**
   * Reachable only from bind, so all five arguments are known to be non-null.
   */
  private LayoutItemPersonalProfileOrganizatorAddEventDayBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText profileMeOrganizatorAddEventDayItemEnd,
      @NonNull TextInputLayout profileMeOrganizatorAddEventDayItemEndInput,
      @NonNull TextInputEditText profileMeOrganizatorAddEventDayItemStart,
      @NonNull TextInputLayout profileMeOrganizatorAddEventDayItemStartInput,
      @NonNull MaterialTextView profileMeOrganizatorInfoName) {
    this.rootView = rootView;
    this.profileMeOrganizatorAddEventDayItemEnd = profileMeOrganizatorAddEventDayItemEnd;
    this.profileMeOrganizatorAddEventDayItemEndInput = profileMeOrganizatorAddEventDayItemEndInput;
    this.profileMeOrganizatorAddEventDayItemStart = profileMeOrganizatorAddEventDayItemStart;
    this.profileMeOrganizatorAddEventDayItemStartInput = profileMeOrganizatorAddEventDayItemStartInput;
    this.profileMeOrganizatorInfoName = profileMeOrganizatorInfoName;
  }

  /**
   * Returns the LinearLayout root, typed so callers can change orientation or add children without
   * casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload that leaves the root detached and without parent LayoutParams.
   */
  @NonNull
  public static LayoutItemPersonalProfileOrganizatorAddEventDayBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemPersonalProfileOrganizatorAddEventDayBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for LayoutParams and always false for attaching, so the returned view is
    // the layout root and not parent.
    View root = inflater.inflate(R.layout.layout_item_personal_profile_organizator_add_event_day, parent, false);
    // A true attachToParent with a null parent throws when addView is called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemPersonalProfileOrganizatorAddEventDayBinding bind(
      @NonNull View rootView) {
    int id;
    // If a lookup finds a view of the wrong class, for example a plain EditText under the end id,
    // the implicit cast throws ClassCastException before the null check.
    missingId: {
      id = R.id.profile_me_organizator_add_event_day_item_end;
      TextInputEditText profileMeOrganizatorAddEventDayItemEnd = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorAddEventDayItemEnd == null) {
        break missingId;
      }

      // The wrapper is looked up after its edit text, so if both are absent the message names the
      // edit text's id.
      id = R.id.profile_me_organizator_add_event_day_item_end_input;
      TextInputLayout profileMeOrganizatorAddEventDayItemEndInput = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorAddEventDayItemEndInput == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_add_event_day_item_start;
      TextInputEditText profileMeOrganizatorAddEventDayItemStart = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorAddEventDayItemStart == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_add_event_day_item_start_input;
      TextInputLayout profileMeOrganizatorAddEventDayItemStartInput = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorAddEventDayItemStartInput == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_info_name;
      MaterialTextView profileMeOrganizatorInfoName = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorInfoName == null) {
        break missingId;
      }

      // All five lookups succeeded; the cast also requires rootView to be a LinearLayout.
      return new LayoutItemPersonalProfileOrganizatorAddEventDayBinding((LinearLayout) rootView,
          profileMeOrganizatorAddEventDayItemEnd, profileMeOrganizatorAddEventDayItemEndInput,
          profileMeOrganizatorAddEventDayItemStart, profileMeOrganizatorAddEventDayItemStartInput,
          profileMeOrganizatorInfoName);
    }
    // Example: with every child present except profile_me_organizator_info_name, the last check
    // breaks and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
