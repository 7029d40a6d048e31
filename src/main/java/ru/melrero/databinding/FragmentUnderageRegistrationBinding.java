/*
 * Binds the underage registration form, rooted in a NestedScrollView, to seventeen typed child
 * views. These are five pairs of TextInputLayout containers and TextInputEditText fields, four
 * text views, a FrameLayout, a button and a ProgressBar. inflate creates the tree from
 * R.layout.fragment_underage_registration and hands it to bind, which looks up each id in a fixed
 * order. The binding is built only when all seventeen views are found; otherwise bind throws,
 * naming the first id that was missing, so no caller sees a binding with absent views.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

/**
 * Created only through bind, since the constructor is private; every public field is final and set
 * once.
 */
public final class FragmentUnderageRegistrationBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialTextView birthCertificateInfo;

  /**
   * Each TextInputEditText field has a matching TextInputLayout container field, and both are
   * looked up separately by their own ids, so one can be found while the other is missing.
   */
  @NonNull
  public final TextInputEditText birthCertificateNumber;

  @NonNull
  public final TextInputLayout birthCertificateNumberContainer;

  /**
   * The view found under R.id.close is cast to MaterialTextView on assignment in bind, so a
   * different view class under that id fails with ClassCastException.
   */
  @NonNull
  public final MaterialTextView close;

  @NonNull
  public final FrameLayout createContainer;

  @NonNull
  public final TextInputEditText name;

  @NonNull
  public final TextInputLayout nameContainer;

  @NonNull
  public final TextInputEditText passportNumber;

  @NonNull
  public final TextInputLayout passportNumberContainer;

  @NonNull
  public final TextInputEditText passportSeries;

  @NonNull
  public final TextInputLayout passportSeriesContainer;

  @NonNull
  public final MaterialButton perform;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextInputEditText surname;

  @NonNull
  public final TextInputLayout surnameContainer;

  @NonNull
  public final MaterialTextView termsOfUse;

  @NonNull
  public final MaterialTextView title;

  /**
   * Parameters follow the same field order that bind passes them in. Swapping two arguments of the
   * same type, such as two TextInputEditText fields, would still compile but would bind the wrong
   * view to a field.
   */
  private FragmentUnderageRegistrationBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialTextView birthCertificateInfo,
      @NonNull TextInputEditText birthCertificateNumber,
      @NonNull TextInputLayout birthCertificateNumberContainer, @NonNull MaterialTextView close,
      @NonNull FrameLayout createContainer, @NonNull TextInputEditText name,
      @NonNull TextInputLayout nameContainer, @NonNull TextInputEditText passportNumber,
      @NonNull TextInputLayout passportNumberContainer, @NonNull TextInputEditText passportSeries,
      @NonNull TextInputLayout passportSeriesContainer, @NonNull MaterialButton perform,
      @NonNull ProgressBar progress, @NonNull TextInputEditText surname,
      @NonNull TextInputLayout surnameContainer, @NonNull MaterialTextView termsOfUse,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.birthCertificateInfo = birthCertificateInfo;
    this.birthCertificateNumber = birthCertificateNumber;
    this.birthCertificateNumberContainer = birthCertificateNumberContainer;
    this.close = close;
    this.createContainer = createContainer;
    this.name = name;
    this.nameContainer = nameContainer;
    this.passportNumber = passportNumber;
    this.passportNumberContainer = passportNumberContainer;
    this.passportSeries = passportSeries;
    this.passportSeriesContainer = passportSeriesContainer;
    this.perform = perform;
    this.progress = progress;
    this.surname = surname;
    this.surnameContainer = surnameContainer;
    this.termsOfUse = termsOfUse;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnderageRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the result is detached and the root's XML layout params
    // are not applied against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnderageRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root itself. A given parent only
    // supplies layout params, and attaching happens below only on request, which requires parent
    // to be non-null.
    View root = inflater.inflate(R.layout.fragment_underage_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnderageRegistrationBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Lookups run in field order, and any null breaks out with id still naming that lookup. For
    // example, with passport_series missing, the nine lookups before it succeed and the tenth
    // breaks. perform, progress and the later ids are never looked up, and passport_series is the
    // name reported.
    missingId: {
      id = R.id.birth_certificate_info;
      MaterialTextView birthCertificateInfo = ViewBindings.findChildViewById(rootView, id);
      if (birthCertificateInfo == null) {
        break missingId;
      }

      id = R.id.birth_certificate_number;
      TextInputEditText birthCertificateNumber = ViewBindings.findChildViewById(rootView, id);
      if (birthCertificateNumber == null) {
        break missingId;
      }

      id = R.id.birth_certificate_number_container;
      TextInputLayout birthCertificateNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (birthCertificateNumberContainer == null) {
        break missingId;
      }

      id = R.id.close;
      MaterialTextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.create_container;
      FrameLayout createContainer = ViewBindings.findChildViewById(rootView, id);
      if (createContainer == null) {
        break missingId;
      }

      id = R.id.name;
      TextInputEditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_container;
      TextInputLayout nameContainer = ViewBindings.findChildViewById(rootView, id);
      if (nameContainer == null) {
        break missingId;
      }

      id = R.id.passport_number;
      TextInputEditText passportNumber = ViewBindings.findChildViewById(rootView, id);
      if (passportNumber == null) {
        break missingId;
      }

      id = R.id.passport_number_container;
      TextInputLayout passportNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (passportNumberContainer == null) {
        break missingId;
      }

      id = R.id.passport_series;
      TextInputEditText passportSeries = ViewBindings.findChildViewById(rootView, id);
      if (passportSeries == null) {
        break missingId;
      }

      id = R.id.passport_series_container;
      TextInputLayout passportSeriesContainer = ViewBindings.findChildViewById(rootView, id);
      if (passportSeriesContainer == null) {
        break missingId;
      }

      id = R.id.perform;
      MaterialButton perform = ViewBindings.findChildViewById(rootView, id);
      if (perform == null) {
        break missingId;
      }

      // The view under R.id.progress must be a ProgressBar or a subclass of it, or the assignment
      // cast fails.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.surname;
      TextInputEditText surname = ViewBindings.findChildViewById(rootView, id);
      if (surname == null) {
        break missingId;
      }

      id = R.id.surname_container;
      TextInputLayout surnameContainer = ViewBindings.findChildViewById(rootView, id);
      if (surnameContainer == null) {
        break missingId;
      }

      id = R.id.terms_of_use;
      MaterialTextView termsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUse == null) {
        break missingId;
      }

      // title is the last lookup, so reaching the return below means every id before it was found.
      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root to be a NestedScrollView; with any other root, all seventeen
      // lookups may succeed and bind still throws ClassCastException here.
      return new FragmentUnderageRegistrationBinding((NestedScrollView) rootView, birthCertificateInfo,
          birthCertificateNumber, birthCertificateNumberContainer, close, createContainer, name,
          nameContainer, passportNumber, passportNumberContainer, passportSeries,
          passportSeriesContainer, perform, progress, surname, surnameContainer, termsOfUse, title);
    }
    // Reached only by a break. The id held then is converted to its package:type/entry resource
    // name so the message points at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
