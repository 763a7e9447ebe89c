package alnera.ru.ctv.Others.ReportDialog;

import java.util.ArrayList;

/**
 * The send button of the problem report dialog: the problem, the attached files and the e-mail.
 */
public interface ReportDialogInterface {
    void onSendButtonClicked(String problemType, ArrayList selectedUris, String userEmail);
}
