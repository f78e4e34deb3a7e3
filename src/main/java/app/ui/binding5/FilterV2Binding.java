/*
 * Binds a ConstraintLayout-rooted filter layout to twenty-one parts. Eight are plain child views.
 * Thirteen are children wrapped in nested bindings of the FeatureItemBinding,
 * ListItemCloseBinding, TitleDescriptionItemBinding and IconTextItemBinding types. inflate builds
 * the tree and calls bind, which walks the ids in a fixed order; for a nested part it first finds
 * the child view, then passes it to that type's own bind and keeps the returned binding instead of
 * the view. The first missing id stops the walk with a NullPointerException naming it, and no
 * partial instance is ever built.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.resources7.AddPaymentListNavIds;
import app.resources7.CheckInLayoutIds;

public final class FilterV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding built from the view under ffCharge, not the view itself. The same
   * applies to every field whose type is another binding class.
   */
  @NonNull
  public final FeatureItemBinding chargeOption;

  /**
   * Found by its own id, separately from cancelButton, footerDivider and saveButton, so each of
   * those resolves below rootView's children however deeply the footer nests them.
   */
  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final View footerDivider;

  @NonNull
  public final MaterialButton saveButton;

  /**
   * The only part resolved through ListItemCloseBinding; the raw view under ffHeader is not kept.
   */
  @NonNull
  public final ListItemCloseBinding header;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final FeatureItemBinding extendableOption;

  @NonNull
  public final FeatureItemBinding refundOption;

  @NonNull
  public final FeatureItemBinding reserveOption;

  @NonNull
  public final TitleDescriptionItemBinding optionsSection;

  @NonNull
  public final LinearLayout providerContainer;

  @NonNull
  public final AppCompatTextView providerTitle;

  /**
   * Looked up like any other view, so the views nested inside the ScrollView are found through the
   * same search from the root.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TitleDescriptionItemBinding servicesSection;

  @NonNull
  public final FeatureItemBinding ticketOption;

  /**
   * This field and the three that follow are separate IconTextItemBinding instances, each built
   * from its own id.
   */
  @NonNull
  public final IconTextItemBinding accPeopleButton;

  @NonNull
  public final IconTextItemBinding offStreetButton;

  @NonNull
  public final IconTextItemBinding onStreetButton;

  @NonNull
  public final IconTextItemBinding parkAndRailButton;

  @NonNull
  public final TitleDescriptionItemBinding typeSection;

  private FilterV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull FeatureItemBinding chargeOption, @NonNull ConstraintLayout footer,
      @NonNull MaterialButton cancelButton, @NonNull View footerDivider,
      @NonNull MaterialButton saveButton, @NonNull ListItemCloseBinding header,
      @NonNull View headerDivider, @NonNull FeatureItemBinding extendableOption,
      @NonNull FeatureItemBinding refundOption, @NonNull FeatureItemBinding reserveOption,
      @NonNull TitleDescriptionItemBinding optionsSection,
      @NonNull LinearLayout providerContainer, @NonNull AppCompatTextView providerTitle,
      @NonNull ScrollView scrollView, @NonNull TitleDescriptionItemBinding servicesSection,
      @NonNull FeatureItemBinding ticketOption, @NonNull IconTextItemBinding accPeopleButton,
      @NonNull IconTextItemBinding offStreetButton, @NonNull IconTextItemBinding onStreetButton,
      @NonNull IconTextItemBinding parkAndRailButton,
      @NonNull TitleDescriptionItemBinding typeSection) {
    this.rootView = rootView;
    this.chargeOption = chargeOption;
    this.footer = footer;
    this.cancelButton = cancelButton;
    this.footerDivider = footerDivider;
    this.saveButton = saveButton;
    this.header = header;
    this.headerDivider = headerDivider;
    this.extendableOption = extendableOption;
    this.refundOption = refundOption;
    this.reserveOption = reserveOption;
    this.optionsSection = optionsSection;
    this.providerContainer = providerContainer;
    this.providerTitle = providerTitle;
    this.scrollView = scrollView;
    this.servicesSection = servicesSection;
    this.ticketOption = ticketOption;
    this.accPeopleButton = accPeopleButton;
    this.offStreetButton = offStreetButton;
    this.onStreetButton = onStreetButton;
    this.parkAndRailButton = parkAndRailButton;
    this.typeSection = typeSection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A convenience overload that passes a null parent and no attaching. The root then gets no
   * layout params from a parent, and the addView branch of the three-argument form is skipped.
   */
  @NonNull
  public static FilterV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it is used only for layout params. If attachToParent is true and
    // parent is null, addView throws NullPointerException.
    View root = inflater.inflate(CheckInLayoutIds.fragment_filter_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterV2Binding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = AddPaymentListNavIds.ffCharge;
      // Kept untyped, because checking its type is left to FeatureItemBinding.bind, which receives
      // it next.
      View chargeOption = ViewBindings.findChildViewById(rootView, id);
      if (chargeOption == null) {
        break missingId;
      }
      // The nested bind runs before the next id is checked, so an exception thrown inside it is
      // not caught here and ends bind ahead of any later missing-id error.
      FeatureItemBinding binding_chargeOption = FeatureItemBinding.bind(chargeOption);

      id = AddPaymentListNavIds.ffFooter;
      ConstraintLayout footer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.ffFooterCancelButton;
      MaterialButton cancelButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.ffFooterDivider;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.ffFooterSaveButton;
      MaterialButton saveButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.ffHeader;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The view found under ffHeader is wrapped here, and only the resulting binding reaches the
      // constructor.
      ListItemCloseBinding binding_header = ListItemCloseBinding.bind(header);

      id = AddPaymentListNavIds.ffHeaderDivider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.ffOptionExtendableLayout;
      View extendableOption = ViewBindings.findChildViewById(rootView, id);
      if (extendableOption == null) {
        break missingId;
      }
      FeatureItemBinding binding_extendableOption = FeatureItemBinding.bind(extendableOption);

      id = AddPaymentListNavIds.ffOptionRefundLayout;
      View refundOption = ViewBindings.findChildViewById(rootView, id);
      if (refundOption == null) {
        break missingId;
      }
      FeatureItemBinding binding_refundOption = FeatureItemBinding.bind(refundOption);

      id = AddPaymentListNavIds.ffOptionReserveLayout;
      View reserveOption = ViewBindings.findChildViewById(rootView, id);
      if (reserveOption == null) {
        break missingId;
      }
      FeatureItemBinding binding_reserveOption = FeatureItemBinding.bind(reserveOption);

      id = AddPaymentListNavIds.ffOptionsLayout;
      View optionsSection = ViewBindings.findChildViewById(rootView, id);
      if (optionsSection == null) {
        break missingId;
      }
      // The options, services and type sections all go through TitleDescriptionItemBinding.bind,
      // and each call gets its own view and yields a separate instance.
      TitleDescriptionItemBinding binding_optionsSection = TitleDescriptionItemBinding.bind(optionsSection);

      id = AddPaymentListNavIds.ffProviderContainer;
      LinearLayout providerContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (providerContainer == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.ffProviderTitle;
      AppCompatTextView providerTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (providerTitle == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.ffScrollView;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.ffServicesLayout;
      View servicesSection = ViewBindings.findChildViewById(rootView, id);
      if (servicesSection == null) {
        break missingId;
      }
      TitleDescriptionItemBinding binding_servicesSection = TitleDescriptionItemBinding.bind(servicesSection);

      id = AddPaymentListNavIds.ffTicket;
      View ticketOption = ViewBindings.findChildViewById(rootView, id);
      if (ticketOption == null) {
        break missingId;
      }
      FeatureItemBinding binding_ticketOption = FeatureItemBinding.bind(ticketOption);

      // The four buttons are resolved in field order, so with several missing, the earliest of
      // accPeopleButton, offStreetButton, onStreetButton and parkAndRailButton is reported.
      id = AddPaymentListNavIds.ffTypeAccPeopleButton;
      View accPeopleButton = ViewBindings.findChildViewById(rootView, id);
      if (accPeopleButton == null) {
        break missingId;
      }
      IconTextItemBinding binding_accPeopleButton = IconTextItemBinding.bind(accPeopleButton);

      id = AddPaymentListNavIds.ffTypeOffStreetButton;
      View offStreetButton = ViewBindings.findChildViewById(rootView, id);
      if (offStreetButton == null) {
        break missingId;
      }
      IconTextItemBinding binding_offStreetButton = IconTextItemBinding.bind(offStreetButton);

      id = AddPaymentListNavIds.ffTypeOnStreetButton;
      View onStreetButton = ViewBindings.findChildViewById(rootView, id);
      if (onStreetButton == null) {
        break missingId;
      }
      IconTextItemBinding binding_onStreetButton = IconTextItemBinding.bind(onStreetButton);

      id = AddPaymentListNavIds.ffTypeParkAndRailButton;
      View parkAndRailButton = ViewBindings.findChildViewById(rootView, id);
      if (parkAndRailButton == null) {
        break missingId;
      }
      IconTextItemBinding binding_parkAndRailButton = IconTextItemBinding.bind(parkAndRailButton);

      // typeSection is built from the view under ffTypeTitle, so a failure at this step names
      // ffTypeTitle in the message.
      id = AddPaymentListNavIds.ffTypeTitle;
      View typeSection = ViewBindings.findChildViewById(rootView, id);
      if (typeSection == null) {
        break missingId;
      }
      TitleDescriptionItemBinding binding_typeSection = TitleDescriptionItemBinding.bind(typeSection);

      // For the thirteen binding-typed parameters, the nested bindings are passed rather than the
      // raw views. The argument order must match the constructor exactly, since several adjacent
      // parameters share a type and a swap would still compile.
      return new FilterV2Binding((ConstraintLayout) rootView, binding_chargeOption, footer,
          cancelButton, footerDivider, saveButton, binding_header, headerDivider,
          binding_extendableOption, binding_refundOption, binding_reserveOption,
          binding_optionsSection, providerContainer, providerTitle, scrollView,
          binding_servicesSection, binding_ticketOption, binding_accPeopleButton,
          binding_offStreetButton, binding_onStreetButton, binding_parkAndRailButton,
          binding_typeSection);
    }
    // For example, if ffHeader is absent, the walk stops right after saveButton with id equal to
    // ffHeader, and neither ListItemCloseBinding.bind nor any later lookup runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
