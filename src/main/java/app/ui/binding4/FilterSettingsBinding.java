/*
 * Binds the filter-settings fragment layout, which has three parallel sections for filter, group
 * and sort. Each section has an icon, a label, a type text and its own nested ConstraintLayout,
 * and group and sort also have an arrow icon. It also binds three dividers, a clear button and a
 * constraint Group. inflate creates the tree detached from its parent, attaches it on request, and
 * hands it to bind. bind looks up all nineteen children in a fixed order and throws on the first
 * missing one. Only then does it call the private constructor, so every public field is non-null.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.resources4.Layout2;
import app.resources4.ViewIds;

public final class FilterSettingsBinding implements ViewBinding {
  /**
   * Private root, reached through getRoot. Unlike filterLayout, groupLayout and sortLayout, it is
   * not exposed as a field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group is a helper that applies visibility and similar changes to the views
   * it references, so changing it affects several views at once.
   */
  @NonNull
  public final Group activeFilterGroup;

  @NonNull
  public final MaterialButton clearFilterButton;

  /**
   * Typed as plain View because bind accepts any view class for the divider ids.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final AppCompatImageView filterIcon;

  @NonNull
  public final AppCompatTextView filterLabel;

  /**
   * This is a nested ConstraintLayout found by id, distinct from the root. The same holds for
   * groupLayout and sortLayout.
   */
  @NonNull
  public final ConstraintLayout filterLayout;

  @NonNull
  public final AppCompatTextView filterTypeTextView;

  @NonNull
  public final AppCompatImageView groupArrowIcon;

  @NonNull
  public final AppCompatImageView groupIcon;

  @NonNull
  public final AppCompatTextView groupLabel;

  @NonNull
  public final ConstraintLayout groupLayout;

  @NonNull
  public final AppCompatTextView groupTypeTextView;

  @NonNull
  public final AppCompatImageView sortArrowIcon;

  @NonNull
  public final AppCompatImageView sortIcon;

  @NonNull
  public final AppCompatTextView sortLabel;

  @NonNull
  public final ConstraintLayout sortLayout;

  @NonNull
  public final AppCompatTextView sortTypeTextView;

  /**
   * Many parameters share a type, such as the six AppCompatTextViews and five AppCompatImageViews.
   * Swapping two of them here or at the call in bind still compiles but binds the wrong views, so
   * the order must match the call exactly.
   */
  private FilterSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group activeFilterGroup, @NonNull MaterialButton clearFilterButton,
      @NonNull View divider1, @NonNull View divider2, @NonNull View divider3,
      @NonNull AppCompatImageView filterIcon, @NonNull AppCompatTextView filterLabel,
      @NonNull ConstraintLayout filterLayout, @NonNull AppCompatTextView filterTypeTextView,
      @NonNull AppCompatImageView groupArrowIcon, @NonNull AppCompatImageView groupIcon,
      @NonNull AppCompatTextView groupLabel, @NonNull ConstraintLayout groupLayout,
      @NonNull AppCompatTextView groupTypeTextView, @NonNull AppCompatImageView sortArrowIcon,
      @NonNull AppCompatImageView sortIcon, @NonNull AppCompatTextView sortLabel,
      @NonNull ConstraintLayout sortLayout, @NonNull AppCompatTextView sortTypeTextView) {
    this.rootView = rootView;
    this.activeFilterGroup = activeFilterGroup;
    this.clearFilterButton = clearFilterButton;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.filterIcon = filterIcon;
    this.filterLabel = filterLabel;
    this.filterLayout = filterLayout;
    this.filterTypeTextView = filterTypeTextView;
    this.groupArrowIcon = groupArrowIcon;
    this.groupIcon = groupIcon;
    this.groupLabel = groupLabel;
    this.groupLayout = groupLayout;
    this.groupTypeTextView = groupTypeTextView;
    this.sortArrowIcon = sortArrowIcon;
    this.sortIcon = sortIcon;
    this.sortLabel = sortLabel;
    this.sortLayout = sortLayout;
    this.sortTypeTextView = sortTypeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot returns the fragment's root view rather than the parent,
    // while the parent can still supply layout parameters. Attaching is handled below.
    View root = inflater.inflate(Layout2.fragment_filter_settings, parent, false);
    // If attachToParent is true and parent is null, this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Every lookup below follows the same pattern. The id is assigned first, so that when a
      // lookup returns null the break leaves id naming the missing view. Because the checks run in
      // this order, only the first absent view is reported.
      id = ViewIds.ffsActiveFilterGroup;
      // The constraint Group is itself found by id, like any other child, so it must be present in
      // the layout or binding fails.
      Group activeFilterGroup = ViewBindings.findChildViewById(rootView, id);
      if (activeFilterGroup == null) {
        break missingId;
      }

      id = ViewIds.ffsClearFilterButton;
      MaterialButton clearFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (clearFilterButton == null) {
        break missingId;
      }

      id = ViewIds.ffsDivider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = ViewIds.ffsDivider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = ViewIds.ffsDivider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = ViewIds.ffsFilterIcon;
      AppCompatImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }

      id = ViewIds.ffsFilterLabel;
      AppCompatTextView filterLabel = ViewBindings.findChildViewById(rootView, id);
      if (filterLabel == null) {
        break missingId;
      }

      id = ViewIds.ffsFilterLayout;
      // The nested section layouts are searched for among the root's descendants, the same as the
      // leaf views.
      ConstraintLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = ViewIds.ffsFilterTypeTextView;
      AppCompatTextView filterTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (filterTypeTextView == null) {
        break missingId;
      }

      id = ViewIds.ffsGroupArrowIcon;
      AppCompatImageView groupArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (groupArrowIcon == null) {
        break missingId;
      }

      id = ViewIds.ffsGroupIcon;
      AppCompatImageView groupIcon = ViewBindings.findChildViewById(rootView, id);
      if (groupIcon == null) {
        break missingId;
      }

      id = ViewIds.ffsGroupLabel;
      AppCompatTextView groupLabel = ViewBindings.findChildViewById(rootView, id);
      if (groupLabel == null) {
        break missingId;
      }

      id = ViewIds.ffsGroupLayout;
      ConstraintLayout groupLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupLayout == null) {
        break missingId;
      }

      id = ViewIds.ffsGroupTypeTextView;
      AppCompatTextView groupTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (groupTypeTextView == null) {
        break missingId;
      }

      id = ViewIds.ffsSortArrowIcon;
      AppCompatImageView sortArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (sortArrowIcon == null) {
        break missingId;
      }

      id = ViewIds.ffsSortIcon;
      AppCompatImageView sortIcon = ViewBindings.findChildViewById(rootView, id);
      if (sortIcon == null) {
        break missingId;
      }

      id = ViewIds.ffsSortLabel;
      AppCompatTextView sortLabel = ViewBindings.findChildViewById(rootView, id);
      if (sortLabel == null) {
        break missingId;
      }

      id = ViewIds.ffsSortLayout;
      ConstraintLayout sortLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortLayout == null) {
        break missingId;
      }

      id = ViewIds.ffsSortTypeTextView;
      AppCompatTextView sortTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (sortTypeTextView == null) {
        break missingId;
      }

      // The only point where the instance is created, and it is reached only after all nineteen
      // lookups return non-null. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new FilterSettingsBinding((ConstraintLayout) rootView, activeFilterGroup,
          clearFilterButton, divider1, divider2, divider3, filterIcon, filterLabel, filterLayout,
          filterTypeTextView, groupArrowIcon, groupIcon, groupLabel, groupLayout, groupTypeTextView,
          sortArrowIcon, sortIcon, sortLabel, sortLayout, sortTypeTextView);
    }
    // For example, if ffsDivider2 is missing, the first four lookups succeed and the fifth breaks
    // out. id is then ffsDivider2, and the message is the prefix plus that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
