/*
 * Gives typed access to the onboarding pager screen: a DotsIndicator and a ViewPager2 under a
 * LinearLayout root. bind looks up the dots first and the pager second, so when both are absent
 * the error names the dots id. The indicator and pager are only held here side by side; nothing in
 * this class links the indicator to the pager.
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
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import ru.melrero.R;

public final class FragmentLoginOnboardingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DotsIndicator loginOnboardingDots;

  @NonNull
  public final ViewPager2 loginOnboardingPager;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private FragmentLoginOnboardingBinding(@NonNull LinearLayout rootView,
      @NonNull DotsIndicator loginOnboardingDots, @NonNull ViewPager2 loginOnboardingPager) {
    this.rootView = rootView;
    this.loginOnboardingDots = loginOnboardingDots;
    this.loginOnboardingPager = loginOnboardingPager;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentLoginOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentLoginOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root must be a LinearLayout, since bind casts it to one.
    View root = inflater.inflate(R.layout.fragment_login_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentLoginOnboardingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.login_onboarding_dots;
      DotsIndicator loginOnboardingDots = ViewBindings.findChildViewById(rootView, id);
      if (loginOnboardingDots == null) {
        break missingId;
      }

      id = R.id.login_onboarding_pager;
      ViewPager2 loginOnboardingPager = ViewBindings.findChildViewById(rootView, id);
      if (loginOnboardingPager == null) {
        break missingId;
      }

      // Argument order must match the constructor: root, dots, then pager.
      return new FragmentLoginOnboardingBinding((LinearLayout) rootView, loginOnboardingDots,
          loginOnboardingPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
