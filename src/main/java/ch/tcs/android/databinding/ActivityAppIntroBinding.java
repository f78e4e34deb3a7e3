/*
 * Inflates activity_app_intro and binds its three required children by id, failing at once if any
 * of them is missing. Both inflate overloads end in bind, which looks the views up in a fixed
 * order and builds a binding only when all three are found.
 */
package ch.tcs.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.valneZa.tcs.R;

/**
 * View binding of the intro screen (layout activity_app_intro): the page pager, its dots and the
 * next button.
 */
public final class ActivityAppIntroBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final LinearLayout dotsContainer;
  public final Button nextButton;
  public final ViewPager viewPager;

  private ActivityAppIntroBinding(LinearLayout rootView, LinearLayout dotsContainer,
      Button nextButton, ViewPager viewPager) {
    this.rootView = rootView;
    this.dotsContainer = dotsContainer;
    this.nextButton = nextButton;
    this.viewPager = viewPager;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityAppIntroBinding inflate(LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  public static ActivityAppIntroBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the root itself; when attachToParent is true the method adds the
    // root, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_app_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAppIntroBinding bind(View rootView) {
    int id;
    // A missing view breaks out of the labeled block, and id still holds the id that failed when
    // the error is built below.
    missingId: {
      id = R.id.dotsContainer;
      LinearLayout dotsContainer = ViewBindings.findChildViewById(rootView, id);
      if (dotsContainer == null) {
        break missingId;
      }
      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      // The cast requires the layout's root view to be a LinearLayout.
      return new ActivityAppIntroBinding((LinearLayout) rootView, dotsContainer, nextButton,
          viewPager);
    }
    // The message ends with the resource entry, for example id/nextButton when the button is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
