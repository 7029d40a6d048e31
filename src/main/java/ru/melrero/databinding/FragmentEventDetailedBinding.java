/*
 * Holds typed references to the views of the fragment_event_detailed layout, so callers reach them
 * as fields instead of looking each one up. Either inflate overload builds the view tree and hands
 * its root to bind. bind resolves 35 child views by ID in a fixed order and passes them, with the
 * root cast to NestedScrollView, to the private constructor. bind stops at the first ID it cannot
 * find and throws a NullPointerException naming that resource, so a returned object has every
 * field set. The fields are final, so a binding points at one view tree for its whole life.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class FragmentEventDetailedBinding implements ViewBinding {
  /**
   * The layout's outermost view. It stays private and is exposed only through getRoot, which
   * narrows the ViewBinding return type to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout calendarContainer;

  @NonNull
  public final ImageView calendarIcon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final MaterialTextView date;

  @NonNull
  public final ConstraintLayout emailContainer;

  @NonNull
  public final ImageView emailIcon;

  @NonNull
  public final MaterialTextView emailText;

  @NonNull
  public final ConstraintLayout eventDetailed;

  @NonNull
  public final MaterialTextView functionAssistant;

  @NonNull
  public final ConstraintLayout functionContainer;

  @NonNull
  public final ImageView functionIcon;

  @NonNull
  public final MaterialTextView location;

  @NonNull
  public final ConstraintLayout locationContainer;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final MaterialTextView locationShowMap;

  @NonNull
  public final MaterialTextView organizer;

  @NonNull
  public final ConstraintLayout organizerContainer;

  @NonNull
  public final ImageView organizerIcon;

  @NonNull
  public final MaterialTextView organizerRating;

  @NonNull
  public final MaterialTextView organizerTitle;

  @NonNull
  public final ConstraintLayout phoneContainer;

  @NonNull
  public final ImageView phoneIcon;

  @NonNull
  public final MaterialTextView phoneText;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ProgressBar progressOrganization;

  @NonNull
  public final LinearLayout rejectContainer;

  @NonNull
  public final MaterialTextView rejectText;

  @NonNull
  public final MaterialTextView rejectTitle;

  @NonNull
  public final MaterialTextView status;

  /**
   * Only the reference is held; nothing here sets an adapter or layout manager on it, so callers
   * must do that.
   */
  @NonNull
  public final RecyclerView timetable;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final ConstraintLayout vkContainer;

  @NonNull
  public final MaterialButton vkCopyLink;

  @NonNull
  public final MaterialButton vkOpenChat;

  @NonNull
  public final MaterialTextView vkTitle;

  /**
   * Private, so the only way to get an instance is bind or inflate, which ensure every argument is
   * a non-null view found under the root. Adding a view means changing the field, this parameter
   * list, the assignments and the constructor call in bind together.
   */
  private FragmentEventDetailedBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout calendarContainer, @NonNull ImageView calendarIcon,
      @NonNull LinearLayout container, @NonNull MaterialTextView date,
      @NonNull ConstraintLayout emailContainer, @NonNull ImageView emailIcon,
      @NonNull MaterialTextView emailText, @NonNull ConstraintLayout eventDetailed,
      @NonNull MaterialTextView functionAssistant, @NonNull ConstraintLayout functionContainer,
      @NonNull ImageView functionIcon, @NonNull MaterialTextView location,
      @NonNull ConstraintLayout locationContainer, @NonNull ImageView locationIcon,
      @NonNull MaterialTextView locationShowMap, @NonNull MaterialTextView organizer,
      @NonNull ConstraintLayout organizerContainer, @NonNull ImageView organizerIcon,
      @NonNull MaterialTextView organizerRating, @NonNull MaterialTextView organizerTitle,
      @NonNull ConstraintLayout phoneContainer, @NonNull ImageView phoneIcon,
      @NonNull MaterialTextView phoneText, @NonNull ProgressBar progress,
      @NonNull ProgressBar progressOrganization, @NonNull LinearLayout rejectContainer,
      @NonNull MaterialTextView rejectText, @NonNull MaterialTextView rejectTitle,
      @NonNull MaterialTextView status, @NonNull RecyclerView timetable,
      @NonNull MaterialTextView title, @NonNull ConstraintLayout vkContainer,
      @NonNull MaterialButton vkCopyLink, @NonNull MaterialButton vkOpenChat,
      @NonNull MaterialTextView vkTitle) {
    // Plain assignments with no copying or further lookup, so the fields are the live views of the
    // inflated tree.
    this.rootView = rootView;
    this.calendarContainer = calendarContainer;
    this.calendarIcon = calendarIcon;
    this.container = container;
    this.date = date;
    this.emailContainer = emailContainer;
    this.emailIcon = emailIcon;
    this.emailText = emailText;
    this.eventDetailed = eventDetailed;
    this.functionAssistant = functionAssistant;
    this.functionContainer = functionContainer;
    this.functionIcon = functionIcon;
    this.location = location;
    this.locationContainer = locationContainer;
    this.locationIcon = locationIcon;
    this.locationShowMap = locationShowMap;
    this.organizer = organizer;
    this.organizerContainer = organizerContainer;
    this.organizerIcon = organizerIcon;
    this.organizerRating = organizerRating;
    this.organizerTitle = organizerTitle;
    this.phoneContainer = phoneContainer;
    this.phoneIcon = phoneIcon;
    this.phoneText = phoneText;
    this.progress = progress;
    this.progressOrganization = progressOrganization;
    this.rejectContainer = rejectContainer;
    this.rejectText = rejectText;
    this.rejectTitle = rejectTitle;
    this.status = status;
    this.timetable = timetable;
    this.title = title;
    this.vkContainer = vkContainer;
    this.vkCopyLink = vkCopyLink;
    this.vkOpenChat = vkOpenChat;
    this.vkTitle = vkTitle;
  }

  /**
   * Returns the same NestedScrollView that bind received, which is the top of the tree that
   * inflate produced.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent. The root is not attached anywhere, and no parent is
   * available to build layout params for it.
   */
  @NonNull
  public static FragmentEventDetailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when a parent is given. LayoutInflater then still uses
   * the parent to build the root's layout params, but returns the inflated root rather than the
   * parent, and attaching is done by hand below. When attachToParent is true, parent must be
   * non-null, since addView is called on it directly.
   */
  @NonNull
  public static FragmentEventDetailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_event_detailed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so if a required view is missing, the exception is
    // thrown with the root already added to the parent.
    return bind(root);
  }

  /**
   * Works on any tree that is already inflated. The root must be a NestedScrollView, or the cast
   * in the constructor call fails with ClassCastException. That cast happens only after all 35
   * lookups succeed.
   */
  @NonNull
  public static FragmentEventDetailedBinding bind(@NonNull View rootView) {
    // Holds the ID of the view currently being looked up. It is declared outside the labeled block
    // so the error path after the block can still read it after a break.
    int id;
    // Every step either continues or breaks out of this block, and the block ends in a return. So
    // reaching the code after it always means some required view was missing.
    missingId: {
      // Setting id before each lookup is what makes the error name the right view. For example, if
      // calendar_container is present but calendar_icon is not, id already holds
      // R.id.calendar_icon when the break happens, and that is the name reported.
      id = R.id.calendar_container;
      // ViewBindings.findChildViewById searches the views below rootView rather than rootView
      // itself. It returns null when nothing carries this ID, which the check below turns into the
      // error path.
      ConstraintLayout calendarContainer = ViewBindings.findChildViewById(rootView, id);
      if (calendarContainer == null) {
        break missingId;
      }

      id = R.id.calendar_icon;
      ImageView calendarIcon = ViewBindings.findChildViewById(rootView, id);
      if (calendarIcon == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.date;
      MaterialTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.email_container;
      ConstraintLayout emailContainer = ViewBindings.findChildViewById(rootView, id);
      if (emailContainer == null) {
        break missingId;
      }

      id = R.id.email_icon;
      ImageView emailIcon = ViewBindings.findChildViewById(rootView, id);
      if (emailIcon == null) {
        break missingId;
      }

      id = R.id.email_text;
      MaterialTextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      // Found by ID like the rest; this is a child ConstraintLayout, not the root, which stays in
      // rootView.
      id = R.id.event_detailed;
      ConstraintLayout eventDetailed = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailed == null) {
        break missingId;
      }

      id = R.id.function_assistant;
      MaterialTextView functionAssistant = ViewBindings.findChildViewById(rootView, id);
      if (functionAssistant == null) {
        break missingId;
      }

      id = R.id.function_container;
      ConstraintLayout functionContainer = ViewBindings.findChildViewById(rootView, id);
      if (functionContainer == null) {
        break missingId;
      }

      id = R.id.function_icon;
      ImageView functionIcon = ViewBindings.findChildViewById(rootView, id);
      if (functionIcon == null) {
        break missingId;
      }

      id = R.id.location;
      MaterialTextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.location_container;
      ConstraintLayout locationContainer = ViewBindings.findChildViewById(rootView, id);
      if (locationContainer == null) {
        break missingId;
      }

      id = R.id.location_icon;
      ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.location_show_map;
      MaterialTextView locationShowMap = ViewBindings.findChildViewById(rootView, id);
      if (locationShowMap == null) {
        break missingId;
      }

      id = R.id.organizer;
      MaterialTextView organizer = ViewBindings.findChildViewById(rootView, id);
      if (organizer == null) {
        break missingId;
      }

      id = R.id.organizer_container;
      ConstraintLayout organizerContainer = ViewBindings.findChildViewById(rootView, id);
      if (organizerContainer == null) {
        break missingId;
      }

      id = R.id.organizer_icon;
      ImageView organizerIcon = ViewBindings.findChildViewById(rootView, id);
      if (organizerIcon == null) {
        break missingId;
      }

      id = R.id.organizer_rating;
      MaterialTextView organizerRating = ViewBindings.findChildViewById(rootView, id);
      if (organizerRating == null) {
        break missingId;
      }

      id = R.id.organizer_title;
      MaterialTextView organizerTitle = ViewBindings.findChildViewById(rootView, id);
      if (organizerTitle == null) {
        break missingId;
      }

      id = R.id.phone_container;
      ConstraintLayout phoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneContainer == null) {
        break missingId;
      }

      id = R.id.phone_icon;
      ImageView phoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (phoneIcon == null) {
        break missingId;
      }

      id = R.id.phone_text;
      MaterialTextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_organization;
      ProgressBar progressOrganization = ViewBindings.findChildViewById(rootView, id);
      if (progressOrganization == null) {
        break missingId;
      }

      id = R.id.reject_container;
      LinearLayout rejectContainer = ViewBindings.findChildViewById(rootView, id);
      if (rejectContainer == null) {
        break missingId;
      }

      id = R.id.reject_text;
      MaterialTextView rejectText = ViewBindings.findChildViewById(rootView, id);
      if (rejectText == null) {
        break missingId;
      }

      id = R.id.reject_title;
      MaterialTextView rejectTitle = ViewBindings.findChildViewById(rootView, id);
      if (rejectTitle == null) {
        break missingId;
      }

      id = R.id.status;
      MaterialTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.timetable;
      RecyclerView timetable = ViewBindings.findChildViewById(rootView, id);
      if (timetable == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vk_container;
      ConstraintLayout vkContainer = ViewBindings.findChildViewById(rootView, id);
      if (vkContainer == null) {
        break missingId;
      }

      id = R.id.vk_copy_link;
      MaterialButton vkCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (vkCopyLink == null) {
        break missingId;
      }

      id = R.id.vk_open_chat;
      MaterialButton vkOpenChat = ViewBindings.findChildViewById(rootView, id);
      if (vkOpenChat == null) {
        break missingId;
      }

      id = R.id.vk_title;
      MaterialTextView vkTitle = ViewBindings.findChildViewById(rootView, id);
      if (vkTitle == null) {
        break missingId;
      }

      // Reached only when all 35 lookups returned non-null. The arguments must match the
      // constructor's parameter order exactly: many neighbouring parameters share a type, such as
      // MaterialTextView, so a swap would still compile and silently bind the wrong views.
      return new FragmentEventDetailedBinding((NestedScrollView) rootView, calendarContainer,
          calendarIcon, container, date, emailContainer, emailIcon, emailText, eventDetailed,
          functionAssistant, functionContainer, functionIcon, location, locationContainer,
          locationIcon, locationShowMap, organizer, organizerContainer, organizerIcon,
          organizerRating, organizerTitle, phoneContainer, phoneIcon, phoneText, progress,
          progressOrganization, rejectContainer, rejectText, rejectTitle, status, timetable, title,
          vkContainer, vkCopyLink, vkOpenChat, vkTitle);
    }
    // Converts the numeric ID left by the failed step into its full resource name, so the message
    // shows the layout's ID name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked exception needs no try block at call sites. It signals that the inflated tree
    // has no view with this ID under the root.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
