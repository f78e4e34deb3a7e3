package ui.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import app.audio.MessageDialogs;
import app.resources3.DalnoNorSdk;

public class ErrorFragment extends Fragment {

  private ProgressDialog progressDialog;

  /**
   * Display a progress dialog to the user
   *
   * @param onCancelListener Listener on the cancel request
   */
  public void showProgressDialog(DialogInterface.OnCancelListener onCancelListener) {
    try {
      // A new dialog is built only when none is showing, so repeated calls never stack dialogs.
      if (null == progressDialog || !progressDialog.isShowing()) {
        progressDialog = new ProgressDialog(getActivity());
        // The message is set to an empty string, so only the indeterminate spinner carries
        // meaning.
        progressDialog.setMessage("");
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(true);
        // Cancelling by back press calls the caller's listener, which may be null.
        progressDialog.setOnCancelListener(onCancelListener);
        progressDialog.show();
      }
    } catch (Throwable ignored) {
      // Do nothing here
    }
  }

  /**
   * Hide the progress dialog from the user
   */
  public void hideProgressDialog() {
    if (null != progressDialog && progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
  }

  /**
   * @return the default error message
   */
  public static String getDefaultErrorMessage() {
    return DalnoNorSdk.getInstance().getDefaultErrorMessage();
  }

  /**
   * @return the error message shown for an unexpected response code while connected
   */
  public static String getNetworkErrorMessage() {
    return DalnoNorSdk.getInstance().getNetworkErrorMessage();
  }

  /**
   * Shows an error message for the given throwable on the main thread
   *
   * @param t throwable
   */
  protected void showError(final Throwable t) {
    Handler handler = new Handler(Looper.getMainLooper());

    handler.post(new Runnable() {
      @Override
      public void run() {
        // The post runs later, by which time the fragment may be detached; getActivity() would
        // then be null.
        if (getActivity() == null || !isAdded()) {
          return;
        }

        // The spinner is hidden first so the error dialog is not left behind it.
        hideProgressDialog();

        String errorMessage = getDefaultErrorMessage();
        String defaultErrorMessage = getNetworkErrorMessage();

        ConnectivityManager cm = (ConnectivityManager) getActivity()
            .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        // The network message replaces the default only when a network is up and the throwable's
        // message holds the exact text "Unexpected Code Response".
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
          if (t != null && t.getMessage() != null && t.getMessage()
              .contains("Unexpected Code Response")) {
            errorMessage = defaultErrorMessage;
          }
        }

        // If the chosen message is null or empty, no dialog is shown at all.
        if (!TextUtils.isEmpty(errorMessage)) {
          MessageDialogs.createSimpleMessageDialog(getActivity(), null, errorMessage);
        }
      }
    });
  }

}
