/*
 * Binds the traffic-map filter dialog: a CardView with five category checkboxes, a time radio
 * group with three options, a webcam radio group with three options, and three labels. Either
 * inflate overload builds the layout from LayoutIds.dialog_traffic_map_filter2 and passes the root
 * to bind; the one-argument form uses no parent. bind looks up sixteen children in a fixed order
 * and throws a NullPointerException naming the first absent id. Otherwise it returns a binding
 * whose final fields give callers direct access to every control.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.LayoutIds;
import app.ids.ViewIds;

public final class TrafficMapFilterBinding
        implements ViewBinding {
  /**
   * Unlike the other fields it is private and exposed through getRoot. It is typed as CardView to
   * match the cast in bind.
   */
  private final CardView rootView;

  /**
   * Filled from ViewIds.dtmfPassCategoryTextView. Each of the five category checkboxes is looked
   * up under an id ending in TextView, so the layout id and the field name differ.
   */
  public final AppCompatCheckBox passCategoryCheckBox;

  public final AppCompatCheckBox roadConditionCategoryCheckBox;

  public final AppCompatCheckBox roadWorksCategoryCheckBox;

  public final AppCompatCheckBox trafficSituationCategoryCheckBox;

  public final RadioButton trafficTimeAllRadio;

  public final RadioButton trafficTimeCurrentRadio;

  public final RadioButton trafficTimeFutureRadio;

  /**
   * The group and each of its three buttons are resolved by separate id lookups from the root, so
   * each needs its own id in the layout.
   */
  public final RadioGroup trafficTimeRadioGroup;

  public final AppCompatTextView trafficTimeTextView;

  public final AppCompatTextView trafficTypesTitleTextView;

  public final AppCompatCheckBox transportCategoryCheckBox;

  /**
   * The webcam options follow the same pattern as the time options: three buttons plus
   * webcamsRadioGroup, each found independently in bind.
   */
  public final RadioButton webcamsAllRadio;

  public final RadioButton webcamsFavoritesRadio;

  public final RadioButton webcamsNoneRadio;

  public final RadioGroup webcamsRadioGroup;

  public final AppCompatTextView webcamsTextView;

  /**
   * Takes every control already resolved. bind is its only caller and supplies them in field
   * order.
   */
  private TrafficMapFilterBinding(@NonNull CardView rootView, @NonNull AppCompatCheckBox passCategoryCheckBox,
      @NonNull AppCompatCheckBox roadConditionCategoryCheckBox,
      @NonNull AppCompatCheckBox roadWorksCategoryCheckBox,
      @NonNull AppCompatCheckBox trafficSituationCategoryCheckBox,
      @NonNull RadioButton trafficTimeAllRadio, @NonNull RadioButton trafficTimeCurrentRadio,
      @NonNull RadioButton trafficTimeFutureRadio, @NonNull RadioGroup trafficTimeRadioGroup,
      @NonNull AppCompatTextView trafficTimeTextView,
      @NonNull AppCompatTextView trafficTypesTitleTextView,
      @NonNull AppCompatCheckBox transportCategoryCheckBox, @NonNull RadioButton webcamsAllRadio,
      @NonNull RadioButton webcamsFavoritesRadio, @NonNull RadioButton webcamsNoneRadio,
      @NonNull RadioGroup webcamsRadioGroup, @NonNull AppCompatTextView webcamsTextView) {
    this.rootView = rootView;
    this.passCategoryCheckBox = passCategoryCheckBox;
    this.roadConditionCategoryCheckBox = roadConditionCategoryCheckBox;
    this.roadWorksCategoryCheckBox = roadWorksCategoryCheckBox;
    this.trafficSituationCategoryCheckBox = trafficSituationCategoryCheckBox;
    this.trafficTimeAllRadio = trafficTimeAllRadio;
    this.trafficTimeCurrentRadio = trafficTimeCurrentRadio;
    this.trafficTimeFutureRadio = trafficTimeFutureRadio;
    this.trafficTimeRadioGroup = trafficTimeRadioGroup;
    this.trafficTimeTextView = trafficTimeTextView;
    this.trafficTypesTitleTextView = trafficTypesTitleTextView;
    this.transportCategoryCheckBox = transportCategoryCheckBox;
    this.webcamsAllRadio = webcamsAllRadio;
    this.webcamsFavoritesRadio = webcamsFavoritesRadio;
    this.webcamsNoneRadio = webcamsNoneRadio;
    this.webcamsRadioGroup = webcamsRadioGroup;
    this.webcamsTextView = webcamsTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  public static TrafficMapFilterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id leaves the block and is reported.
    int id;
    missingId: {
      id = ViewIds.dtmfPassCategoryTextView;
      AppCompatCheckBox passCategoryCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (passCategoryCheckBox == null) {
        break missingId;
      }

      id = ViewIds.dtmfRoadConditionCategoryTextView;
      AppCompatCheckBox roadConditionCategoryCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (roadConditionCategoryCheckBox == null) {
        break missingId;
      }

      id = ViewIds.dtmfRoadWorksCategoryTextView;
      AppCompatCheckBox roadWorksCategoryCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (roadWorksCategoryCheckBox == null) {
        break missingId;
      }

      id = ViewIds.dtmfTrafficSituationCategoryTextView;
      AppCompatCheckBox trafficSituationCategoryCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (trafficSituationCategoryCheckBox == null) {
        break missingId;
      }

      // If the layout lacked both the three time radios and the webcam group, the first break
      // happens here with id dtmfTrafficTimeAllRadioItem, and only that name reaches the message.
      id = ViewIds.dtmfTrafficTimeAllRadioItem;
      RadioButton trafficTimeAllRadio = ViewBindings.findChildViewById(rootView, id);
      if (trafficTimeAllRadio == null) {
        break missingId;
      }

      id = ViewIds.dtmfTrafficTimeCurrentRadioItem;
      RadioButton trafficTimeCurrentRadio = ViewBindings.findChildViewById(rootView, id);
      if (trafficTimeCurrentRadio == null) {
        break missingId;
      }

      id = ViewIds.dtmfTrafficTimeFutureRadioItem;
      RadioButton trafficTimeFutureRadio = ViewBindings.findChildViewById(rootView, id);
      if (trafficTimeFutureRadio == null) {
        break missingId;
      }

      // The group is looked up after its buttons, so a missing button is reported before a missing
      // group.
      id = ViewIds.dtmfTrafficTimeRadioGroup;
      RadioGroup trafficTimeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (trafficTimeRadioGroup == null) {
        break missingId;
      }

      id = ViewIds.dtmfTrafficTimeTextView;
      AppCompatTextView trafficTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (trafficTimeTextView == null) {
        break missingId;
      }

      id = ViewIds.dtmfTrafficTypesTitleTextView;
      AppCompatTextView trafficTypesTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (trafficTypesTitleTextView == null) {
        break missingId;
      }

      id = ViewIds.dtmfTransportCategoryTextView;
      AppCompatCheckBox transportCategoryCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (transportCategoryCheckBox == null) {
        break missingId;
      }

      id = ViewIds.dtmfWebcamsAllRadioItem;
      RadioButton webcamsAllRadio = ViewBindings.findChildViewById(rootView, id);
      if (webcamsAllRadio == null) {
        break missingId;
      }

      id = ViewIds.dtmfWebcamsFavoritesRadioItem;
      RadioButton webcamsFavoritesRadio = ViewBindings.findChildViewById(rootView, id);
      if (webcamsFavoritesRadio == null) {
        break missingId;
      }

      id = ViewIds.dtmfWebcamsNoneRadioItem;
      RadioButton webcamsNoneRadio = ViewBindings.findChildViewById(rootView, id);
      if (webcamsNoneRadio == null) {
        break missingId;
      }

      id = ViewIds.dtmfWebcamsRadioGroup;
      RadioGroup webcamsRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (webcamsRadioGroup == null) {
        break missingId;
      }

      id = ViewIds.dtmfWebcamsTextView;
      AppCompatTextView webcamsTextView = ViewBindings.findChildViewById(rootView, id);
      if (webcamsTextView == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list. Several neighbours share a
      // type, so a swap would still compile and put the wrong control in a field.
      return new TrafficMapFilterBinding((CardView) rootView, passCategoryCheckBox,
          roadConditionCategoryCheckBox, roadWorksCategoryCheckBox,
          trafficSituationCategoryCheckBox, trafficTimeAllRadio, trafficTimeCurrentRadio,
          trafficTimeFutureRadio, trafficTimeRadioGroup, trafficTimeTextView,
          trafficTypesTitleTextView, transportCategoryCheckBox, webcamsAllRadio,
          webcamsFavoritesRadio, webcamsNoneRadio, webcamsRadioGroup, webcamsTextView);
    }
    // On a break, id holds the last id tried, which is the missing one. getResourceName converts
    // it into the resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TrafficMapFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root gets
    // none until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrafficMapFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params, and attaching happens by hand. Passing
    // attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(LayoutIds.dialog_traffic_map_filter2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
