package com.valneZa.fw.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import com.valneZa.fw.core.CustomLogHandler;
import com.valneZa.fw.core.valneZaException;
import com.valneZa.tcs.R;
import com.valneZa.viasuisse.activities.ParkingDetailActivity;
import com.valneZa.viasuisse.activities.ViasuisseDrawerActivity;
import com.valneZa.viasuisse.activities.WebcamsDetailActivity;
import com.valneZa.viasuisse.misc.preferences.CommonPreferences;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Helper class for creation of views and others and display used for all activities for the building of UI.
 */
public class ActivityHelper
{
    private static final String TAG = ActivityHelper.class.getSimpleName();

    /** Progress Dialog to use dismiss progress dialog if data loading complete. */
    private static ProgressDialog m_progressDialog;

    /**
     * Unbind the layout or views to release them explicitly which avoid memory leaks in Android. Call when change the
     * activity from particular activity.
     * 
     * @param p_view
     *            passes the view to unbind from particular activity.
     */
    public static void unbindLayoutViews(View p_view)
    {
        if (p_view != null)
        {
            if (p_view.getBackground() != null)
            {
                // Clearing the drawable callback drops the background's reference back to this
                // view, so the drawable no longer keeps the view and its context alive.
                p_view.getBackground().setCallback(null);
            }
            // Adapter-backed views are not emptied with removeAllViews because their adapter owns
            // the children; they are only detached from their background here.
            if ((p_view instanceof ViewGroup) && !(p_view instanceof ListView) && !(p_view instanceof GridView)
                    && !(p_view instanceof AdapterView))
            {
                // Children are visited before removeAllViews below, since once removed they can no
                // longer be reached through this group.
                for (int i = 0; i < ((ViewGroup) p_view).getChildCount(); i++)
                {
                    unbindLayoutViews(((ViewGroup) p_view).getChildAt(i));
                }
                ((ViewGroup) p_view).removeAllViews();
            }
        }
    }

    /**
     * Show error or alert messages wherever required at runtime.
     * 
     * @param p_activity
     *            parent activity to show alert dialog on.
     * @param p_action
     *            action to perform when the dialog is confirmed.
     * @param p_title
     *            title of the dialog.
     * @param message
     *            error message or alert message to show on it.
     */
    public static void showDialog(final Activity p_activity, final int p_action, String p_title, String message)
    {
        try
        {
            // The dialog is built only while the activity is alive; otherwise the call silently
            // does nothing.
            if (!isNotPossibleShowDialog(p_activity))
            {
                AlertDialog.Builder m_netDownAlertBuilder = new AlertDialog.Builder(p_activity);
                if (message != null)
                {
                    m_netDownAlertBuilder.setMessage(message);
                }
                if (p_title != null)
                {
                    m_netDownAlertBuilder.setTitle(p_title);
                }
                // Not cancelable, so the user must press OK and the action below always runs.
                m_netDownAlertBuilder.setCancelable(false);
                m_netDownAlertBuilder.setPositiveButton(p_activity.getString(R.string.ButtonOK), new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        // action 3 closes the drawer activity
                        if (p_activity instanceof ViasuisseDrawerActivity && p_action == 3)
                        {
                            p_activity.finish();
                        }
                    }
                });
                m_netDownAlertBuilder.create().show();
            }
        } catch (Throwable p_e)
        {
            CustomLogHandler.printErrorlog(p_e);
        }
    }

	/**
     * If Email option is find in your device then provide functionality to user to send the email with attachment
     * 
     * @param p_context
     *            Current Activity reference which is used for start activity
     * @param p_fileList
     *            array of file which are used for attachment in email
     * @param p_emailId
     *            pass the how many email want to send.
     * @param p_cc
     *            pass the how many email want to CC.
     * @param p_bcc
     *            pass the how many email want to BCC.
     * @throws valneZaException
     *             Application Exception to be thrown in case of Error in shareViaGmail Dialog
     */
	public static void shareViaGmail(Context p_context, ArrayList<String> p_fileList, String[] p_emailId, String[] p_cc, String[] p_bcc, String p_subject,
            String p_message) throws valneZaException
    {
        try
        {
            boolean m_isAppInstall = false;
            Intent m_shareIntent = new Intent(android.content.Intent.ACTION_SEND_MULTIPLE);

            // The HTML type goes with the Html.fromHtml body set below.
            m_shareIntent.setType("text/html");

            if (p_fileList != null && p_fileList.size() > 0)
            {
                ArrayList<Uri> m_uriList = new ArrayList<Uri>();
                for (int i = 0; i < p_fileList.size(); i++)
                {
                    File m_file = new File(p_fileList.get(i));
                    // Paths that do not exist are skipped; if none exist, an empty stream list is
                    // still attached.
                    if (m_file != null && m_file.exists())
                    {
                        // Attachments are passed as raw file URIs built from the absolute path.
                        m_uriList.add(Uri.parse("file://" + m_file.getAbsolutePath()));
                    }
                }
                m_shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, m_uriList);
            }

            // The recipient array is passed even when null; only CC, BCC, subject and message are
            // guarded.
            m_shareIntent.putExtra(android.content.Intent.EXTRA_EMAIL, p_emailId);

            if (p_cc != null)
            {
                m_shareIntent.putExtra(android.content.Intent.EXTRA_CC, p_cc);
            }
            if (p_bcc != null)
            {
                m_shareIntent.putExtra(android.content.Intent.EXTRA_BCC, p_bcc);
            }
            if (p_subject != null)
            {
                m_shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, p_subject);
            }
            if (p_message != null)
            {
                m_shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, Html.fromHtml(p_message));
            }

            PackageManager pm = p_context.getPackageManager();
            List<ResolveInfo> packageInfo = pm.queryIntentActivities(m_shareIntent, 0);
            for (ResolveInfo app : packageInfo)
            {
                // The target is picked by matching "Gmail" in the activity class name, and the
                // first match wins; other mail apps are never offered.
                if (app.activityInfo.name.contains("Gmail"))
                {
                    ActivityInfo activity = app.activityInfo;
                    ComponentName name = new ComponentName(activity.applicationInfo.packageName, activity.name);
                    m_shareIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                    // The new-task flag keeps the start working when the context is not an
                    // activity task; note the cast below still requires an Activity.
                    m_shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    m_shareIntent.setComponent(name);
                    ((Activity) p_context).startActivity(m_shareIntent);
                    m_isAppInstall = true;
                    break;
                }
            }
            // No Gmail activity resolved, so the caller gets an exception carrying the localized
            // "not installed" text and code 1.
            if (!m_isAppInstall)
            {
                CustomLogHandler.printDebuglog(TAG, "Application not install in your device");
                throw new valneZaException(p_context.getString(R.string.android_gmail_not_installed), 1);
            }
        } catch (valneZaException p_appError)
        {
            throw p_appError;
        } catch (Exception p_error)
        {
            CustomLogHandler.printErrorlog(p_error);
            throw new valneZaException(TAG + " Error in shareViaGmail() function", p_error);
        }
    }

    /**
     * Shows yes no option in alerts whenever required
     * 
     * @param p_activity
     *            parent activity on which we need to call action.
     * @param p_title
     *            title of alert dialog.
     * @param p_message
     *            passes message to be shown in this.
     * @param p_isCancellable
     *            set whether alert button is clickable or not.
     */
    public static void showYesNoDialog(final Activity p_activity, String p_title, String p_message, boolean p_isCancellable)
    {
        try
        {
            if (!isNotPossibleShowDialog(p_activity))
            {
                AlertDialog.Builder m_netDownAlertBuilder = new AlertDialog.Builder(p_activity);

                m_netDownAlertBuilder.setTitle(p_title);
                m_netDownAlertBuilder.setMessage(p_message);
                // The No button does nothing; its empty listener only closes the dialog.
                m_netDownAlertBuilder.setCancelable(p_isCancellable);

                m_netDownAlertBuilder.setPositiveButton(p_activity.getString(R.string.ButtonYes), new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        // Yes deletes a favorite only on the parking or webcam detail screens; on
                        // any other activity it just closes.
                        if (p_activity instanceof ParkingDetailActivity)
                        {
                            ((ParkingDetailActivity) p_activity).deleteFromFavorite();
                        } else if (p_activity instanceof WebcamsDetailActivity)
                        {
                            ((WebcamsDetailActivity) p_activity).deleteFromFavorite();
                        }
                    }
                });

                m_netDownAlertBuilder.setNegativeButton(p_activity.getString(R.string.ButtonNo), new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {

                    }
                });

                m_netDownAlertBuilder.create().show();
            }
        } catch (Throwable p_e)
        {
            CustomLogHandler.printErrorlog(p_e);
        }
    }

    /**
     * Shows send bug report dialog.
     * 
     * @param p_activity
     *            parent activity on which we need to call action.
     * @param p_message
     *            passes message to be shown in this.
     * @param p_isCancellable
     *            set whether alert button is clickable or not.
     */
    public static void show3ButtonDialog(final Activity p_activity, final int p_action, String p_title, String p_message, String p_firstButtonText,
            String p_secondButtonText, String p_thirdButtonText, boolean p_isCancellable)
    {
        try
        {
            if (!isNotPossibleShowDialog(p_activity))
            {
                AlertDialog.Builder m_netDownAlertBuilder = new AlertDialog.Builder(p_activity);

                if (p_title != null)
                {
                    m_netDownAlertBuilder.setTitle(p_title);
                }
                // The message is set unconditionally, unlike the title, which is skipped when
                // null.
                m_netDownAlertBuilder.setMessage(p_message);
                m_netDownAlertBuilder.setCancelable(p_isCancellable);

                // action 2: bug report prompt, action 1: test message prompt
                m_netDownAlertBuilder.setPositiveButton(p_firstButtonText, new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        if (p_activity instanceof ViasuisseDrawerActivity)
                        {
                            if (p_action == 2)
                            {
                                ((ViasuisseDrawerActivity) p_activity).getSendReportFragment().onOkPressed();
                            } else if (p_action == 1)
                            {
                                // Yes
                                ((ViasuisseDrawerActivity) p_activity).getSendReportFragment().onYes();
                            }
                        }
                    }
                });

                m_netDownAlertBuilder.setNegativeButton(p_secondButtonText, new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        if (p_activity instanceof ViasuisseDrawerActivity)
                        {
                            if (p_action == 2)
                            {
                                ((ViasuisseDrawerActivity) p_activity).getSendReportFragment().onAskLater();
                            } else if (p_action == 1)
                            {
                                // No
                                ((ViasuisseDrawerActivity) p_activity).getSendReportFragment().onTestMessage();
                            }
                        }
                    }
                });

                m_netDownAlertBuilder.setNeutralButton(p_thirdButtonText, new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        if (p_activity instanceof ViasuisseDrawerActivity)
                        {
                            if (p_action == 2)
                            {
                                ((ViasuisseDrawerActivity) p_activity).getSendReportFragment().onNeverAsk();
                            } else if (p_action == 1)
                            {
                                // Cancel
                                ((ViasuisseDrawerActivity) p_activity).getSendReportFragment().onCancel();
                            }
                        }
                    }
                });

                m_netDownAlertBuilder.create().show();
            }
        } catch (Throwable p_e)
        {
            CustomLogHandler.printErrorlog(p_e);
        }
    }

    public static <T> void handleModelErrors(final Activity p_activity, final Context p_context, final String p_title,
            final SimpleObservable<T> p_model)
    {
        if (!isNotPossibleShowDialog(p_activity))
        {
            if (p_model != null && p_model.getErrorCode() != 0)
            {
                // Posted to the UI thread so this helper can be called from a background load.
                p_activity.runOnUiThread(new Runnable()
                {
                    public void run()
                    {
                        // Assumes a nonzero error code always comes with an exception set on the
                        // model.
                        ActivityHelper.showDialog(p_activity, 4, p_title, p_model.getException().getErrorMessage());
                    }
                });
            }
        }
    }

	/**
     * Dialog shown to user if wrong data entered by user on screen or any checking error happened.
     * 
     * @param activity
     * @param message
     *            error message to show on error dialog.
     */
    public static void showErrorDialogWithMessage(final Activity activity, final String message)
    {
        if (!isNotPossibleShowDialog(activity))
        {
            // The app name is read before posting, while the activity is known to be alive.
            final String title = activity.getString(R.string.app_name);
            activity.runOnUiThread(new Runnable()
            {
                public void run()
                {
                    ActivityHelper.showDialog(activity, 4, title, message);
                }
            });
        }
    }

    /**
     * Show progress dialog such as activity creation etc.
     * 
     * @param p_context
     *            the context of particular task to be loaded.
     * @param p_loadingMessage
     *            the text message to be shown on progress bar.
     * @param p_isCancelable
     *            whether the progress dialog is cancelable or not.
     * @throws valneZaException
     */
    public static void showProgressDialog(final Context p_context, final String p_loadingMessage, final boolean p_isCancelable)
            throws valneZaException
    {
        try
        {
            // The static holds only the latest dialog; a dialog still showing from an earlier call
            // is dismissed before it is replaced.
            if (m_progressDialog != null && m_progressDialog.isShowing())
            {
                try
                {
                    m_progressDialog.dismiss();
                } catch (Throwable p_dismissError)
                {
                    CustomLogHandler.printErrorlog(p_dismissError);
                }
            }
            m_progressDialog = null;
            m_progressDialog = new ProgressDialog(p_context);

            m_progressDialog.setMessage(p_loadingMessage);
            m_progressDialog.setCancelable(p_isCancelable);
            // The context must be an Activity; any other context fails the cast and becomes an
            // valneZaException.
            if (!((Activity) p_context).isFinishing())
            {
                m_progressDialog.show();
            }
        } catch (Throwable p_e)
        {
            CustomLogHandler.printErrorlog(p_e);
            throw new valneZaException(TAG + " Error in showProgressDialog() function", p_e);
        }
    }

    /**
     * Dismiss progress dialog when data loading finished on background thread.
     * 
     * @throws valneZaException
     *             Application Exception to be thrown in case of Error in dismissProgressDialog
     */
    public static void dismissProgressDialog() throws valneZaException
    {
        try
        {
            if (m_progressDialog != null && m_progressDialog.isShowing())
            {
                m_progressDialog.dismiss();
            }
            // Cleared even when the dialog was not showing, so the activity it references is
            // released.
            m_progressDialog = null;
        } catch (Throwable p_e)
        {
            CustomLogHandler.printErrorlog(p_e);
            throw new valneZaException(TAG + " Error in dismissProgressDialog() function", p_e);
        }

    }

    /**
     * Returns the dialog for the caller to keep and pass back next time, so one prompt is reused
     * instead of being stacked. After the first-launch flag is cleared, a fresh empty, unshown
     * dialog is returned instead.
     */
    public static AlertDialog showPushFlowAlertDialogIfNeeded(final Context context, AlertDialog newPushFlowAlertDialog)
    {
        if (!CommonPreferences.isFirstAppLaunch())
        {
            newPushFlowAlertDialog = new AlertDialog.Builder(context).create();
        } else
        {
            if (newPushFlowAlertDialog == null)
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setCancelable(false);
                builder.setTitle(context.getString(R.string.NewPushFlowTitle));
                builder.setMessage(context.getString(R.string.NewPushFlowText));
                // Later only closes the dialog and leaves the flag set, so the prompt appears
                // again on the next call.
                builder.setNeutralButton(context.getString(R.string.ButtonLater), null);
                builder.setNegativeButton(context.getString(R.string.ButtonNo), new android.content.DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        CommonPreferences.setIsFirstAppLaunch(false);
                    }
                });
                builder.setPositiveButton(context.getString(R.string.ButtonYes), new android.content.DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        CommonPreferences.setIsFirstAppLaunch(false);
                        if (context instanceof ViasuisseDrawerActivity)
                        {
                            ((ViasuisseDrawerActivity) context).performClickPushService();
                        }
                    }
                });
                newPushFlowAlertDialog = builder.create();
            }

            // Guards against calling show on a reused dialog that is already visible.
            if (!newPushFlowAlertDialog.isShowing())
            {
                newPushFlowAlertDialog.show();
            }
        }
        return newPushFlowAlertDialog;
    }

    public static boolean isNotPossibleShowDialog(Activity activity)
    {
        if (activity == null || activity.isFinishing())
        {
            return true;
        } else
        {
            return false;
        }
    }

}
