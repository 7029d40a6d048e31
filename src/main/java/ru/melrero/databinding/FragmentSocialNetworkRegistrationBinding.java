/*
 * Holds direct references to the views of the registration-by-social-network layout, so callers
 * read fields instead of searching the view tree themselves. An instance comes from inflate, which
 * builds R.layout.fragment_social_network_registration and hands its root to bind, or from bind
 * alone when the view tree already exists. bind looks up each required child by resource ID in a
 * fixed order. It either returns an instance whose every field is non-null or throws, naming the
 * first ID it could not find. All fields are final and are set once in the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

/**
 * Implementing ViewBinding lets code that only knows that interface still reach the root view
 * through getRoot.
 */
public final class FragmentSocialNetworkRegistrationBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which keeps the concrete LinearLayout type; bind casts the view
   * it is given to LinearLayout, so the layout's top element has to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final MaterialTextView socialNetworkRegistrationAuthorize;

  /**
   * Each text input is bound twice, as the TextInputEditText holding the text and as its
   * TextInputLayout container, so code can read or set the text separately from the container's
   * hint or error state.
   */
  @NonNull
  public final TextInputEditText socialNetworkRegistrationCity;

  @NonNull
  public final TextInputLayout socialNetworkRegistrationCityContainer;

  @NonNull
  public final MaterialTextView socialNetworkRegistrationClose;

  @NonNull
  public final TextInputEditText socialNetworkRegistrationCountry;

  @NonNull
  public final TextInputLayout socialNetworkRegistrationCountryContainer;

  @NonNull
  public final TextInputEditText socialNetworkRegistrationEmail;

  @NonNull
  public final TextInputLayout socialNetworkRegistrationEmailContainer;

  @NonNull
  public final ImageView socialNetworkRegistrationImage;

  @NonNull
  public final MaterialButton socialNetworkRegistrationPerform;

  @NonNull
  public final MaterialTextView socialNetworkRegistrationSpan;

  /**
   * The checkbox and the LinearLayout around it are separate required views; bind throws if either
   * is absent, even though one sits inside the other.
   */
  @NonNull
  public final MaterialCheckBox socialNetworkRegistrationSubscribeCheckBox;

  @NonNull
  public final LinearLayout socialNetworkRegistrationSubscribeContainer;

  @NonNull
  public final MaterialTextView socialNetworkRegistrationTitle;

  @NonNull
  public final TextInputEditText socialNetworkRegistrationUserBirthday;

  @NonNull
  public final TextInputLayout socialNetworkRegistrationUserBirthdayContainer;

  @NonNull
  public final TextInputEditText socialNetworkRegistrationUserSurname;

  @NonNull
  public final TextInputLayout socialNetworkRegistrationUserSurnameContainer;

  @NonNull
  public final TextInputEditText socialNetworkRegistrationUsername;

  @NonNull
  public final TextInputLayout socialNetworkRegistrationUsernameContainer;

  /**
   * Private so instances come only from bind, which has already checked every argument for null;
   * the constructor stores each reference as given and does no further checks.
   */
  private FragmentSocialNetworkRegistrationBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progress,
      @NonNull MaterialTextView socialNetworkRegistrationAuthorize,
      @NonNull TextInputEditText socialNetworkRegistrationCity,
      @NonNull TextInputLayout socialNetworkRegistrationCityContainer,
      @NonNull MaterialTextView socialNetworkRegistrationClose,
      @NonNull TextInputEditText socialNetworkRegistrationCountry,
      @NonNull TextInputLayout socialNetworkRegistrationCountryContainer,
      @NonNull TextInputEditText socialNetworkRegistrationEmail,
      @NonNull TextInputLayout socialNetworkRegistrationEmailContainer,
      @NonNull ImageView socialNetworkRegistrationImage,
      @NonNull MaterialButton socialNetworkRegistrationPerform,
      @NonNull MaterialTextView socialNetworkRegistrationSpan,
      @NonNull MaterialCheckBox socialNetworkRegistrationSubscribeCheckBox,
      @NonNull LinearLayout socialNetworkRegistrationSubscribeContainer,
      @NonNull MaterialTextView socialNetworkRegistrationTitle,
      @NonNull TextInputEditText socialNetworkRegistrationUserBirthday,
      @NonNull TextInputLayout socialNetworkRegistrationUserBirthdayContainer,
      @NonNull TextInputEditText socialNetworkRegistrationUserSurname,
      @NonNull TextInputLayout socialNetworkRegistrationUserSurnameContainer,
      @NonNull TextInputEditText socialNetworkRegistrationUsername,
      @NonNull TextInputLayout socialNetworkRegistrationUsernameContainer) {
    this.rootView = rootView;
    this.progress = progress;
    this.socialNetworkRegistrationAuthorize = socialNetworkRegistrationAuthorize;
    this.socialNetworkRegistrationCity = socialNetworkRegistrationCity;
    this.socialNetworkRegistrationCityContainer = socialNetworkRegistrationCityContainer;
    this.socialNetworkRegistrationClose = socialNetworkRegistrationClose;
    this.socialNetworkRegistrationCountry = socialNetworkRegistrationCountry;
    this.socialNetworkRegistrationCountryContainer = socialNetworkRegistrationCountryContainer;
    this.socialNetworkRegistrationEmail = socialNetworkRegistrationEmail;
    this.socialNetworkRegistrationEmailContainer = socialNetworkRegistrationEmailContainer;
    this.socialNetworkRegistrationImage = socialNetworkRegistrationImage;
    this.socialNetworkRegistrationPerform = socialNetworkRegistrationPerform;
    this.socialNetworkRegistrationSpan = socialNetworkRegistrationSpan;
    this.socialNetworkRegistrationSubscribeCheckBox = socialNetworkRegistrationSubscribeCheckBox;
    this.socialNetworkRegistrationSubscribeContainer = socialNetworkRegistrationSubscribeContainer;
    this.socialNetworkRegistrationTitle = socialNetworkRegistrationTitle;
    this.socialNetworkRegistrationUserBirthday = socialNetworkRegistrationUserBirthday;
    this.socialNetworkRegistrationUserBirthdayContainer = socialNetworkRegistrationUserBirthdayContainer;
    this.socialNetworkRegistrationUserSurname = socialNetworkRegistrationUserSurname;
    this.socialNetworkRegistrationUserSurnameContainer = socialNetworkRegistrationUserSurnameContainer;
    this.socialNetworkRegistrationUsername = socialNetworkRegistrationUsername;
    this.socialNetworkRegistrationUsernameContainer = socialNetworkRegistrationUsernameContainer;
  }

  /**
   * Returns the exact view passed to bind. When inflate(inflater) was used, this root has no
   * parent until the caller attaches it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container, so the root's layout parameters are not resolved against any
   * parent and the result stays detached.
   */
  @NonNull
  public static FragmentSocialNetworkRegistrationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to LayoutInflater.inflate only so the root gets layout parameters suited
   * to that container. When attachToParent is true, the root is added afterwards with addView, so
   * the parent must then be non-null. bind always receives the inflated root itself, not the
   * parent.
   */
  @NonNull
  public static FragmentSocialNetworkRegistrationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes LayoutInflater return the new root; with true it would return the
    // parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_social_network_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any existing view tree whose root is a LinearLayout and contains all twenty-one
   * required child IDs. The checks run one by one, and the first failure ends the method with an
   * exception.
   */
  @NonNull
  public static FragmentSocialNetworkRegistrationBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it still holds the ID that was not found.
    int id;
    // A labeled block. A failed lookup breaks out of it, which skips the constructor call and
    // falls through to the throw below; the return inside is reached only if all lookups succeed.
    missingId: {
      id = R.id.progress;
      // The lookup order decides which ID is reported when several are missing. For example, if
      // both progress and the title are absent, the scan stops here and the message names
      // progress.
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.social_network_registration_authorize;
      MaterialTextView socialNetworkRegistrationAuthorize = ViewBindings.findChildViewById(rootView, id);
      if (socialNetworkRegistrationAuthorize == null) {
        break missingId;
      }

      id = R.id.social_network_registration_city;
      TextInputEditText socialNetworkRegistrationCity = ViewBindings.findChildViewById(rootView, id);
      if (socialNetworkRegistrationCity == null) {
        break missingId;
      }

      id = R.id.social_network_registration_city_container;
      TextInputLayout socialNetworkRegistrationCityContainer = ViewBindings.findChildViewById(rootView, id);
      if (socialNetworkRegistrationCityContainer == null) {
        break missingId;
      }

      id = R.id.social_network_registration_close;
      MaterialTextView socialNetworkRegistrationClose = ViewBindings.findChildViewById(rootView, id);
      if (socialNetworkRegistrationClose == null) {
        break missingId;
      }

      id = R.id.social_network_registration_country;
      TextInputEditText socialNetworkRegistrationCountry = ViewBindings.findChildViewById(rootView, id);
      if (socialNetworkRegistrationCountry == null) {
        break missingId;
      }

      id = R.id.social_network_registration_country_container;
      TextInputLayout socialNetworkRegistrationCountryContainer = ViewBindings.findChildViewById(rootView, id);
      if (socialNetworkRegistrationCountryContainer == null) {
        break missingId;
      }

      id = R.id.social_network_registration_email;
      TextInputEditText socialNetworkRegistrationEmail = ViewBindings.findChildViewById(rootView, id);
      if (socialNetworkRegistrationEmail == null) {
        break missingId;
      }

      id = R.id.social_network_registration_email_container;
      TextInputLayout socialNetworkRegistrationEmailContainer = ViewBindings.findChildViewById(rootView, id);
      if (socialNetworkRegistrationEmailContainer == null) {
        break missingId;
      }

      id = R.id.social_network_registration_image;
      ImageView socialNetworkRegistrationImage = ViewBindings.findChildViewById(rootView, id);
      if (socialNetworkRegistrationImage == null) {
        break missingId;
      }

      id = R.id.social_network_registration_perform;
      MaterialButton socialNetworkRegistrationPerform = ViewBindings.findChildViewById(rootView, id);
      if (socialNetworkRegistrationPerform == null) {
        break missingId;
      }

      id = R.id.social_network_registration_span;
      MaterialTextView socialNetworkRegistrationSpan = ViewBindings.findChildViewById(rootView, id);
      if (socialNetworkRegistrationSpan == null) {
        break missingId;
      }

      id = R.id.social_network_registration_subscribe_check_box;
      MaterialCheckBox socialNetworkRegistrationSubscribeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (socialNetworkRegistrationSubscribeCheckBox == null) {
        break missingId;
      }

      id = R.id.social_network_registration_subscribe_container;
      LinearLayout socialNetworkRegistrationSubscribeContainer = ViewBindings.findChildViewById(rootView, id);
      if (socialNetworkRegistrationSubscribeContainer == null) {
        break missingId;
      }

      id = R.id.social_network_registration_title;
      MaterialTextView socialNetworkRegistrationTitle = ViewBindings.findChildViewById(rootView, id);
      if (socialNetworkRegistrationTitle == null) {
        break missingId;
      }

      id = R.id.social_network_registration_user_birthday;
      TextInputEditText socialNetworkRegistrationUserBirthday = ViewBindings.findChildViewById(rootView, id);
      if (socialNetworkRegistrationUserBirthday == null) {
        break missingId;
      }

      id = R.id.social_network_registration_user_birthday_container;
      TextInputLayout socialNetworkRegistrationUserBirthdayContainer = ViewBindings.findChildViewById(rootView, id);
      if (socialNetworkRegistrationUserBirthdayContainer == null) {
        break missingId;
      }

      id = R.id.social_network_registration_user_surname;
      TextInputEditText socialNetworkRegistrationUserSurname = ViewBindings.findChildViewById(rootView, id);
      if (socialNetworkRegistrationUserSurname == null) {
        break missingId;
      }

      id = R.id.social_network_registration_user_surname_container;
      TextInputLayout socialNetworkRegistrationUserSurnameContainer = ViewBindings.findChildViewById(rootView, id);
      if (socialNetworkRegistrationUserSurnameContainer == null) {
        break missingId;
      }

      id = R.id.social_network_registration_username;
      TextInputEditText socialNetworkRegistrationUsername = ViewBindings.findChildViewById(rootView, id);
      if (socialNetworkRegistrationUsername == null) {
        break missingId;
      }

      id = R.id.social_network_registration_username_container;
      TextInputLayout socialNetworkRegistrationUsernameContainer = ViewBindings.findChildViewById(rootView, id);
      if (socialNetworkRegistrationUsernameContainer == null) {
        break missingId;
      }

      // The cast can still fail with ClassCastException after every child was found, if the root
      // is some other kind of view.
      return new FragmentSocialNetworkRegistrationBinding((LinearLayout) rootView, progress,
          socialNetworkRegistrationAuthorize, socialNetworkRegistrationCity,
          socialNetworkRegistrationCityContainer, socialNetworkRegistrationClose,
          socialNetworkRegistrationCountry, socialNetworkRegistrationCountryContainer,
          socialNetworkRegistrationEmail, socialNetworkRegistrationEmailContainer,
          socialNetworkRegistrationImage, socialNetworkRegistrationPerform,
          socialNetworkRegistrationSpan, socialNetworkRegistrationSubscribeCheckBox,
          socialNetworkRegistrationSubscribeContainer, socialNetworkRegistrationTitle,
          socialNetworkRegistrationUserBirthday, socialNetworkRegistrationUserBirthdayContainer,
          socialNetworkRegistrationUserSurname, socialNetworkRegistrationUserSurnameContainer,
          socialNetworkRegistrationUsername, socialNetworkRegistrationUsernameContainer);
    }
    // getResourceName turns the numeric ID into a readable resource name for the message, for
    // example one ending in id/social_network_registration_email.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException with the missing view's name, so the failure shows up at
    // binding time rather than as a later null dereference on a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
