/*
 * Tracks a stub url with its duration and how often it has been shown. The natural order sorts by
 * ascending duration, and DurationComparatorDescending gives the reverse so the longest come
 * first.
 */
package dat.sdk.library.configurator.data;

import androidx.annotation.NonNull;

import java.util.Comparator;

public class StubLink implements Comparable<StubLink> {
    private final String url;
    private final double duration;
    /**
     * Running total of shows, kept across resetShowed, while showed only records whether a show
     * happened since the last reset.
     */
    private int showCount;
    private boolean showed;

    public StubLink(String url, double duration) {
        this.url = url;
        this.duration = duration;
        this.showCount = 0;
        this.showed = false;
    }

    public static double durationOf(StubLink stubLink) {
        return stubLink.duration;
    }

    public double getDuration() {
        return duration;
    }

    public int getShowCount() {
        return showCount;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Same bookkeeping as show, returning the url in the same call.
     */
    public String getUrlAndShow() {
        ++showCount;
        showed = true;
        return url;
    }

    public boolean isShowed() {
        return showed;
    }

    public void resetShowed() {
        showed = false;
    }

    public void show() {
        ++showCount;
        showed = true;
    }

    @Override
    public int compareTo(StubLink o) {
        // Double.compare orders NaN above all values and -0.0 below 0.0, unlike the plain
        // comparison operators.
        return Double.compare(duration, o.duration);
    }

    @NonNull
    @Override
    public String toString() {
        return "StubLink{" +
                "url='" + url + '\'' +
                ", duration=" + duration +
                ", showCount=" + showCount +
                ", showed=" + showed +
                '}';
    }

    public static class DurationComparatorDescending implements Comparator<StubLink> {

        @Override
        public int compare(StubLink o1, StubLink o2) {
            // Negating the result of Double.compare reverses the order, so a 30.0 link sorts
            // before a 15.0 one.
            return Double.compare(durationOf(o1), durationOf(o2)) * -1;
        }
    }

}
