package util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.dalmenex.v2.R;
import com.dalmenex.v2.data.source.remote.response.DalsaTecTransferSettingsResponse;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.util.ArrayList;
import java.util.List;

/**
 * Transfer dial for an extension (CallDialer.showSendOptions, when the transfer setting is on):
 * lists the numbers the server's transfer settings make of the extension, and the chosen one is
 * called with the phone's own dialer. Blank settings give no entry.
 */
public final class TransferDialHelper {

    private static final String TAG = TransferDialHelper.class.getName();

    private TransferDialHelper() {
    }

    public static void showDialog(Context context, String extNumber, DalsaTecTransferSettingsResponse settings) {
        if (extNumber == null || extNumber.isEmpty()) {
            Toast.makeText(context, R.string.setting_transfer_extension_line_number_is_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        List<String> numbers = buildNumbers(extNumber, settings);
        if (numbers.size() == 1) {
            dial(context, numbers.get(0));
            return;
        }
        String[] labels = numbers.toArray(new String[0]);
        new AlertDialog.Builder(context, R.style.DialerAlertDialogTheme)
                .setTitle(extNumber)
                .setItems(labels, (dialog, which) -> dial(context, labels[which]))
                .setNegativeButton(R.string.cancel, null)
                .create()
                .show();
    }

    /**
     * The transfer-on and dial-define numbers are prefixes put before the extension; the
     * transfer-off number is dialled alone. Without settings (or with all of them blank) only the
     * extension itself is left.
     */
    static List<String> buildNumbers(String extNumber, DalsaTecTransferSettingsResponse settings) {
        List<String> numbers = new ArrayList<>();
        if (settings != null) {
            if (notBlank(settings.getTransferOnNum())) {
                numbers.add(settings.getTransferOnNum() + extNumber);
            }
            if (notBlank(settings.getTransferOffNum())) {
                numbers.add(settings.getTransferOffNum());
            }
            if (notBlank(settings.getDialDefineNum())) {
                numbers.add(settings.getDialDefineNum() + extNumber);
            }
        }
        if (numbers.isEmpty()) {
            numbers.add(extNumber);
        }
        return numbers;
    }

    private static boolean notBlank(String value) {
        return value != null && !value.trim().isEmpty();
    }

    private static void dial(Context context, String number) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + Uri.encode(number)));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException | SecurityException e) {
            LogInstrumentation.e(TAG, "Transfer dial failed", e);
        }
    }
}
