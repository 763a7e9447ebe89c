/*
 * Computes the day's sunrise and sunset in epoch milliseconds from latitude, longitude and a time,
 * and keeps them, with a day/night state, in three public fields. The same three values are then
 * copied into a session object and announced to its controller callbacks, passed to a controller
 * call, or sent as the int and two longs of a bandwidth-meter event. When both times are -1, the
 * day has no sunrise or sunset.
 */
package valvovia.media;

import android.os.RemoteException;

import androidx.media2.exoplayer.external.upstream.BandwidthMeter;
import androidx.media2.exoplayer.external.upstream.DefaultBandwidthMeter;
import androidx.media2.exoplayer.external.util.EventDispatcher;
import androidx.media2.session.e0;
import androidx.media2.session.v2;
import androidx.media2.session.y0;

import valvovia.math.SolarMath;
import valvovia.session.ControllerNotifier;
import valvovia.session.ListenerNotifier;

public final class SolarTimes implements EventDispatcher.Event, ControllerNotifier, ListenerNotifier {
    public static SolarTimes instance;
    public long sunsetMillis;
    public long sunriseMillis;
    public int state;

    public SolarTimes() {
    }

    public SolarTimes(long first, long second, int i) {
        this.sunsetMillis = first;
        this.sunriseMillis = second;
        this.state = i;
    }

    // Sets sunset and sunrise for the given coordinates and time; state is 0 by day and 1 by night.
    public void calculateSunTimes(double latitude, double longitude, long time) {
        // Dividing by 8.64E7 turns the millisecond offset from the fixed base instant into days,
        // held as a float.
        float daysSinceEpoch = ((float) (time - 946728000000L)) / 8.64E7f;
        float meanAnomaly = (0.01720197f * daysSinceEpoch) + 6.24006f;
        double meanAnomalyValue = meanAnomaly;
        double trueAnomaly = SolarMath.addScaledSine(2.0f * meanAnomaly, 0.00034906598739326d, SolarMath.addScaledSine(meanAnomalyValue, 0.03341960161924362d, meanAnomalyValue));
        double solarLongitude = (Math.sin(meanAnomaly * 3.0f) * 5.236000106378924E-6d) + trueAnomaly + 1.796593063d + 3.141592653589793d;
        double westLongitude = -longitude / 360.0d;
        // Math.round snaps the shifted day count to a whole day before the fractional offsets are
        // added back.
        double transitBase = SolarMath.addScaledSine(meanAnomalyValue, 0.0053d, Math.round((daysSinceEpoch - 9.0E-4f) - westLongitude) + 9.0E-4f + westLongitude);
        double solarTransit = (Math.sin(2.0d * solarLongitude) * -0.0069d) + transitBase;
        double declination = Math.asin(Math.sin(0.4092797040939331d) * Math.sin(solarLongitude));
        double latitudeRadians = 0.01745329238474369d * latitude;
        double cosHourAngle = (Math.sin(-0.10471975803375244d) - (Math.sin(declination) * Math.sin(latitudeRadians))) / (Math.cos(declination) * Math.cos(latitudeRadians));
        // No real hour angle exists here, so the whole day counts as night (state 1) and both
        // times become -1.
        if (cosHourAngle >= 1.0d) {
            this.state = 1;
            this.sunsetMillis = -1L;
            this.sunriseMillis = -1L;
            return;
        }
        // This is the opposite bound: the whole day counts as day (state 0), again with both times
        // set to -1.
        if (cosHourAngle <= -1.0d) {
            this.state = 0;
            this.sunsetMillis = -1L;
            this.sunriseMillis = -1L;
            return;
        }
        // acos divided by 2π gives half the daylight span as a fraction of a day, passed through a
        // float cast.
        double hourAngle = (float) (Math.acos(cosHourAngle) / 6.283185307179586d);
        // Sunset and sunrise sit that fraction after and before the transit, scaled back to
        // milliseconds and added to the base instant.
        this.sunsetMillis = Math.round((solarTransit + hourAngle) * 8.64E7d) + 946728000000L;
        this.sunriseMillis = Math.round((solarTransit - hourAngle) * 8.64E7d) + 946728000000L;
        // Both bounds are exclusive: with sunrise 1000 and sunset 5000, a time of 3000 gives 0,
        // while 1000 or 6000 gives 1.
        if (this.sunriseMillis < time && this.sunsetMillis > time) {
            this.state = 0;
        } else {
            this.state = 1;
        }
    }

    @Override // valvovia.session.ControllerNotifier
    public void notifyController(y0 session) {
        // The fields are read once into locals, so the values written under session.d and the
        // state sent to callbacks match.
        long currentSunset = this.sunsetMillis;
        long currentSunrise = this.sunriseMillis;
        int currentState = this.state;
        synchronized (session.d) {
            session.q = currentSunset;
            session.r = currentSunrise;
            session.p = currentState;
        }
        session.b.notifyAllControllerCallbacks(new e0(session, currentState));
    }

    @Override // valvovia.session.ListenerNotifier
    public void notifyListener(v2 controller, int i) throws RemoteException {
        // Passes i through unchanged, followed by sunset, sunrise and state.
        controller.k(i, this.sunsetMillis, this.sunriseMillis, this.state);
    }

    @Override // androidx.media2.exoplayer.external.util.EventDispatcher.Event
    public void sendTo(Object obj) {
        // The argument order here is state first, then sunset and sunrise.
        DefaultBandwidthMeter._lambda$maybeNotifyBandwidthSample$0$DefaultBandwidthMeter(this.state, this.sunsetMillis, this.sunriseMillis, (BandwidthMeter.EventListener) obj);
    }
}
