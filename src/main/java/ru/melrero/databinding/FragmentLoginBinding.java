/*
 * Gives typed access to the login screen's eleven named views under a ScrollView root: two
 * MaterialButtons, a LinearLayout, a card, the email input field and its TextInputLayout, three
 * images and two text views. The single-argument inflate forwards with no parent; the
 * three-argument one inflates, optionally attaches, and calls bind. bind resolves the children one
 * at a time in a fixed order and constructs the object only after all eleven are found, so no
 * public field is null on a returned instance.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.melrero.R;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnLoginMore;

  @NonNull
  public final MaterialButton btnLoginNext;

  /**
   * Typed as a LinearLayout, not a button, so only View and LinearLayout methods are available on
   * it.
   */
  @NonNull
  public final LinearLayout btnOtherMethods;

  @NonNull
  public final MaterialCardView cardEsiaLogin;

  @NonNull
  public final TextInputEditText etLoginEmail;

  @NonNull
  public final ImageView ivEsiaIcon;

  @NonNull
  public final ImageView ivLoginLogo;

  @NonNull
  public final ImageView ivOtherMethodsArrow;

  /**
   * Found by its own id, independently of etLoginEmail; bind does not check that one contains the
   * other.
   */
  @NonNull
  public final TextInputLayout tilLoginEmail;

  @NonNull
  public final TextView tvLoginOr;

  @NonNull
  public final TextView tvLoginSubtitle;

  private FragmentLoginBinding(@NonNull ScrollView rootView, @NonNull MaterialButton btnLoginMore,
      @NonNull MaterialButton btnLoginNext, @NonNull LinearLayout btnOtherMethods,
      @NonNull MaterialCardView cardEsiaLogin, @NonNull TextInputEditText etLoginEmail,
      @NonNull ImageView ivEsiaIcon, @NonNull ImageView ivLoginLogo,
      @NonNull ImageView ivOtherMethodsArrow, @NonNull TextInputLayout tilLoginEmail,
      @NonNull TextView tvLoginOr, @NonNull TextView tvLoginSubtitle) {
    this.rootView = rootView;
    this.btnLoginMore = btnLoginMore;
    this.btnLoginNext = btnLoginNext;
    this.btnOtherMethods = btnOtherMethods;
    this.cardEsiaLogin = cardEsiaLogin;
    this.etLoginEmail = etLoginEmail;
    this.ivEsiaIcon = ivEsiaIcon;
    this.ivLoginLogo = ivLoginLogo;
    this.ivOtherMethodsArrow = ivOtherMethodsArrow;
    this.tilLoginEmail = tilLoginEmail;
    this.tvLoginOr = tvLoginOr;
    this.tvLoginSubtitle = tvLoginSubtitle;
  }

  @NonNull
  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up; it is reassigned before every lookup so that, on a
    // break, the error message names the view that failed.
    int id;
    // For example, if btnLoginMore and btnLoginNext resolve but btnOtherMethods does not, the
    // break happens with id equal to R.id.btnOtherMethods and the remaining eight views are not
    // searched.
    missingId: {
      id = R.id.btnLoginMore;
      MaterialButton btnLoginMore = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginMore == null) {
        break missingId;
      }

      id = R.id.btnLoginNext;
      MaterialButton btnLoginNext = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginNext == null) {
        break missingId;
      }

      id = R.id.btnOtherMethods;
      LinearLayout btnOtherMethods = ViewBindings.findChildViewById(rootView, id);
      if (btnOtherMethods == null) {
        break missingId;
      }

      id = R.id.cardEsiaLogin;
      MaterialCardView cardEsiaLogin = ViewBindings.findChildViewById(rootView, id);
      if (cardEsiaLogin == null) {
        break missingId;
      }

      id = R.id.etLoginEmail;
      TextInputEditText etLoginEmail = ViewBindings.findChildViewById(rootView, id);
      if (etLoginEmail == null) {
        break missingId;
      }

      id = R.id.ivEsiaIcon;
      ImageView ivEsiaIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEsiaIcon == null) {
        break missingId;
      }

      id = R.id.ivLoginLogo;
      ImageView ivLoginLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginLogo == null) {
        break missingId;
      }

      id = R.id.ivOtherMethodsArrow;
      ImageView ivOtherMethodsArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherMethodsArrow == null) {
        break missingId;
      }

      id = R.id.tilLoginEmail;
      TextInputLayout tilLoginEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilLoginEmail == null) {
        break missingId;
      }

      id = R.id.tvLoginOr;
      TextView tvLoginOr = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginOr == null) {
        break missingId;
      }

      id = R.id.tvLoginSubtitle;
      TextView tvLoginSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginSubtitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ScrollView, matching the type getRoot returns.
      return new FragmentLoginBinding((ScrollView) rootView, btnLoginMore, btnLoginNext,
          btnOtherMethods, cardEsiaLogin, etLoginEmail, ivEsiaIcon, ivLoginLogo, ivOtherMethodsArrow,
          tilLoginEmail, tvLoginOr, tvLoginSubtitle);
    }
    // Reached only through a break, since the block otherwise ends in a return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
