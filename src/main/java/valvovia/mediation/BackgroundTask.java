/*
 * Bundles up to three untyped arguments with a numeric task id and, when run, casts them to what
 * that id expects and does one small job: registering a myTarget media view for clicks, starting
 * Unity SCAR ad loads, passing a work-completion flag to a listener, sending a Crashlytics report
 * and then sleeping for a rate-limited backoff, putting a loaded bitmap on a view holder, decoding
 * a bitmap from a content Uri into a future, running a callable and posting its result to a
 * Handler, or repositioning a badge. What each argument field means depends only on the id. The
 * constructor and the objects passed must match the case that will run, or run fails with a
 * ClassCastException.
 */
package valvovia.mediation;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.concurrent.futures.ResolvableFuture;
import androidx.core.util.Consumer;
import androidx.media2.exoplayer.external.source.MediaSourceEventListener;
import androidx.work.impl.ExecutionListener;

import com.google.ads.mediation.mytarget.MyTargetNativeAdapter;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.badge.BadgeDrawable;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;
import com.my.target.nativeads.MediationHelper;
import com.my.target.nativeads.views.MediaAdView;
import com.unity3d.scar.adapter.v2000.scarads.ScarInterstitialAd;
import com.unity3d.scar.adapter.v2000.scarads.ScarRewardedAd;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import valvovia.billing.AdLoadCallback;
import valvovia.consumer.ResultConsumer;
import valvovia.delegates.TypedDelegate;
import valvovia.fragment.FragmentHolder;
import valvovia.holder.TaggedHolder;
import valvovia.report.ReportSender;
import valvovia.tasks3.TaskRunnable;
import valvovia.views.ImageViewHolder;

/**
 * Runnable that performs one of several tasks, selected by its task id.
 */
public final class BackgroundTask implements Runnable {
    /**
     * Selects the branch in run. Any id without an explicit case, including 13 from the badge
     * constructor, falls to the default badge update.
     */
    public final int taskId;
    /**
     * The id-only constructor leaves these three fields null. Being public, they can be assigned
     * before run.
     */
    public Object firstArg;
    public Object secondArg;
    public Object thirdArg;

    public BackgroundTask(Object firstArg, Object thirdArg, int taskId, Object secondArg) {
        this.taskId = taskId;
        this.firstArg = firstArg;
        this.thirdArg = thirdArg;
        this.secondArg = secondArg;
    }

    /**
     * Stores its parameters crosswise: the firstArg parameter goes to the thirdArg field and the
     * thirdArg parameter goes to the firstArg field, while secondArg keeps its place. The flag is
     * not stored.
     */
    public BackgroundTask(Object firstArg, Object secondArg, Object thirdArg, boolean flag, int taskId) {
        this.taskId = taskId;
        this.thirdArg = firstArg;
        this.secondArg = secondArg;
        this.firstArg = thirdArg;
    }

    public BackgroundTask(int taskId) {
        this.taskId = taskId;
    }

    /**
     * Fixes the id at 13, which no explicit case matches, so run takes the default branch and
     * updates the badge against the view and frame layout.
     */
    public BackgroundTask(BadgeDrawable badgeDrawable, View view, FrameLayout frameLayout) {
        this.taskId = 13;
        this.firstArg = badgeDrawable;
        this.secondArg = view;
        this.thirdArg = frameLayout;
    }

    @Override
    public void run() {
        switch (taskId) {
            case 0:
                // move the media view to the end of the clickable views and register them
                MediaAdViewHolder mediaAdViewHolder = (MediaAdViewHolder) firstArg;
                MediaAdView mediaAdView = mediaAdViewHolder.mediaAdView;
                ArrayList<View> clickableViews = (ArrayList) thirdArg;
                // A non-negative result is treated as a position in the list: that entry is
                // removed and the media view is appended at the end. A negative result leaves the
                // list unchanged before registration.
                int mediaAdViewPosition = MyTargetNativeAdapter.b(clickableViews, mediaAdView);
                MediaAdView media = mediaAdViewHolder.mediaAdView;
                if (mediaAdViewPosition >= 0) {
                    clickableViews.remove(mediaAdViewPosition);
                    clickableViews.add(media);
                }

                MediationHelper.registerView(mediaAdViewHolder.nativeAd, (View) secondArg, clickableViews, media);
                break;
            case 1:
                // Cases 1, 2, 5, 6, 8 and 9 each start an ad load on the SCAR ad held in thirdArg.
                // They pass a callback built from this task and a fixed number, and differ only in
                // the ad class and the callback type.
                AdLoadCallback callback1 = new AdLoadCallback(this, 21);
                ((ScarInterstitialAd) thirdArg).loadAd(callback1);
                break;
            case 2:
                TypedDelegate callback2 = new TypedDelegate(this, 25);
                ((ScarRewardedAd) thirdArg).loadAd(callback2);
                break;
            case 3:
                // Defaults to true, so if the future is interrupted or fails, the listener is
                // still told true.
                boolean isUpdated = true;
                try {
                    isUpdated = ((Boolean)((ListenableFuture<?>) firstArg).get()).booleanValue();
                } catch (InterruptedException | ExecutionException unused) {
                }
                ((ExecutionListener)thirdArg).onExecuted((String) secondArg, isUpdated);
                break;
            case 4:
                ReportSender senderService = ((ReportSender) firstArg);
                CrashlyticsReportWithSessionId reportWithSessionId = (CrashlyticsReportWithSessionId) thirdArg;
                // The report is handed off first, and the dropped on-demand exception count is
                // reset before the pause is computed.
                senderService.sendReport(reportWithSessionId, (TaskCompletionSource) secondArg);
                senderService.onDemandCounter.resetDroppedOnDemandExceptions();
                // Backoff is one minute divided by the rate, times base raised to the step, capped
                // at one hour. For example, ratePerMinute 2 gives 30000 ms; with base 2 and step 3
                // that becomes 240000 ms, logged as 240.00 s.
                double delay = 60000.0 / senderService.ratePerMinute;
                double exponent = senderService.calcStep();
                double delayMillis = Math.min(3600000.0, Math.pow(senderService.base, exponent) * delay);
                Logger.getLogger().d("Delay for: " + String.format(Locale.US, "%.2f", delayMillis / 1000.0) + " s for report: " + reportWithSessionId.getSessionId());
                long delayInMillis = (long) delayMillis;
                try {
                    // Blocks the running thread for the computed delay. An interrupt ends the wait
                    // early and is swallowed.
                    Thread.sleep(delayInMillis);
                } catch (InterruptedException unused2) {
                }
                break;
            case 5:
                TaggedHolder callback3 = new TaggedHolder(this, 2);
                ((com.unity3d.scar.adapter.v2100.scarads.ScarInterstitialAd) thirdArg).loadAd(callback3);
                break;
            case 6:
                AdLoadCallback callback4 = new AdLoadCallback(this, 28);
                ((com.unity3d.scar.adapter.v2100.scarads.ScarRewardedAd) thirdArg).loadAd(callback4);
                break;
            // Forwards the media load data to the listener through the dispatcher's
            // downstream-format-changed lambda body, run directly on the current thread.
            case 7:
                ((MediaSourceEventListener.EventDispatcher) thirdArg)
                        ._lambda$downstreamFormatChanged$8$MediaSourceEventListener$EventDispatcher
                                ((MediaSourceEventListener) secondArg,
                                        (MediaSourceEventListener.MediaLoadData) firstArg);
                break;
            case 8:
                TaggedHolder callback5 = new TaggedHolder(this,9);
                ((com.unity3d.scar.adapter.v2300.scarads.ScarInterstitialAd) thirdArg).loadAd(callback5);
                break;
            case 9:
                FragmentHolder callback6 = new FragmentHolder(this,5);
                ((com.unity3d.scar.adapter.v2300.scarads.ScarRewardedAd) thirdArg).loadAd(callback6);
                break;
            case 10:
                ImageViewHolder holder = (ImageViewHolder) secondArg;
                CharSequence tag = holder.textView.getText();
                // The image is applied only if the text view still shows the string held in
                // thirdArg, so a holder now showing other text is left untouched.
                if (TextUtils.equals((String) thirdArg, tag)) {
                    Bitmap bitmap = null;
                    try {
                        // Blocks until the future completes. Failure or interruption leaves bitmap
                        // null, which takes the hiding branch.
                        bitmap = (Bitmap) ((ListenableFuture<?>) firstArg).get();
                    } catch (ExecutionException | InterruptedException unused) {
                    }

                    if (bitmap != null) {
                        // 0 is View.VISIBLE. The else branch uses 4, View.INVISIBLE, which hides
                        // the image but keeps its layout space.
                        holder.imageView.setVisibility(0);
                        holder.imageView.setImageBitmap(bitmap);
                    } else {
                        holder.imageView.setVisibility(4);
                        holder.imageView.setImageBitmap(null);
                    }
                }
                break;
            case 11:
                ResolvableFuture<Bitmap> resolvableFuture = (ResolvableFuture<Bitmap>) firstArg;
                try {
                    ContentResolver contentResolver = (ContentResolver) thirdArg;
                    // Opens the Uri read-only. A missing file throws FileNotFoundException, a
                    // subclass of IOException, which fails the future in the catch.
                    ParcelFileDescriptor parcelFileDescriptor = contentResolver.openFileDescriptor((Uri) secondArg, "r");
                    if (parcelFileDescriptor == null) {
                        resolvableFuture.setException(new FileNotFoundException());
                        return;
                    }
                    Bitmap bitmap = BitmapFactory.decodeFileDescriptor(parcelFileDescriptor.getFileDescriptor());
                    // The descriptor is closed before the null check. An IOException from close
                    // fails the future even when decoding succeeded.
                    parcelFileDescriptor.close();
                    // BitmapFactory returns null instead of throwing when the data cannot be
                    // decoded, so that case is turned into an IOException here.
                    if (bitmap == null) {
                        resolvableFuture.setException(new IOException("File could not be decoded."));
                    } else {
                        resolvableFuture.set(bitmap);
                    }
                } catch (IOException e) {
                    resolvableFuture.setException(e);
                }
                break;
            case 12:
                Object object;
                try {
                    // The callable runs on the current thread. Any exception it throws is
                    // discarded and null is delivered instead.
                    object = ((Callable) thirdArg).call();
                } catch (Exception ignored) { object = null; }
                TaskRunnable task = new TaskRunnable(
                        (ResultConsumer) (Consumer) secondArg, object, false,14);
                ((Handler) firstArg).post(task);
                break;

            default:
                View badgeView = (View) secondArg;
                FrameLayout frameLayout = (FrameLayout) thirdArg;
                ((BadgeDrawable) firstArg).updateBadgeCoordinates(badgeView, frameLayout);
                break;
        }
    }
}
