/*
 * Holds typed references to the thirty-three child views of the add-event profile layout plus its
 * FrameLayout root, so callers read and update the form without looking views up themselves.
 * Either inflate overload leads into bind. bind resolves every id in turn and calls the private
 * constructor only when all of them are present; the constructor just stores them. Because every
 * field is final and assigned once, a binding's view references never change, though the views
 * themselves remain mutable objects. A failed lookup leaves no instance and ends in an exception
 * naming the first absent id.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class FragmentProfileAddEventBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, exposed only through getRoot. bind casts the root to
   * FrameLayout, so a layout with a different root type cannot be bound.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Like every public field below, this is set once by bind and is never null, because a missing
   * id throws before construction.
   */
  @NonNull
  public final MaterialButton addImage;

  @NonNull
  public final MaterialTextView address;

  /**
   * Typed as LinearLayout. If the view with this id is some other class, bind fails with
   * ClassCastException rather than the missing-view message.
   */
  @NonNull
  public final LinearLayout addressContainer;

  @NonNull
  public final RecyclerView categoriesList;

  @NonNull
  public final MaterialTextView categoriesTitle;

  @NonNull
  public final MaterialButton changeAddress;

  @NonNull
  public final MaterialTextView changeImage;

  @NonNull
  public final MaterialTextView commonTitle;

  @NonNull
  public final RecyclerView days;

  @NonNull
  public final MaterialTextView daysMore;

  @NonNull
  public final TextInputEditText description;

  /**
   * description and descriptionInput come from separate ids and are checked separately; either one
   * missing aborts the whole bind.
   */
  @NonNull
  public final TextInputLayout descriptionInput;

  @NonNull
  public final MaterialTextView descriptionTitle;

  /**
   * end, start, period and eventName each pair with a TextInputLayout field whose name carries an
   * Input suffix, and all eight ids are required.
   */
  @NonNull
  public final TextInputEditText end;

  @NonNull
  public final TextInputLayout endInput;

  @NonNull
  public final TextInputEditText eventName;

  @NonNull
  public final TextInputLayout eventNameInput;

  @NonNull
  public final MaterialTextView eventNameTitle;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ProgressBar initialProgress;

  /**
   * The three CheckBox fields only expose the views. This class never reads or stores their
   * checked state.
   */
  @NonNull
  public final CheckBox isAcceptRules;

  @NonNull
  public final CheckBox isOnline;

  @NonNull
  public final CheckBox isPrivate;

  @NonNull
  public final TextInputEditText period;

  @NonNull
  public final TextInputLayout periodInput;

  @NonNull
  public final MaterialTextView profileMeOrganizatorInfoLocationPlace;

  @NonNull
  public final MaterialButton save;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final MaterialButton setAddress;

  @NonNull
  public final MaterialTextView setTimeForEveryDay;

  @NonNull
  public final TextInputEditText start;

  @NonNull
  public final TextInputLayout startInput;

  @NonNull
  public final MaterialTextView timeForEveryDayExpand;

  /**
   * Private, so the only way to get an instance is through bind, which guarantees every argument
   * is non-null. The parameter order must match the call at the end of bind exactly.
   */
  private FragmentProfileAddEventBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton addImage, @NonNull MaterialTextView address,
      @NonNull LinearLayout addressContainer, @NonNull RecyclerView categoriesList,
      @NonNull MaterialTextView categoriesTitle, @NonNull MaterialButton changeAddress,
      @NonNull MaterialTextView changeImage, @NonNull MaterialTextView commonTitle,
      @NonNull RecyclerView days, @NonNull MaterialTextView daysMore,
      @NonNull TextInputEditText description, @NonNull TextInputLayout descriptionInput,
      @NonNull MaterialTextView descriptionTitle, @NonNull TextInputEditText end,
      @NonNull TextInputLayout endInput, @NonNull TextInputEditText eventName,
      @NonNull TextInputLayout eventNameInput, @NonNull MaterialTextView eventNameTitle,
      @NonNull ImageView image, @NonNull ProgressBar initialProgress, @NonNull CheckBox isAcceptRules,
      @NonNull CheckBox isOnline, @NonNull CheckBox isPrivate, @NonNull TextInputEditText period,
      @NonNull TextInputLayout periodInput,
      @NonNull MaterialTextView profileMeOrganizatorInfoLocationPlace,
      @NonNull MaterialButton save, @NonNull NestedScrollView scroll,
      @NonNull MaterialButton setAddress, @NonNull MaterialTextView setTimeForEveryDay,
      @NonNull TextInputEditText start, @NonNull TextInputLayout startInput,
      @NonNull MaterialTextView timeForEveryDayExpand) {
    this.rootView = rootView;
    this.addImage = addImage;
    this.address = address;
    this.addressContainer = addressContainer;
    this.categoriesList = categoriesList;
    this.categoriesTitle = categoriesTitle;
    this.changeAddress = changeAddress;
    this.changeImage = changeImage;
    this.commonTitle = commonTitle;
    this.days = days;
    this.daysMore = daysMore;
    this.description = description;
    this.descriptionInput = descriptionInput;
    this.descriptionTitle = descriptionTitle;
    this.end = end;
    this.endInput = endInput;
    this.eventName = eventName;
    this.eventNameInput = eventNameInput;
    this.eventNameTitle = eventNameTitle;
    this.image = image;
    this.initialProgress = initialProgress;
    this.isAcceptRules = isAcceptRules;
    this.isOnline = isOnline;
    this.isPrivate = isPrivate;
    this.period = period;
    this.periodInput = periodInput;
    this.profileMeOrganizatorInfoLocationPlace = profileMeOrganizatorInfoLocationPlace;
    this.save = save;
    this.scroll = scroll;
    this.setAddress = setAddress;
    this.setTimeForEveryDay = setTimeForEveryDay;
    this.start = start;
    this.startInput = startInput;
    this.timeForEveryDayExpand = timeForEveryDayExpand;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, consistent with the cast in bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileAddEventBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileAddEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching, so the returned view is the layout
    // root itself rather than the parent. The root is then added by hand below.
    View root = inflater.inflate(R.layout.fragment_profile_add_event, parent, false);
    // If the flag is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a lookup failure throws while the root is already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentProfileAddEventBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view; its id is reported below.
    int id;
    // The 33 lookups run in alphabetical order of id names. The first null breaks out of the block
    // and leaves id holding that view's id. For example, if description and save were both absent,
    // the block stops at description and save is never checked.
    missingId: {
      id = R.id.add_image;
      // findChildViewById infers its return type from this variable, so a view of the wrong class
      // throws ClassCastException here instead of reaching the missing-view message.
      MaterialButton addImage = ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }

      id = R.id.address;
      MaterialTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address_container;
      LinearLayout addressContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressContainer == null) {
        break missingId;
      }

      id = R.id.categories_list;
      RecyclerView categoriesList = ViewBindings.findChildViewById(rootView, id);
      if (categoriesList == null) {
        break missingId;
      }

      id = R.id.categories_title;
      MaterialTextView categoriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoriesTitle == null) {
        break missingId;
      }

      id = R.id.change_address;
      MaterialButton changeAddress = ViewBindings.findChildViewById(rootView, id);
      if (changeAddress == null) {
        break missingId;
      }

      id = R.id.change_image;
      MaterialTextView changeImage = ViewBindings.findChildViewById(rootView, id);
      if (changeImage == null) {
        break missingId;
      }

      id = R.id.common_title;
      MaterialTextView commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      // days and categoriesList are both RecyclerViews. Only their presence is checked here, not
      // their adapters or contents.
      id = R.id.days;
      RecyclerView days = ViewBindings.findChildViewById(rootView, id);
      if (days == null) {
        break missingId;
      }

      id = R.id.days_more;
      MaterialTextView daysMore = ViewBindings.findChildViewById(rootView, id);
      if (daysMore == null) {
        break missingId;
      }

      id = R.id.description;
      TextInputEditText description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_input;
      TextInputLayout descriptionInput = ViewBindings.findChildViewById(rootView, id);
      if (descriptionInput == null) {
        break missingId;
      }

      id = R.id.description_title;
      MaterialTextView descriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTitle == null) {
        break missingId;
      }

      // end is checked before start only because of the alphabetical order. That order matters
      // only for which id is reported when several are missing.
      id = R.id.end;
      TextInputEditText end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      id = R.id.end_input;
      TextInputLayout endInput = ViewBindings.findChildViewById(rootView, id);
      if (endInput == null) {
        break missingId;
      }

      id = R.id.event_name;
      TextInputEditText eventName = ViewBindings.findChildViewById(rootView, id);
      if (eventName == null) {
        break missingId;
      }

      id = R.id.event_name_input;
      TextInputLayout eventNameInput = ViewBindings.findChildViewById(rootView, id);
      if (eventNameInput == null) {
        break missingId;
      }

      id = R.id.event_name_title;
      MaterialTextView eventNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventNameTitle == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.initial_progress;
      ProgressBar initialProgress = ViewBindings.findChildViewById(rootView, id);
      if (initialProgress == null) {
        break missingId;
      }

      // Each of the three checkbox lookups is required as well; an absent is_accept_rules stops
      // the bind before is_online or is_private are searched.
      id = R.id.is_accept_rules;
      CheckBox isAcceptRules = ViewBindings.findChildViewById(rootView, id);
      if (isAcceptRules == null) {
        break missingId;
      }

      id = R.id.is_online;
      CheckBox isOnline = ViewBindings.findChildViewById(rootView, id);
      if (isOnline == null) {
        break missingId;
      }

      id = R.id.is_private;
      CheckBox isPrivate = ViewBindings.findChildViewById(rootView, id);
      if (isPrivate == null) {
        break missingId;
      }

      id = R.id.period;
      TextInputEditText period = ViewBindings.findChildViewById(rootView, id);
      if (period == null) {
        break missingId;
      }

      id = R.id.period_input;
      TextInputLayout periodInput = ViewBindings.findChildViewById(rootView, id);
      if (periodInput == null) {
        break missingId;
      }

      // If this view is absent, the full id name is what appears in the exception built after the
      // block.
      id = R.id.profile_me_organizator_info_location_place;
      MaterialTextView profileMeOrganizatorInfoLocationPlace = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorInfoLocationPlace == null) {
        break missingId;
      }

      id = R.id.save;
      MaterialButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.set_address;
      MaterialButton setAddress = ViewBindings.findChildViewById(rootView, id);
      if (setAddress == null) {
        break missingId;
      }

      id = R.id.set_time_for_every_day;
      MaterialTextView setTimeForEveryDay = ViewBindings.findChildViewById(rootView, id);
      if (setTimeForEveryDay == null) {
        break missingId;
      }

      // start, start_input and time_for_every_day_expand are the last three lookups, so their
      // absence is reported only when every earlier id was found.
      id = R.id.start;
      TextInputEditText start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.start_input;
      TextInputLayout startInput = ViewBindings.findChildViewById(rootView, id);
      if (startInput == null) {
        break missingId;
      }

      id = R.id.time_for_every_day_expand;
      MaterialTextView timeForEveryDayExpand = ViewBindings.findChildViewById(rootView, id);
      if (timeForEveryDayExpand == null) {
        break missingId;
      }

      // Reached only when all 33 lookups succeeded. The root must be a FrameLayout for the cast.
      // Many arguments share a type, so swapping two of them would compile yet bind the wrong
      // views.
      return new FragmentProfileAddEventBinding((FrameLayout) rootView, addImage, address, addressContainer, categoriesList, categoriesTitle, changeAddress, changeImage, commonTitle, days, daysMore, description, descriptionInput, descriptionTitle, end, endInput, eventName, eventNameInput, eventNameTitle, image, initialProgress, isAcceptRules, isOnline, isPrivate, period, periodInput, profileMeOrganizatorInfoLocationPlace, save, scroll, setAddress, setTimeForEveryDay, start, startInput, timeForEveryDayExpand);
    }
    // id still holds the first missing view's id. getResourceName gives its package:type/name
    // string, so a missing save view yields a message ending in id/save.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resolved name, so the absent id shows directly in
    // the exception message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
