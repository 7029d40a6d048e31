/*
 * Binds the fragment_registration layout to 29 typed view fields plus its FrameLayout root, so
 * callers reach the text inputs, buttons, list and progress bar without doing their own id
 * lookups. Control runs one way: the one-argument inflate delegates to the three-argument inflate,
 * which builds the hierarchy and hands its root to bind. bind then resolves every required child
 * by id before calling the private constructor, and it can also be called alone on a view inflated
 * elsewhere. All fields are final and set once, and a missing view makes bind throw rather than
 * return a partial binding.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class FragmentRegistrationBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * FrameLayout; the cast in bind is what guarantees that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialTextView ageWarning;

  /**
   * Each TextInputEditText field has a TextInputLayout field of the same name with a Container
   * suffix, and bind looks up both members of each pair separately by their own ids.
   */
  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextInputLayout passwordContainer;

  @NonNull
  public final TextInputEditText passwordSecond;

  @NonNull
  public final TextInputLayout passwordSecondContainer;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final MaterialTextView registrationAuthorize;

  @NonNull
  public final TextInputEditText registrationCity;

  @NonNull
  public final TextInputLayout registrationCityContainer;

  @NonNull
  public final MaterialTextView registrationClose;

  @NonNull
  public final TextInputEditText registrationCountry;

  @NonNull
  public final TextInputLayout registrationCountryContainer;

  @NonNull
  public final TextInputEditText registrationEmail;

  @NonNull
  public final TextInputLayout registrationEmailContainer;

  @NonNull
  public final ImageView registrationImage;

  @NonNull
  public final MaterialButton registrationPerform;

  /**
   * Only a reference is held; this class sets no adapter or layout manager on it, so configuring
   * the list is left to the code holding the binding.
   */
  @NonNull
  public final RecyclerView registrationSocialNetworkContainer;

  @NonNull
  public final MaterialTextView registrationSpan;

  @NonNull
  public final MaterialCheckBox registrationSubscribeCheckBox;

  @NonNull
  public final LinearLayout registrationSubscribeContainer;

  @NonNull
  public final MaterialTextView registrationSubtitle;

  @NonNull
  public final MaterialTextView registrationTitle;

  @NonNull
  public final TextInputEditText registrationUserBirthday;

  @NonNull
  public final TextInputLayout registrationUserBirthdayContainer;

  @NonNull
  public final TextInputEditText registrationUserSurname;

  @NonNull
  public final TextInputLayout registrationUserSurnameContainer;

  @NonNull
  public final TextInputEditText registrationUsername;

  @NonNull
  public final TextInputLayout registrationUsernameContainer;

  @NonNull
  public final NestedScrollView scroll;

  /**
   * Private so that bind is the only way to get an instance, and bind passes a non-null view for
   * every parameter. Many parameters share a type, so the argument order in bind must match this
   * list exactly, because swapping two of them would still compile.
   */
  private FragmentRegistrationBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialTextView ageWarning, @NonNull TextInputEditText password,
      @NonNull TextInputLayout passwordContainer, @NonNull TextInputEditText passwordSecond,
      @NonNull TextInputLayout passwordSecondContainer, @NonNull ProgressBar progress,
      @NonNull MaterialTextView registrationAuthorize, @NonNull TextInputEditText registrationCity,
      @NonNull TextInputLayout registrationCityContainer,
      @NonNull MaterialTextView registrationClose, @NonNull TextInputEditText registrationCountry,
      @NonNull TextInputLayout registrationCountryContainer,
      @NonNull TextInputEditText registrationEmail,
      @NonNull TextInputLayout registrationEmailContainer, @NonNull ImageView registrationImage,
      @NonNull MaterialButton registrationPerform,
      @NonNull RecyclerView registrationSocialNetworkContainer,
      @NonNull MaterialTextView registrationSpan,
      @NonNull MaterialCheckBox registrationSubscribeCheckBox,
      @NonNull LinearLayout registrationSubscribeContainer,
      @NonNull MaterialTextView registrationSubtitle, @NonNull MaterialTextView registrationTitle,
      @NonNull TextInputEditText registrationUserBirthday,
      @NonNull TextInputLayout registrationUserBirthdayContainer,
      @NonNull TextInputEditText registrationUserSurname,
      @NonNull TextInputLayout registrationUserSurnameContainer,
      @NonNull TextInputEditText registrationUsername,
      @NonNull TextInputLayout registrationUsernameContainer, @NonNull NestedScrollView scroll) {
    // Plain one-to-one assignments with no copying or changes, so each field points at the live
    // view inside rootView's hierarchy.
    this.rootView = rootView;
    this.ageWarning = ageWarning;
    this.password = password;
    this.passwordContainer = passwordContainer;
    this.passwordSecond = passwordSecond;
    this.passwordSecondContainer = passwordSecondContainer;
    this.progress = progress;
    this.registrationAuthorize = registrationAuthorize;
    this.registrationCity = registrationCity;
    this.registrationCityContainer = registrationCityContainer;
    this.registrationClose = registrationClose;
    this.registrationCountry = registrationCountry;
    this.registrationCountryContainer = registrationCountryContainer;
    this.registrationEmail = registrationEmail;
    this.registrationEmailContainer = registrationEmailContainer;
    this.registrationImage = registrationImage;
    this.registrationPerform = registrationPerform;
    this.registrationSocialNetworkContainer = registrationSocialNetworkContainer;
    this.registrationSpan = registrationSpan;
    this.registrationSubscribeCheckBox = registrationSubscribeCheckBox;
    this.registrationSubscribeContainer = registrationSubscribeContainer;
    this.registrationSubtitle = registrationSubtitle;
    this.registrationTitle = registrationTitle;
    this.registrationUserBirthday = registrationUserBirthday;
    this.registrationUserBirthdayContainer = registrationUserBirthdayContainer;
    this.registrationUserSurname = registrationUserSurname;
    this.registrationUserSurnameContainer = registrationUserSurnameContainer;
    this.registrationUsername = registrationUsername;
    this.registrationUsernameContainer = registrationUsernameContainer;
    this.scroll = scroll;
  }

  /**
   * Returns the same FrameLayout that bind received, already cast there.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no LayoutParams from a
   * container, and the root stays detached until someone adds it.
   */
  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null because it is dereferenced
   * directly. When it is false, parent may be null and is used only for LayoutParams.
   */
  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so that inflate returns the layout's own root rather than
    // parent, which is what bind needs. parent still supplies LayoutParams, and attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.fragment_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added to parent before bind runs, so if a required view is missing the exception
    // is thrown after the root is already attached.
    return bind(root);
  }

  /**
   * Works on any view whose hierarchy holds the required ids, not only one built by inflate.
   * rootView itself must be a FrameLayout, or the cast at the end throws ClassCastException after
   * all the lookups have succeeded.
   */
  @NonNull
  public static FragmentRegistrationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives every failure a single exit: each break jumps past the return to the
    // throw, and id still holds the id whose lookup failed.
    missingId: {
      id = R.id.age_warning;
      // findChildViewById searches rootView's children for the id and yields null when nothing
      // matches. Its generic result is cast to MaterialTextView, so a view of another class under
      // this id fails here with ClassCastException rather than taking the null path.
      MaterialTextView ageWarning = ViewBindings.findChildViewById(rootView, id);
      if (ageWarning == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so when several views are missing only the first in this
      // sequence is reported. For example, with both password and progress absent, the message
      // names password.
      id = R.id.password;
      TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_container;
      TextInputLayout passwordContainer = ViewBindings.findChildViewById(rootView, id);
      if (passwordContainer == null) {
        break missingId;
      }

      id = R.id.passwordSecond;
      TextInputEditText passwordSecond = ViewBindings.findChildViewById(rootView, id);
      if (passwordSecond == null) {
        break missingId;
      }

      id = R.id.password_second_container;
      TextInputLayout passwordSecondContainer = ViewBindings.findChildViewById(rootView, id);
      if (passwordSecondContainer == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.registration_authorize;
      MaterialTextView registrationAuthorize = ViewBindings.findChildViewById(rootView, id);
      if (registrationAuthorize == null) {
        break missingId;
      }

      id = R.id.registration_city;
      TextInputEditText registrationCity = ViewBindings.findChildViewById(rootView, id);
      if (registrationCity == null) {
        break missingId;
      }

      id = R.id.registration_city_container;
      TextInputLayout registrationCityContainer = ViewBindings.findChildViewById(rootView, id);
      if (registrationCityContainer == null) {
        break missingId;
      }

      id = R.id.registration_close;
      MaterialTextView registrationClose = ViewBindings.findChildViewById(rootView, id);
      if (registrationClose == null) {
        break missingId;
      }

      id = R.id.registration_country;
      TextInputEditText registrationCountry = ViewBindings.findChildViewById(rootView, id);
      if (registrationCountry == null) {
        break missingId;
      }

      id = R.id.registration_country_container;
      TextInputLayout registrationCountryContainer = ViewBindings.findChildViewById(rootView, id);
      if (registrationCountryContainer == null) {
        break missingId;
      }

      id = R.id.registration_email;
      TextInputEditText registrationEmail = ViewBindings.findChildViewById(rootView, id);
      if (registrationEmail == null) {
        break missingId;
      }

      id = R.id.registration_email_container;
      TextInputLayout registrationEmailContainer = ViewBindings.findChildViewById(rootView, id);
      if (registrationEmailContainer == null) {
        break missingId;
      }

      id = R.id.registration_image;
      ImageView registrationImage = ViewBindings.findChildViewById(rootView, id);
      if (registrationImage == null) {
        break missingId;
      }

      id = R.id.registration_perform;
      MaterialButton registrationPerform = ViewBindings.findChildViewById(rootView, id);
      if (registrationPerform == null) {
        break missingId;
      }

      // The field is typed RecyclerView, so the view under this id must be a RecyclerView or a
      // subclass of it.
      id = R.id.registration_social_network_container;
      RecyclerView registrationSocialNetworkContainer = ViewBindings.findChildViewById(rootView, id);
      if (registrationSocialNetworkContainer == null) {
        break missingId;
      }

      id = R.id.registration_span;
      MaterialTextView registrationSpan = ViewBindings.findChildViewById(rootView, id);
      if (registrationSpan == null) {
        break missingId;
      }

      id = R.id.registration_subscribe_check_box;
      MaterialCheckBox registrationSubscribeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (registrationSubscribeCheckBox == null) {
        break missingId;
      }

      id = R.id.registration_subscribe_container;
      LinearLayout registrationSubscribeContainer = ViewBindings.findChildViewById(rootView, id);
      if (registrationSubscribeContainer == null) {
        break missingId;
      }

      id = R.id.registration_subtitle;
      MaterialTextView registrationSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (registrationSubtitle == null) {
        break missingId;
      }

      id = R.id.registration_title;
      MaterialTextView registrationTitle = ViewBindings.findChildViewById(rootView, id);
      if (registrationTitle == null) {
        break missingId;
      }

      id = R.id.registration_user_birthday;
      TextInputEditText registrationUserBirthday = ViewBindings.findChildViewById(rootView, id);
      if (registrationUserBirthday == null) {
        break missingId;
      }

      id = R.id.registration_user_birthday_container;
      TextInputLayout registrationUserBirthdayContainer = ViewBindings.findChildViewById(rootView, id);
      if (registrationUserBirthdayContainer == null) {
        break missingId;
      }

      id = R.id.registration_user_surname;
      TextInputEditText registrationUserSurname = ViewBindings.findChildViewById(rootView, id);
      if (registrationUserSurname == null) {
        break missingId;
      }

      id = R.id.registration_user_surname_container;
      TextInputLayout registrationUserSurnameContainer = ViewBindings.findChildViewById(rootView, id);
      if (registrationUserSurnameContainer == null) {
        break missingId;
      }

      id = R.id.registration_username;
      TextInputEditText registrationUsername = ViewBindings.findChildViewById(rootView, id);
      if (registrationUsername == null) {
        break missingId;
      }

      id = R.id.registration_username_container;
      TextInputLayout registrationUsernameContainer = ViewBindings.findChildViewById(rootView, id);
      if (registrationUsernameContainer == null) {
        break missingId;
      }

      // This is the last lookup, and an instance is built only after all 29 checks have passed.
      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // This cast is the only type check on rootView itself; each child was checked by its own
      // lookup above.
      return new FragmentRegistrationBinding((FrameLayout) rootView, ageWarning, password,
          passwordContainer, passwordSecond, passwordSecondContainer, progress,
          registrationAuthorize, registrationCity, registrationCityContainer, registrationClose,
          registrationCountry, registrationCountryContainer, registrationEmail,
          registrationEmailContainer, registrationImage, registrationPerform,
          registrationSocialNetworkContainer, registrationSpan, registrationSubscribeCheckBox,
          registrationSubscribeContainer, registrationSubtitle, registrationTitle,
          registrationUserBirthday, registrationUserBirthdayContainer, registrationUserSurname,
          registrationUserSurnameContainer, registrationUsername, registrationUsernameContainer,
          scroll);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so a layout without registration_city produces a message ending in
    // id/registration_city rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException even though nothing was dereferenced, so callers
    // that want to handle a layout mismatch must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
