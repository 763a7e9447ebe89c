/*
 * Receives the outcome of a problem report: on success it sends the report event with the stored
 * events and TV mode, and in both cases it posts a ReportDialogRunnable to the UI thread.
 */
package alnera.ru.ctv;

import java.util.ArrayList;

import alnera.ru.ctv.Functionaly.Interfaces.SendProblemTVInterface;
import alnera.ru.ctv.Statitics.ProblemReporter;

import valvovia.ctv.ReportDialogRunnable;

public final class ProblemSendCallback implements SendProblemTVInterface {
    public final MainActivity activity;
    public final ArrayList events;

    public ProblemSendCallback(MainActivity mainActivity, ArrayList arrayList) {
        this.activity = mainActivity;
        this.events = arrayList;
    }

    @Override
    public void onError() {
        // Passes 1 where onSuccess passes 0; the runnable also receives this callback.
        activity.runOnUiThread(new ReportDialogRunnable(this, 1));
    }

    @Override
    public void onSuccess() {
        ProblemReporter.sendEvent(MainActivity.getProblemReport(activity).getReportSource(), events, this.activity.tv_mode);
        activity.runOnUiThread(new ReportDialogRunnable(this, 0));
    }
}
