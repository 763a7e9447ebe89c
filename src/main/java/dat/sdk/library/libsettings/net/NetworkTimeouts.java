/*
 * Holds a unit and an amount for each of the connect, write and read timeouts. ConfigFactory
 * passes each pair to the matching OkHttp builder call, widening the int amount to long. The
 * Bundle form is written by NetStaticTimeouts, which stores units by their enum name so that
 * unitOf can read them back.
 */
package dat.sdk.library.libsettings.net;

import android.os.Bundle;

import java.util.concurrent.TimeUnit;

/**
 * Connect, write and read timeouts of the SDK's HTTP client. The bundle form uses the same keys as
 * the SDK's state bundle; an unknown unit name falls back to MILLISECONDS.
 */
public final class NetworkTimeouts {
    /**
     * These keys are shared with NetStaticTimeouts.networkTimeoutsBundle; a mismatch makes that
     * value fall back to MILLISECONDS or 0.
     */
    public static final String TIME_UNIT_CONNECT_FIELD = "TIME_UNIT_CONNECT_FIELD";
    public static final String TIME_UNIT_WRITE_FIELD = "TIME_UNIT_WRITE_FIELD";
    public static final String TIME_UNIT_READ_FIELD = "TIME_UNIT_READ_FIELD";
    public static final String CONNECT_TIMEOUT_FIELD = "CONNECT_TIMEOUT_FIELD";
    public static final String WRITE_TIMEOUT_FIELD = "WRITE_TIMEOUT_FIELD";
    public static final String READ_TIMEOUT_FIELD = "READ_TIMEOUT_FIELD";

    private final TimeUnit timeUnitConnect;
    private final TimeUnit timeUnitWrite;
    private final TimeUnit timeUnitRead;
    /**
     * Each amount is counted in the unit of the same phase, not in a common unit.
     */
    private final int connectTimeout;
    private final int writeTimeout;
    private final int readTimeout;

    public NetworkTimeouts(TimeUnit timeUnitConnect, TimeUnit timeUnitWrite, TimeUnit timeUnitRead,
                           int connectTimeout, int writeTimeout, int readTimeout) {
        this.timeUnitConnect = timeUnitConnect;
        this.timeUnitWrite = timeUnitWrite;
        this.timeUnitRead = timeUnitRead;
        this.connectTimeout = connectTimeout;
        this.writeTimeout = writeTimeout;
        this.readTimeout = readTimeout;
    }

    public NetworkTimeouts(Bundle bundle) {
        // Bundle.getInt reads an absent key as 0, so a bundle without amounts gives zero timeouts,
        // which OkHttp treats as no timeout at all.
        this(unitOf(bundle.getString(TIME_UNIT_CONNECT_FIELD)), unitOf(bundle.getString(TIME_UNIT_WRITE_FIELD)),
                unitOf(bundle.getString(TIME_UNIT_READ_FIELD)), bundle.getInt(CONNECT_TIMEOUT_FIELD),
                bundle.getInt(WRITE_TIMEOUT_FIELD), bundle.getInt(READ_TIMEOUT_FIELD));
    }

    private static TimeUnit unitOf(String name) {
        // valueOf needs the exact constant name: "SECONDS" gives SECONDS, while "seconds" throws
        // IllegalArgumentException and null throws NullPointerException, and both of those end in
        // MILLISECONDS.
        try {
            return TimeUnit.valueOf(name);
        } catch (IllegalArgumentException | NullPointerException e) {
            return TimeUnit.MILLISECONDS;
        }
    }

    public TimeUnit getTimeUnitConnect() {
        return timeUnitConnect;
    }

    public TimeUnit getTimeUnitWrite() {
        return timeUnitWrite;
    }

    public TimeUnit getTimeUnitRead() {
        return timeUnitRead;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getWriteTimeout() {
        return writeTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }
}
