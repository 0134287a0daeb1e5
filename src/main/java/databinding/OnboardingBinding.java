package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.talredor.iquitos.mainapp.R;

/**
 * Views of the onboarding screen (activity_onboarding).
 */
public final class OnboardingBinding {
  public final ConstraintLayout root;
  public final ViewPager2 pager;
  public final LinearLayout dotsLayout;
  public final MaterialButton nextButton;
  public final Button skipButton;

  public OnboardingBinding(ConstraintLayout root, ViewPager2 pager, LinearLayout dotsLayout,
      MaterialButton nextButton, Button skipButton) {
    this.root = root;
    this.pager = pager;
    this.dotsLayout = dotsLayout;
    this.nextButton = nextButton;
    this.skipButton = skipButton;
  }

  public static OnboardingBinding inflate(LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.activity_onboarding, null, false);
    return new OnboardingBinding((ConstraintLayout) view, view.findViewById(R.id.pager),
        view.findViewById(R.id.dotsLayout), view.findViewById(R.id.nextButton),
        view.findViewById(R.id.skipButton));
  }
}
