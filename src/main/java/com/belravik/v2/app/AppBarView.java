/*
 * Custom app bar view that inflates its layout into itself, shows a title, and routes its settings
 * and back buttons to a NavController supplied after construction. It starts in app-bar mode, with
 * no title and no background. setNavBarMode switches it to a titled bar with a gradient
 * background.
 */
package com.belravik.v2.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.navigation.NavController;

import com.belravik.R;
import com.belravik.databinding.V2ViewAppBarBinding;
import com.belravik.v2.CoreApp;

public class AppBarView extends ConstraintLayout {

  V2ViewAppBarBinding binding;
  private NavController navigation;

  public AppBarView(Context context, AttributeSet attrs) {
    super(context, attrs);
    CoreApp.component().inject(this);

    // Inflated without attaching, so addView can add the root explicitly as this layout's only
    // child.
    binding = V2ViewAppBarBinding.inflate(LayoutInflater.from(context), this, false);
    addView(binding.getRoot());

    setAppBarMode();

    setOnClickListeners();
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();

  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
  }

  public void setNavigation(NavController navigation) {
    this.navigation = navigation;
  }

  /** Set app bar as a navigation bar */
  public void setNavBarMode(String title) {
    setTitle(title);
    setBackground(ContextCompat.getDrawable(getContext(), R.drawable.background_gradient_horizontal));
    // The back button stays hidden in both modes; only showNavButton(true) reveals it.
    showNavButton(false);
  }

  /** Set app bar as a app bar */
  public void setAppBarMode() {
    setTitle("");
    setBackgroundResource(0);
    showNavButton(false);
  }

  public void showNavButton(boolean show) {
    // GONE rather than INVISIBLE, so the hidden button takes no layout space.
    binding.backButton.setVisibility(show ? View.VISIBLE : View.GONE);
  }

  /**
   * Both clicks are ignored until setNavigation has supplied a controller.
   */
  private void setOnClickListeners() {
    binding.settingsButton.setOnClickListener(v -> {
      if (navigation != null) {
        navigation.navigate(R.id.action_global_settings);
      }
    });
    binding.backButton.setOnClickListener(v -> {
      if (navigation != null) {
        navigation.popBackStack();
      }
    });
  }

  public void setTitle(String title) {
    binding.appBarTitle.setText(title);
  }

  public void setTitle(int titleResourceId) {
    binding.appBarTitle.setText(titleResourceId);
  }

}
