/*
 * Binds a view tree whose root is a ConstraintLayout to a PDFView and a ProgressBar found beneath
 * it. inflate builds the tree from CheckInLayoutIds.fragment_parking_pdf_preview and passes it to
 * bind. bind fails on the first of the two views that is absent, so a returned instance always
 * holds both.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.barteksc.pdfviewer.PDFView;

import app.resources7.AddPaymentListNavIds;
import app.resources7.CheckInLayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ParkingPdfPreviewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final PDFView fpppPdfView;

  public final ProgressBar fpppProgressBar;

  private ParkingPdfPreviewBinding(ConstraintLayout rootView,
      PDFView fpppPdfView, ProgressBar fpppProgressBar) {
    this.rootView = rootView;
    this.fpppPdfView = fpppPdfView;
    this.fpppProgressBar = fpppProgressBar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ParkingPdfPreviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root parent's layout params; a null
    // parent is allowed only when attachToParent is false.
    View root = inflater.inflate(CheckInLayoutIds.fragment_parking_pdf_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ParkingPdfPreviewBinding bind(View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = AddPaymentListNavIds.fpppPdfView;
      PDFView fpppPdfView = ViewBindings.findChildViewById(rootView, id);
      if (fpppPdfView == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.fpppProgressBar;
      ProgressBar fpppProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fpppProgressBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new ParkingPdfPreviewBinding((ConstraintLayout) rootView, fpppPdfView, fpppProgressBar);
    }
    // Example: when fpppPdfView is found but fpppProgressBar is not, id holds
    // AddPaymentListNavIds.fpppProgressBar here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
