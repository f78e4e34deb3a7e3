/*
 * Binds a ConstraintLayout-rooted input layout to eight child views. They include a
 * TextInputLayout and a TextInputEditText, a Group, a ProgressBar and a button. inflate creates
 * the tree and calls bind. bind resolves each id in turn, builds the binding once all eight are
 * found, and turns the first missing id into a NullPointerException that names it.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources7.AddPaymentListNavIds;
import app.resources7.CheckInLayoutIds;

public final class CreditInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton activateButton;

  /**
   * Found by its own id, independently of codeInputLayout. This works because findChildViewById
   * searches every descendant of the root's children, not only their direct children.
   */
  @NonNull
  public final TextInputEditText codeInput;

  @NonNull
  public final TextInputLayout codeInputLayout;

  /**
   * A constraint-layout Group found by id like any other view; it has no child views of its own.
   */
  @NonNull
  public final Group content;

  @NonNull
  public final AppCompatTextView info;

  @NonNull
  public final AppCompatTextView informationTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView title;

  private CreditInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton activateButton, @NonNull TextInputEditText codeInput,
      @NonNull TextInputLayout codeInputLayout, @NonNull Group content, @NonNull AppCompatTextView info,
      @NonNull AppCompatTextView informationTitle, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.activateButton = activateButton;
    this.codeInput = codeInput;
    this.codeInputLayout = codeInputLayout;
    this.content = content;
    this.info = info;
    this.informationTitle = informationTitle;
    this.progressBar = progressBar;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. When attachToParent is true, parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(CheckInLayoutIds.fragment_credit_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditInputBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // This class uses the same fcActivateButton and fcTitle constants as CreditBinding, so both
      // layouts need views under those ids for bind to succeed.
      id = AddPaymentListNavIds.fcActivateButton;
      MaterialButton activateButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (activateButton == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.fcCodeInput;
      // The cast requires a TextInputEditText; any other view class under this id makes this line
      // throw ClassCastException.
      TextInputEditText codeInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.fcCodeInputLayout;
      TextInputLayout codeInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (codeInputLayout == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.fcContent;
      Group content = (Group) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.fcInfo;
      AppCompatTextView info = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.fcInformationTitle;
      AppCompatTextView informationTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (informationTitle == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.fcProgressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.fcTitle;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This line is reached only with all eight views non-null, and the ConstraintLayout cast is
      // the last check that can fail.
      return new CreditInputBinding((ConstraintLayout) rootView, activateButton, codeInput,
          codeInputLayout, content, info, informationTitle, progressBar, title);
    }
    // For example, with progressBar absent but title present, id holds fcProgressBar here and
    // title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
