/*
 * Builds a problem report dialog from a radio option and an e-mail field. The send button passes
 * the option's label, an empty attachment list and the e-mail to the interface, then disables
 * itself. The caller turns it back on through enableClickSendButton and shows feedback through
 * showToast, which cancels the toast before it. The report source is kept in the fragment
 * arguments.
 */
package alnera.ru.ctv.Others.ReportDialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;

import alnera.ru.ctv.R;

/**
 * The problem report dialog: a problem type, an e-mail and the send button, which stays disabled
 * until the send has failed.
 */
public class ReportDialogTV extends DialogFragment {

    private static final String KEY_REPORT_SOURCE = "report_source";

    @Nullable
    private ReportDialogInterface reportDialogInterface;
    /**
     * Set in onCreateDialog, so it stays null until the dialog is built, and enableClickSendButton
     * does nothing before then.
     */
    @Nullable
    private Button sendButton;
    @Nullable
    private Toast toast;
    @Nullable
    private Runnable onDismissed;

    public static ReportDialogTV newInstance(@NonNull String reportSource) {
        ReportDialogTV dialog = new ReportDialogTV();
        Bundle arguments = new Bundle();
        arguments.putString(KEY_REPORT_SOURCE, reportSource);
        dialog.setArguments(arguments);
        return dialog;
    }

    public void setReportDialogInterface(@Nullable ReportDialogInterface reportDialogInterface) {
        this.reportDialogInterface = reportDialogInterface;
    }

    /**
     * Run when the dialog closes, however it was closed.
     */
    public void setOnDismissed(@Nullable Runnable onDismissed) {
        this.onDismissed = onDismissed;
    }

    /**
     * Where the report was opened from, sent with the statistics.
     */
    public String getReportSource() {
        // Returns empty text when the fragment has no arguments or the key is missing, so callers
        // never get null from here.
        return getArguments() != null ? getArguments().getString(KEY_REPORT_SOURCE, "") : "";
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View view = requireActivity().getLayoutInflater().inflate(R.layout.dialog_report, null);
        RadioGroup problems = view.findViewById(R.id.report_problems);
        EditText email = view.findViewById(R.id.report_email);
        sendButton = view.findViewById(R.id.report_send_button);
        sendButton.setOnClickListener(v -> {
            RadioButton checked = problems.findViewById(problems.getCheckedRadioButtonId());
            // With no option checked or no receiver set, the click does nothing and the button
            // stays enabled, so the user can try again.
            if (checked == null || reportDialogInterface == null) {
                return;
            }
            // Disabled before the call, so repeated presses send only once; only
            // enableClickSendButton brings it back.
            v.setEnabled(false);
            reportDialogInterface.onSendButtonClicked(checked.getText().toString(), new ArrayList(),
                    email.getText().toString());
        });
        return new AlertDialog.Builder(requireContext()).setView(view).create();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs for every dismissal, whether by back key, outside touch or code, after the
        // fragment's own dismiss handling.
        if (onDismissed != null) {
            onDismissed.run();
        }
    }

    public void showToast(Toast newToast) {
        if (toast != null) {
            toast.cancel();
        }
        toast = newToast;
        newToast.show();
    }

    public void enableClickSendButton() {
        if (sendButton != null) {
            sendButton.setEnabled(true);
        }
    }
}
