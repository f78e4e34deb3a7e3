/*
 * Wraps the intro page layout, a RelativeLayout with a description container, description text,
 * circular image and title, in typed final fields. inflate inflates the layout and delegates to
 * bind. bind can also take an existing root, and it resolves every required child before
 * constructing, so a returned instance has no null field.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.tcs.android.presentation.intro.views.CircleImageView;

import com.valneZa.tcs.R;

public final class AppIntroPageBinding implements ViewBinding {
  private final RelativeLayout root;

  public final LinearLayout paiDescriptionContainer;

  public final TextView paiDescriptionTextView;

  public final CircleImageView paiImageView;

  public final TextView paiTitleTextView;

  private AppIntroPageBinding(RelativeLayout root, LinearLayout paiDescriptionContainer,
      TextView paiDescriptionTextView, CircleImageView paiImageView, TextView paiTitleTextView) {
    this.root = root;
    this.paiDescriptionContainer = paiDescriptionContainer;
    this.paiDescriptionTextView = paiDescriptionTextView;
    this.paiImageView = paiImageView;
    this.paiTitleTextView = paiTitleTextView;
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  public static AppIntroPageBinding bind(View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the first view not
    // found, and the error message is built from it.
    int id;
    missingId: {
      id = R.id.paiDescriptionContainer;
      LinearLayout paiDescriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (paiDescriptionContainer == null) {
        break missingId;
      }

      id = R.id.paiDescriptionTextView;
      TextView paiDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (paiDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.paiImageView;
      CircleImageView paiImageView = ViewBindings.findChildViewById(rootView, id);
      if (paiImageView == null) {
        break missingId;
      }

      id = R.id.paiTitleTextView;
      TextView paiTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (paiTitleTextView == null) {
        break missingId;
      }

      // The root cast runs only after all four children are found; a root that is not a
      // RelativeLayout throws ClassCastException here.
      return new AppIntroPageBinding((RelativeLayout) rootView, paiDescriptionContainer,
          paiDescriptionTextView, paiImageView, paiTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static AppIntroPageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // without adding the view; with attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.page_app_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
