/*
 * Builds AlertDialogs for messages, confirmations and API errors, shows them at once and keeps
 * every built dialog in a shared list so that dismissAll can close them together. Nearly every
 * public method resolves string resources and delegates, directly or through other overloads, to
 * buildDialog, which is the only place dialogs are created, registered and shown. The API error
 * overloads turn an ApiException into text through getApiErrorMessage, while showApiErrorOrGeneric
 * maps one error code itself. The context passed in must be an Activity, because buildDialog casts
 * it.
 */
package app.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import app.api.ApiException;
import com.dalmenex.v2.data.source.remote.response.BaseErrorResponse;

import com.dalmenex.pacd.R;

import java.util.Vector;

public class DialogHelper {
    /**
     * Shared by all callers and emptied only by dismissAll, so dialogs closed in other ways stay
     * in the list until then; Vector synchronizes each add and clear.
     */
    private static Vector<AlertDialog> activeDialogs = new Vector<>();

    /**
     * Generic system-error dialog with an OK button; the user can cancel it with back or a tap
     * outside.
     */
    public static void showError(Context context) {
        showErrorWithListener(context, null);
    }

    public static void showErrorWithListener(Context context, DialogInterface.OnClickListener listener) {
        createOkDialogCancelable(context, context.getString(R.string.common_title_system_error), context.getString(R.string.common_text_system_error), listener, true);
    }

    /**
     * A null exception, a missing error body or any code other than IP_ADDRESS_REJECTED falls back
     * to the generic cancelable error. The rejected-IP case shows its own message with a close
     * button.
     */
    public static void showApiErrorOrGeneric(Context context, ApiException apiException, DialogInterface.OnClickListener listener) {
        if (apiException == null) {
            showErrorWithListener(context, listener);
        } else {
            BaseErrorResponse errorBody = apiException.getErrorResponse();
            if (errorBody == null) {
                showErrorWithListener(context, listener);
            } else {
                String errorCode = errorBody.getErrorCode();
                if (StringUtils.equalsText(errorCode, "IP_ADDRESS_REJECTED")) {
                    createCloseDialog(context, context.getString(R.string.common_title_system_error), context.getString(R.string.common_text_api_ERR_IP_ADDRESS_REJECTED), listener, true);
                } else {
                    showErrorWithListener(context, listener);
                }
            }
        }
    }

    public static void showErrorCancelable(Context context, boolean cancelable, DialogInterface.OnClickListener listener) {
        createOkDialogCancelable(context, context.getString(R.string.common_title_system_error), context.getString(R.string.common_text_system_error), listener, cancelable);
    }

    /**
     * Only dialogs still showing are dismissed, then the list is cleared, so entries for dialogs
     * that were never shown are dropped as well.
     */
    public static void dismissAll() {
        for (AlertDialog activeDialog : activeDialogs) {
            if (activeDialog.isShowing()) {
                activeDialog.dismiss();
            }
        }
        activeDialogs.clear();
    }

    /**
     * Returns null for a null exception. With no body, or with an unmapped code, it falls back to
     * the exception message. A null errorCode is treated as an unmapped code.
     */
    private static String getApiErrorMessage(Context context, ApiException apiException) {
        if (apiException == null) {
            return null;
        }

        BaseErrorResponse errorBody = apiException.getErrorResponse();
        if (errorBody == null) {
            return apiException.getMessage();
        } else {
            String errorCode = errorBody.getErrorCode();
            int messageId;
            // A switch on a null String throws NullPointerException, so null is mapped to the
            // empty string first.
            switch (errorCode == null ? "" : errorCode) {
                case "EXTENSION_LINE_NUMBER_IS_EMPTY":
                    messageId = R.string.common_text_api_ERR_E_COMMON_001;
                    break;
                case "DIVISION_NOT_BELONG":
                    messageId = R.string.common_text_api_ERR_E_COMMON_002;
                    break;
                case "IP_ADDRESS_REJECTED":
                    messageId = R.string.common_text_api_ERR_IP_ADDRESS_REJECTED;
                    break;
                default:
                    return apiException.getMessage();
            }

            // Only the three mapped codes reach this point, and each of those paths assigns
            // messageId.
            return context.getString(messageId);
        }
    }

    private static String getStringRes(Context context, int messageResId) {
        return context.getResources().getString(messageResId);
    }

    /**
     * Shows no title and a single OK button with no listener.
     */
    public static Dialog createMessageDialog(Context context, int message) {
        return createOkDialog(context, null, context.getString(message), null);
    }

    /**
     * The resource-id overloads resolve every id through getStringRes, so an unknown id throws
     * Resources.NotFoundException before any dialog is built.
     */
    public static Dialog createPositiveDialog(Context context, int title, int message, int button, DialogInterface.OnClickListener listener) {
        return createPositiveDialog(context, getStringRes(context, title), getStringRes(context, message), getStringRes(context, button), listener);
    }

    /**
     * The parameter names are shifted: positiveMsg becomes the dialog message, negativeMsg the
     * positive button label and button the negative button label; see buildDialog.
     */
    public static Dialog createTwoButtonDialog(Context context, int title, int positiveMsg, int negativeMsg,
                                               DialogInterface.OnClickListener positiveClick, int button, DialogInterface.OnClickListener cancelClick) {
        return buildDialog(context, getStringRes(context, title), getStringRes(context, positiveMsg), getStringRes(context, negativeMsg),
                positiveClick, getStringRes(context, button), cancelClick, true);
    }

    public static Dialog createTwoButtonDialogCancelable(Context context, int title, int positiveMsg, int negativeMsg,
                                                         DialogInterface.OnClickListener positiveClick, int button, DialogInterface.OnClickListener cancelClick, boolean cancelable) {
        return buildDialog(context, getStringRes(context, title), getStringRes(context, positiveMsg), getStringRes(context, negativeMsg),
                positiveClick, getStringRes(context, button), cancelClick, cancelable);
    }

    public static Dialog createPositiveDialogCancelable(Context context, int title, int message, int button, DialogInterface.OnClickListener listener, boolean cancelable) {
        return buildDialog(context, getStringRes(context, title), getStringRes(context, message)
                , getStringRes(context, button), listener, null, null, cancelable);
    }

    /**
     * A null title leaves the dialog without a title area.
     */
    public static Dialog createPositiveDialogNoTitle(Context context, int message, int button, DialogInterface.OnClickListener listener) {
        return createPositiveDialog(context, null, getStringRes(context, message), getStringRes(context, button), listener);
    }

    public static Dialog createPositiveDialogNoTitleCancelable(Context context, int message, int button, DialogInterface.OnClickListener listener, boolean cancelable) {
        return buildDialog(context, null, getStringRes(context, message), getStringRes(context, button), listener, null, null, cancelable);
    }

    public static Dialog createMessageDialog(Context context, String message) {
        return createOkDialog(context, null, message, null);
    }

    public static Dialog createMessageDialog(Context context, String message, DialogInterface.OnClickListener listener) {
        return createOkDialog(context, null, message, listener);
    }

    /**
     * Uses the platform OK label. Passing null as the negative label and listener leaves that
     * button out, and the dialog stays cancelable.
     */
    public static Dialog createOkDialog(Context context, String title, String message, DialogInterface.OnClickListener okClickListener) {
        return createTwoButtonDialog(context, title, message, context.getString(android.R.string.ok), okClickListener, null, null);
    }

    public static Dialog createOkDialogCancelable(Context context, String title, String message, DialogInterface.OnClickListener okClickListener, boolean cancelable) {
        return buildDialog(context, title, message, context.getString(android.R.string.ok), okClickListener, null, null, cancelable);
    }

    public static Dialog createPositiveDialog(Context context, String title, String message, String button, DialogInterface.OnClickListener okClickListener) {
        return createTwoButtonDialog(context, title, message, button, okClickListener, null, null);
    }

    public static Dialog createTwoButtonDialog(Context context, String title, String positiveMsg, String negativeMsg,
                                               DialogInterface.OnClickListener okClickListener, String button, DialogInterface.OnClickListener cancelClickListener) {
        return buildDialog(context, title, positiveMsg, negativeMsg, okClickListener, button, cancelClickListener, true);
    }

    /**
     * This is the single construction point. positiveMsg goes to setMessage, negativeMsg labels
     * the positive button that runs okClickListener, and button labels the negative button that
     * runs cancelClickListener. The context is cast to Activity, so any other Context throws
     * ClassCastException.
     */
    public static Dialog buildDialog(Context context, String title, String positiveMsg, String negativeMsg,
                                     DialogInterface.OnClickListener okClickListener, String button, DialogInterface.OnClickListener cancelClickListener, boolean cancelable) {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(positiveMsg)
                .setPositiveButton(negativeMsg, okClickListener)
                .setNegativeButton(button, cancelClickListener)
                .setCancelable(cancelable);
        AlertDialog dialog = alertDialog.create();

        // Registered before the finishing check, so even a dialog that is never shown is tracked
        // until dismissAll.
        activeDialogs.add(dialog);

        // Activity が終了処理中の場合は表示しない
        if (!((Activity) context).isFinishing()) {
            // The dialog is shown on creation, so callers receive a dialog that is already visible
            // unless the activity is finishing.
            dialog.show();
        } else {
            dialog = alertDialog.create();
        }

        return dialog;
    }

    public static Dialog createPositiveDialogCancelable(Context context, String title, String message, String button, DialogInterface.OnClickListener listener, boolean cancelable) {
        return buildDialog(context, title, message, button, listener, null, null, cancelable);
    }

    public static void showMessage(Context context, int messageResId, DialogInterface.OnClickListener okClickListener) {
        createOkDialog(context, null, context.getString(messageResId), okClickListener);
    }

    /**
     * API error dialogs use the system-error title and a close button and cannot be cancelled, so
     * the user has to press the button.
     */
    public static Dialog createApiErrorDialog(Context context, ApiException apiException) {
        return createApiErrorDialogWithButtonCancelable(context, apiException, getStringRes(context, R.string.common_button_close), null, false);
    }

    public static Dialog createApiErrorDialogWithButton(Context context, ApiException apiException, String button) {
        return createApiErrorDialogWithButtonCancelable(context, apiException, button, null, false);
    }

    /**
     * When apiException is null, getApiErrorMessage returns null and the dialog shows only the
     * title and the button.
     */
    public static Dialog createApiErrorDialogWithButtonCancelable(Context context, ApiException apiException, String button, DialogInterface.OnClickListener listener, boolean cancelable) {
        return createPositiveDialogCancelable(context, getStringRes(context, R.string.common_title_system_error), getApiErrorMessage(context, apiException), button, listener, cancelable);
    }

    public static Dialog createApiErrorDialogWithTitle(Context context, ApiException apiException, String title, String button, DialogInterface.OnClickListener listener, boolean cancelable) {
        return createPositiveDialogCancelable(context, title, getApiErrorMessage(context, apiException), button, listener, cancelable);
    }

    /**
     * Same as a positive dialog whose button text is the shared close label.
     */
    public static Dialog createCloseDialog(Context context, String title, String message, DialogInterface.OnClickListener listener, boolean cancelable) {
        return createPositiveDialogCancelable(context, title, message, getStringRes(context, R.string.common_button_close), listener, cancelable);
    }

    /**
     * Cannot be cancelled and uses the OK label; the message comes from getApiErrorMessage.
     */
    public static void showApiError(Context context, ApiException apiException, DialogInterface.OnClickListener listener) {
        showApiErrorCancelable(context, apiException, listener, false);
    }

    public static void showApiErrorCancelable(Context context, ApiException apiException, DialogInterface.OnClickListener listener, boolean cancelable) {
        createOkDialogCancelable(context, getStringRes(context, R.string.common_title_system_error), getApiErrorMessage(context, apiException), listener, cancelable);
    }
}
