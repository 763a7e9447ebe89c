/*
 * Runnable carrying the outcome of a problem report send: index 0 runs the success path and any
 * other index the failure path. On success it shows a success toast through the report dialog,
 * clears MainActivity.isReportDialogShown and dismisses the dialog if it is still visible. On
 * failure it shows a failure toast and re-enables the send button so the report can be sent again.
 */
package valvovia.ctv;

import android.widget.Toast;

import alnera.ru.ctv.MainActivity;
import alnera.ru.ctv.R;
import alnera.ru.ctv.ProblemSendCallback;

public final class ReportDialogRunnable implements Runnable {

    public final int caseIndex;
    public final ProblemSendCallback holder;

    public ReportDialogRunnable(ProblemSendCallback holder, int caseIndex) {
        this.caseIndex = caseIndex;
        this.holder = holder;
    }

    @Override
    public void run() {
        switch (caseIndex) {
            case 0:
                // Отображаем уведомление об успешной отправке
                MainActivity.getReportDialog(holder.activity).showToast(Toast.makeText(holder.activity, R.string.report_dialog_success, Toast.LENGTH_SHORT));
                MainActivity.isReportDialogShown = false;

                // Закрываем диалог, если он еще отображается
                if (MainActivity.getReportDialog(holder.activity) != null && MainActivity.getReportDialog(holder.activity).isVisible()) {
                    MainActivity.getReportDialog(holder.activity).dismiss();
                }
                break;
            // Any non-zero index, such as 1 or -1, is treated as a failure.
            default:
                // Отображаем уведомление об ошибке
                MainActivity.getReportDialog(holder.activity).showToast(Toast.makeText(holder.activity, R.string.report_dialog_failure, Toast.LENGTH_SHORT));
                // Реактивируем кнопку отправки
                MainActivity.getReportDialog(holder.activity).enableClickSendButton();
                break;
        }
    }
}
