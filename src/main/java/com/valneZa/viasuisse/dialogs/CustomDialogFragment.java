/*
 * Builds a simple AlertDialog and shows it as a DialogFragment. Callers fill a
 * CustomDialogFragmentBuilder. Its show() removes any dialog fragment already registered under the
 * shared tag, then creates a new instance through newInstance. Title, message, button mode and
 * positive text travel in the arguments Bundle and are read back in onCreateDialog. The click and
 * cancel listeners are set directly on instance fields.
 */
package com.valneZa.viasuisse.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.valneZa.viasuisse.R;

public class CustomDialogFragment extends DialogFragment {
    /**
     * Shared tag used both to find the previous dialog and to register the new one, so each show
     * replaces the dialog already registered under it.
     */
    private static final String FRAGMENT_TAG = "com.tagi.dialogs.CustomDialogFragment";
    private static final String BUNDLE_TITLE = "title";
    private static final String BUNDLE_MESSAGE = "message";
    private static final String BUNDLE_IS_TWO_BUTTONS = "two_buttons";
    private static final String BUNDLE_POSITIVE_BUTTON_TEXT = "positive_button_text";

    /**
     * Listeners live only in these fields and not in the arguments Bundle, so only instances made
     * by newInstance carry them.
     */
    private DialogInterface.OnClickListener mOnClickListener;
    private OnCancelListener mOnCancelListener;

    private static CustomDialogFragment newInstance(String title, String message, boolean isTwoButton, String bt_positive, DialogInterface.OnClickListener onClickListener, OnCancelListener onCancelListener) {
        CustomDialogFragment dialogFragment = new CustomDialogFragment();
        dialogFragment.mOnClickListener = onClickListener;
        dialogFragment.mOnCancelListener = onCancelListener;

        Bundle args = new Bundle();
        args.putString(BUNDLE_TITLE, title);
        args.putString(BUNDLE_MESSAGE, message);
        args.putBoolean(BUNDLE_IS_TWO_BUTTONS, isTwoButton);
        args.putString(BUNDLE_POSITIVE_BUTTON_TEXT, bt_positive);

        dialogFragment.setArguments(args);

        return dialogFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        AlertDialog.Builder b = new AlertDialog.Builder(getActivity());
        b.setTitle(args.getString(BUNDLE_TITLE));
        b.setMessage(args.getString(BUNDLE_MESSAGE));

        boolean isTwoButton = args.getBoolean(BUNDLE_IS_TWO_BUTTONS);
        String positiveButtonText = args.getString(BUNDLE_POSITIVE_BUTTON_TEXT);
        // A null positive text, which is the builder's default, falls back to the platform's OK
        // label.
        if (positiveButtonText == null) {
            positiveButtonText = getString(android.R.string.ok);
        }

        setCancelable(true);

        // In two-button mode, Cancel gets a null listener and only closes the dialog, while the
        // caller's listener goes on the positive button. In one-button mode, the same text and
        // listener go on the neutral button, so the listener receives BUTTON_NEUTRAL instead of
        // BUTTON_POSITIVE.
        if (isTwoButton) {
            b.setNegativeButton(getString(android.R.string.cancel), null);
            b.setPositiveButton(positiveButtonText, mOnClickListener);
        } else {
            b.setNeutralButton(positiveButtonText, mOnClickListener);
        }

        return b.create();
    }

    /**
     * Runs when the dialog is cancelled, for example with the back key, and not when the Cancel
     * button is pressed; it notifies the optional listener.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        if (mOnCancelListener != null) {
            mOnCancelListener.onCancel();
        }
    }

    public interface OnCancelListener {
        void onCancel();
    }

    /**
     * Collects dialog settings through chained setters. The title defaults to the app name;
     * message, listeners and positive text stay null until set.
     */
    public static class CustomDialogFragmentBuilder {
        private FragmentActivity mActivity;
        private String mTitle;
        private String mMessage;
        private DialogInterface.OnClickListener mOnClickListener;
        private boolean isTwoButtons;
        private String positiveButtonText;
        private OnCancelListener mOnCancelListener;

        public CustomDialogFragmentBuilder(FragmentActivity activity) {
            mActivity = activity;
            mTitle = activity.getString(R.string.app_name);
        }

        /**
         * The resource overloads resolve the string at once through the activity.
         */
        public CustomDialogFragmentBuilder setTitle(int resId) {
            mTitle = mActivity.getString(resId);
            return this;
        }

        public CustomDialogFragmentBuilder setTitle(String text) {
            mTitle = text;
            return this;
        }

        public CustomDialogFragmentBuilder setMessage(int resId) {
            mMessage = mActivity.getString(resId);
            return this;
        }

        public CustomDialogFragmentBuilder setMessage(String text) {
            mMessage = text;
            return this;
        }

        public CustomDialogFragmentBuilder setOnClickListener(DialogInterface.OnClickListener onClickListener) {
            mOnClickListener = onClickListener;
            return this;
        }

        public CustomDialogFragmentBuilder setOnCancelListener(OnCancelListener onCancelListener) {
            mOnCancelListener = onCancelListener;
            return this;
        }

        public CustomDialogFragmentBuilder isTwoButtons(boolean isTwoButtons) {
            this.isTwoButtons = isTwoButtons;
            return this;
        }

        public CustomDialogFragmentBuilder setPositiveButtonText(String positiveText) {
            this.positiveButtonText = positiveText;
            return this;
        }

        public void show() {

            FragmentManager fragmentManager = mActivity.getSupportFragmentManager();

            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

            // An existing dialog under FRAGMENT_TAG is removed in its own transaction. That
            // transaction is committed even when it is empty, and it comes before the new dialog
            // is added.
            Fragment prev = fragmentManager.findFragmentByTag(FRAGMENT_TAG);
            if (prev != null) {
                fragmentTransaction.remove(prev);
            }
            fragmentTransaction.commit();

            CustomDialogFragment newFragment = CustomDialogFragment.newInstance(mTitle, mMessage, isTwoButtons, positiveButtonText, mOnClickListener, mOnCancelListener);
            // Adds the fragment under the same tag, so the next call finds it and removes it.
            newFragment.show(fragmentManager, FRAGMENT_TAG);
        }

    }
}
