/*
 * Holds typed references to the views of the fragment_requests_status_filter layout: eight
 * checkbox rows, each made of a CheckBox, a LinearLayout container and a TextView, plus
 * checkbox_layout and search_button. inflate builds the view tree from the layout resource and
 * passes its root to bind. bind looks up every required child by ID in a fixed order and builds
 * the binding only after all of them are found. The first ID that is not found stops the lookups
 * and is reported by name in a NullPointerException. All fields are final and set once, so any
 * instance that exists holds every view.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrero.R;

/**
 * Instances come only from bind, directly or through inflate, so every field is non-null once a
 * caller holds one.
 */
public final class FragmentRequestsStatusFilterBinding implements ViewBinding {
  /**
   * The cast in bind requires the inflated root to be a RelativeLayout; a layout whose root is any
   * other view type makes bind throw ClassCastException instead of returning.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each checkbox row is three fields: the CheckBox, the LinearLayout around it and its TextView
   * label. Fields are ordered alphabetically by name, so Eight comes before First, and this order
   * says nothing about where the rows sit on screen.
   */
  @NonNull
  public final CheckBox checkboxEight;

  @NonNull
  public final LinearLayout checkboxEightContainer;

  @NonNull
  public final TextView checkboxEightText;

  @NonNull
  public final CheckBox checkboxFifth;

  @NonNull
  public final LinearLayout checkboxFifthContainer;

  @NonNull
  public final TextView checkboxFifthText;

  @NonNull
  public final CheckBox checkboxFirst;

  @NonNull
  public final LinearLayout checkboxFirstContainer;

  @NonNull
  public final TextView checkboxFirstText;

  @NonNull
  public final CheckBox checkboxFourth;

  @NonNull
  public final LinearLayout checkboxFourthContainer;

  @NonNull
  public final TextView checkboxFourthText;

  /**
   * This one LinearLayout belongs to no single row; its resource ID is checkbox_layout, in
   * snake_case, unlike the camelCase IDs of most rows.
   */
  @NonNull
  public final LinearLayout checkboxLayout;

  @NonNull
  public final CheckBox checkboxSecond;

  @NonNull
  public final LinearLayout checkboxSecondContainer;

  @NonNull
  public final TextView checkboxSecondText;

  @NonNull
  public final CheckBox checkboxSeventh;

  @NonNull
  public final LinearLayout checkboxSeventhContainer;

  @NonNull
  public final TextView checkboxSeventhText;

  @NonNull
  public final CheckBox checkboxSixth;

  @NonNull
  public final LinearLayout checkboxSixthContainer;

  @NonNull
  public final TextView checkboxSixthText;

  @NonNull
  public final CheckBox checkboxThird;

  @NonNull
  public final LinearLayout checkboxThirdContainer;

  @NonNull
  public final TextView checkboxThirdText;

  /**
   * Bound to the resource ID search_button; the click handling is attached outside this class.
   */
  @NonNull
  public final Button searchButton;

  /**
   * Private, so the all-found check in bind cannot be bypassed; it takes the root plus 26 child
   * views, in the same alphabetical order as the fields.
   */
  private FragmentRequestsStatusFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkboxEight, @NonNull LinearLayout checkboxEightContainer,
      @NonNull TextView checkboxEightText, @NonNull CheckBox checkboxFifth,
      @NonNull LinearLayout checkboxFifthContainer, @NonNull TextView checkboxFifthText,
      @NonNull CheckBox checkboxFirst, @NonNull LinearLayout checkboxFirstContainer,
      @NonNull TextView checkboxFirstText, @NonNull CheckBox checkboxFourth,
      @NonNull LinearLayout checkboxFourthContainer, @NonNull TextView checkboxFourthText,
      @NonNull LinearLayout checkboxLayout, @NonNull CheckBox checkboxSecond,
      @NonNull LinearLayout checkboxSecondContainer, @NonNull TextView checkboxSecondText,
      @NonNull CheckBox checkboxSeventh, @NonNull LinearLayout checkboxSeventhContainer,
      @NonNull TextView checkboxSeventhText, @NonNull CheckBox checkboxSixth,
      @NonNull LinearLayout checkboxSixthContainer, @NonNull TextView checkboxSixthText,
      @NonNull CheckBox checkboxThird, @NonNull LinearLayout checkboxThirdContainer,
      @NonNull TextView checkboxThirdText, @NonNull Button searchButton) {
    this.rootView = rootView;
    this.checkboxEight = checkboxEight;
    this.checkboxEightContainer = checkboxEightContainer;
    this.checkboxEightText = checkboxEightText;
    this.checkboxFifth = checkboxFifth;
    this.checkboxFifthContainer = checkboxFifthContainer;
    this.checkboxFifthText = checkboxFifthText;
    this.checkboxFirst = checkboxFirst;
    this.checkboxFirstContainer = checkboxFirstContainer;
    this.checkboxFirstText = checkboxFirstText;
    this.checkboxFourth = checkboxFourth;
    this.checkboxFourthContainer = checkboxFourthContainer;
    this.checkboxFourthText = checkboxFourthText;
    this.checkboxLayout = checkboxLayout;
    this.checkboxSecond = checkboxSecond;
    this.checkboxSecondContainer = checkboxSecondContainer;
    this.checkboxSecondText = checkboxSecondText;
    this.checkboxSeventh = checkboxSeventh;
    this.checkboxSeventhContainer = checkboxSeventhContainer;
    this.checkboxSeventhText = checkboxSeventhText;
    this.checkboxSixth = checkboxSixth;
    this.checkboxSixthContainer = checkboxSixthContainer;
    this.checkboxSixthText = checkboxSixthText;
    this.checkboxThird = checkboxThird;
    this.checkboxThirdContainer = checkboxThirdContainer;
    this.checkboxThirdText = checkboxThirdText;
    this.searchButton = searchButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestsStatusFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build the root's LayoutParams from, so
    // layout_ attributes on the root element are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestsStatusFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here so that inflate returns the layout's own root rather than the
    // parent; the parent still supplies LayoutParams for it. Attaching is then done by hand, and
    // with attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_requests_status_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestsStatusFilterBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed, which the error path turns into a name.
    int id;
    // Each null check breaks out of this block to the throw below; the return at its end is
    // reached only when every lookup has returned a view.
    missingId: {
      id = R.id.checkboxEight;
      CheckBox checkboxEight = ViewBindings.findChildViewById(rootView, id);
      if (checkboxEight == null) {
        break missingId;
      }

      id = R.id.checkboxEightContainer;
      LinearLayout checkboxEightContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkboxEightContainer == null) {
        break missingId;
      }

      id = R.id.checkboxEightText;
      TextView checkboxEightText = ViewBindings.findChildViewById(rootView, id);
      if (checkboxEightText == null) {
        break missingId;
      }

      id = R.id.checkboxFifth;
      CheckBox checkboxFifth = ViewBindings.findChildViewById(rootView, id);
      if (checkboxFifth == null) {
        break missingId;
      }

      id = R.id.checkboxFifthContainer;
      LinearLayout checkboxFifthContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkboxFifthContainer == null) {
        break missingId;
      }

      id = R.id.checkboxFifthText;
      TextView checkboxFifthText = ViewBindings.findChildViewById(rootView, id);
      if (checkboxFifthText == null) {
        break missingId;
      }

      // The ID names here are snake_case (checkbox_first, checkbox_first_container,
      // checkbox_first_text) while the field names stay camelCase, so renaming the resource means
      // changing these references, not the field.
      id = R.id.checkbox_first;
      CheckBox checkboxFirst = ViewBindings.findChildViewById(rootView, id);
      if (checkboxFirst == null) {
        break missingId;
      }

      id = R.id.checkbox_first_container;
      LinearLayout checkboxFirstContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkboxFirstContainer == null) {
        break missingId;
      }

      id = R.id.checkbox_first_text;
      TextView checkboxFirstText = ViewBindings.findChildViewById(rootView, id);
      if (checkboxFirstText == null) {
        break missingId;
      }

      id = R.id.checkboxFourth;
      CheckBox checkboxFourth = ViewBindings.findChildViewById(rootView, id);
      if (checkboxFourth == null) {
        break missingId;
      }

      id = R.id.checkboxFourthContainer;
      LinearLayout checkboxFourthContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkboxFourthContainer == null) {
        break missingId;
      }

      id = R.id.checkboxFourthText;
      TextView checkboxFourthText = ViewBindings.findChildViewById(rootView, id);
      if (checkboxFourthText == null) {
        break missingId;
      }

      id = R.id.checkbox_layout;
      LinearLayout checkboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkboxLayout == null) {
        break missingId;
      }

      id = R.id.checkboxSecond;
      CheckBox checkboxSecond = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSecond == null) {
        break missingId;
      }

      id = R.id.checkboxSecondContainer;
      LinearLayout checkboxSecondContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSecondContainer == null) {
        break missingId;
      }

      id = R.id.checkboxSecondText;
      TextView checkboxSecondText = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSecondText == null) {
        break missingId;
      }

      id = R.id.checkboxSeventh;
      CheckBox checkboxSeventh = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSeventh == null) {
        break missingId;
      }

      id = R.id.checkboxSeventhContainer;
      LinearLayout checkboxSeventhContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSeventhContainer == null) {
        break missingId;
      }

      id = R.id.checkboxSeventhText;
      TextView checkboxSeventhText = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSeventhText == null) {
        break missingId;
      }

      id = R.id.checkboxSixth;
      CheckBox checkboxSixth = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSixth == null) {
        break missingId;
      }

      id = R.id.checkboxSixthContainer;
      LinearLayout checkboxSixthContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSixthContainer == null) {
        break missingId;
      }

      id = R.id.checkboxSixthText;
      TextView checkboxSixthText = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSixthText == null) {
        break missingId;
      }

      id = R.id.checkboxThird;
      CheckBox checkboxThird = ViewBindings.findChildViewById(rootView, id);
      if (checkboxThird == null) {
        break missingId;
      }

      id = R.id.checkboxThirdContainer;
      LinearLayout checkboxThirdContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkboxThirdContainer == null) {
        break missingId;
      }

      id = R.id.checkboxThirdText;
      TextView checkboxThirdText = ViewBindings.findChildViewById(rootView, id);
      if (checkboxThirdText == null) {
        break missingId;
      }

      // Last lookup; if only the button is absent, all earlier lookups succeed and the error names
      // search_button.
      id = R.id.search_button;
      Button searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      // The cast is unchecked by the null checks above, which only cover children; the root's type
      // is what the RelativeLayout return type of getRoot relies on.
      return new FragmentRequestsStatusFilterBinding((RelativeLayout) rootView, checkboxEight,
          checkboxEightContainer, checkboxEightText, checkboxFifth, checkboxFifthContainer,
          checkboxFifthText, checkboxFirst, checkboxFirstContainer, checkboxFirstText,
          checkboxFourth, checkboxFourthContainer, checkboxFourthText, checkboxLayout,
          checkboxSecond, checkboxSecondContainer, checkboxSecondText, checkboxSeventh,
          checkboxSeventhContainer, checkboxSeventhText, checkboxSixth, checkboxSixthContainer,
          checkboxSixthText, checkboxThird, checkboxThirdContainer, checkboxThirdText, searchButton);
    }
    // getResourceName yields a full name of the form package:type/entry, which makes the message
    // name the view. An ID that the resources cannot resolve makes this call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with the resource name, not a null return, so a layout that lacks a
    // view fails at bind time rather than at first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
