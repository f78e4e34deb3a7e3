/*
 * Inflates the activity_emergency_new layout, or takes an existing view, and gathers eighteen of
 * its children into one holder. Four children are wrapped as banner bindings, two as info bindings
 * and one as a title binding. inflate builds the tree detached and then calls bind. bind walks the
 * ids in a fixed order and binds each nested section as soon as its view is found. It either
 * returns the full holder or throws, naming the first id it could not find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneZa.tcs.R;

public final class EmergencyNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView abroadTextView;

  /**
   * Holds the nested banner binding made from the child with id aeAmbulanceButton, not the raw
   * view, so that section's own children are reached through this field.
   */
  @NonNull
  public final EmergencyBannerBinding ambulanceButton;

  @NonNull
  public final ConstraintLayout constraintsContainer;

  @NonNull
  public final EmergencyBannerBinding europeNumberButton;

  @NonNull
  public final EmergencyBannerBinding fireDepartmentButton;

  @NonNull
  public final ImageView locationIconImageView;

  @NonNull
  public final ImageView phoneExampleImageView;

  @NonNull
  public final EmergencyBannerBinding policeButton;

  @NonNull
  public final View separator;

  /**
   * Found by id like any other child. As a ConstraintLayout Group it controls the visibility of
   * the views it references, and those views are fields here in their own right.
   */
  @NonNull
  public final Group swissContactsGroup;

  @NonNull
  public final EmergencyInfoBinding tCSOnlineSection;

  @NonNull
  public final EmergencyInfoBinding tCSPhoneSection;

  @NonNull
  public final EditText telephoneEditText;

  @NonNull
  public final TextView telephoneTitleTextView;

  /**
   * Bound from id aeToolbarView and wrapped as an EmergencyTitleBinding, so the close image and
   * title text sit one level down.
   */
  @NonNull
  public final EmergencyTitleBinding toolbar;

  @NonNull
  public final TextView userLocationTextView;

  @NonNull
  public final TextView wrongNumberTextView;

  @NonNull
  public final TextView yourLocationTitleTextView;

  /**
   * Arguments are positional and several share a type: five TextViews, four banner bindings, two
   * info bindings and two ImageViews. Reordering them here or in the call at the end of bind still
   * compiles but silently swaps fields.
   */
  private EmergencyNewBinding(@NonNull LinearLayout rootView, @NonNull TextView abroadTextView,
      @NonNull EmergencyBannerBinding ambulanceButton,
      @NonNull ConstraintLayout constraintsContainer,
      @NonNull EmergencyBannerBinding europeNumberButton,
      @NonNull EmergencyBannerBinding fireDepartmentButton,
      @NonNull ImageView locationIconImageView, @NonNull ImageView phoneExampleImageView,
      @NonNull EmergencyBannerBinding policeButton, @NonNull View separator,
      @NonNull Group swissContactsGroup, @NonNull EmergencyInfoBinding tCSOnlineSection,
      @NonNull EmergencyInfoBinding tCSPhoneSection, @NonNull EditText telephoneEditText,
      @NonNull TextView telephoneTitleTextView, @NonNull EmergencyTitleBinding toolbar,
      @NonNull TextView userLocationTextView, @NonNull TextView wrongNumberTextView,
      @NonNull TextView yourLocationTitleTextView) {
    this.rootView = rootView;
    this.abroadTextView = abroadTextView;
    this.ambulanceButton = ambulanceButton;
    this.constraintsContainer = constraintsContainer;
    this.europeNumberButton = europeNumberButton;
    this.fireDepartmentButton = fireDepartmentButton;
    this.locationIconImageView = locationIconImageView;
    this.phoneExampleImageView = phoneExampleImageView;
    this.policeButton = policeButton;
    this.separator = separator;
    this.swissContactsGroup = swissContactsGroup;
    this.tCSOnlineSection = tCSOnlineSection;
    this.tCSPhoneSection = tCSPhoneSection;
    this.telephoneEditText = telephoneEditText;
    this.telephoneTitleTextView = telephoneTitleTextView;
    this.toolbar = toolbar;
    this.userLocationTextView = userLocationTextView;
    this.wrongNumberTextView = wrongNumberTextView;
    this.yourLocationTitleTextView = yourLocationTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmergencyNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no parent layout parameters and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmergencyNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach set to false, so a given parent only supplies layout parameters.
    // If inflate attached the view itself, it would return the parent, and bind would then search
    // and cast the wrong view. That is why adding happens separately below.
    View root = inflater.inflate(R.layout.activity_emergency_new, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmergencyNewBinding bind(@NonNull View rootView) {
    // Keeps the id last requested. When a lookup breaks out of the labelled block, this value
    // names the missing view in the exception message.
    int id;
    missingId: {
      id = R.id.aeAbroadTextView;
      // findChildViewById searches below rootView, not rootView itself. Its result is cast to the
      // declared type at this assignment, so a view of another class under this id throws
      // ClassCastException rather than reaching the break.
      TextView abroadTextView = ViewBindings.findChildViewById(rootView, id);
      if (abroadTextView == null) {
        break missingId;
      }

      id = R.id.aeAmbulanceButton;
      View ambulanceButton = ViewBindings.findChildViewById(rootView, id);
      if (ambulanceButton == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. A problem inside the banner section
      // therefore surfaces first, as whatever that bind throws, even if a later id here is also
      // absent.
      EmergencyBannerBinding binding_ambulanceButton = EmergencyBannerBinding.bind(ambulanceButton);

      id = R.id.aeConstraintsContainer;
      ConstraintLayout constraintsContainer = ViewBindings.findChildViewById(rootView, id);
      if (constraintsContainer == null) {
        break missingId;
      }

      id = R.id.aeEuropeNumberButton;
      View europeNumberButton = ViewBindings.findChildViewById(rootView, id);
      if (europeNumberButton == null) {
        break missingId;
      }
      EmergencyBannerBinding binding_europeNumberButton = EmergencyBannerBinding.bind(europeNumberButton);

      id = R.id.aeFireDepartmentButton;
      View fireDepartmentButton = ViewBindings.findChildViewById(rootView, id);
      if (fireDepartmentButton == null) {
        break missingId;
      }
      EmergencyBannerBinding binding_fireDepartmentButton = EmergencyBannerBinding.bind(fireDepartmentButton);

      id = R.id.aeLocationIconImageView;
      ImageView locationIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (locationIconImageView == null) {
        break missingId;
      }

      id = R.id.aePhoneExampleImageView;
      ImageView phoneExampleImageView = ViewBindings.findChildViewById(rootView, id);
      if (phoneExampleImageView == null) {
        break missingId;
      }

      id = R.id.aePoliceButton;
      View policeButton = ViewBindings.findChildViewById(rootView, id);
      if (policeButton == null) {
        break missingId;
      }
      EmergencyBannerBinding binding_policeButton = EmergencyBannerBinding.bind(policeButton);

      id = R.id.aeSeparator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.aeSwissContactsGroup;
      Group swissContactsGroup = ViewBindings.findChildViewById(rootView, id);
      if (swissContactsGroup == null) {
        break missingId;
      }

      id = R.id.aeTCSOnlineSection;
      View tCSOnlineSection = ViewBindings.findChildViewById(rootView, id);
      if (tCSOnlineSection == null) {
        break missingId;
      }
      EmergencyInfoBinding binding_tCSOnlineSection = EmergencyInfoBinding.bind(tCSOnlineSection);

      id = R.id.aeTCSPhoneSection;
      View tCSPhoneSection = ViewBindings.findChildViewById(rootView, id);
      if (tCSPhoneSection == null) {
        break missingId;
      }
      EmergencyInfoBinding binding_tCSPhoneSection = EmergencyInfoBinding.bind(tCSPhoneSection);

      id = R.id.aeTelephoneEditText;
      EditText telephoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (telephoneEditText == null) {
        break missingId;
      }

      id = R.id.aeTelephoneTitleTextView;
      TextView telephoneTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (telephoneTitleTextView == null) {
        break missingId;
      }

      id = R.id.aeToolbarView;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      EmergencyTitleBinding binding_toolbar = EmergencyTitleBinding.bind(toolbar);

      id = R.id.aeUserLocationTextView;
      TextView userLocationTextView = ViewBindings.findChildViewById(rootView, id);
      if (userLocationTextView == null) {
        break missingId;
      }

      id = R.id.aeWrongNumberTextView;
      TextView wrongNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (wrongNumberTextView == null) {
        break missingId;
      }

      id = R.id.aeYourLocationTitleTextView;
      TextView yourLocationTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (yourLocationTitleTextView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups have succeeded. A layout with
      // another root type fails here with ClassCastException.
      return new EmergencyNewBinding((LinearLayout) rootView, abroadTextView, binding_ambulanceButton,
          constraintsContainer, binding_europeNumberButton, binding_fireDepartmentButton,
          locationIconImageView, phoneExampleImageView, binding_policeButton, separator,
          swissContactsGroup, binding_tCSOnlineSection, binding_tCSPhoneSection, telephoneEditText,
          telephoneTitleTextView, binding_toolbar, userLocationTextView, wrongNumberTextView,
          yourLocationTitleTextView);
    }
    // Reached only through a break. getResourceName turns the int id into its full
    // package:type/name form. If the id is unknown to these resources, it throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
