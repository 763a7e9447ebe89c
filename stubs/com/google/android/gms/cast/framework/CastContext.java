// Stand-in for play-services-cast-framework's CastContext (the served one loads Google Play services' Cast module,
// which no device here has). It reads the receiver application from the OptionsProvider that the manifest names
// and offers one receiver device, "Cast receiver", through a MediaRouteProvider added to the served
// androidx.mediarouter, so that a MediaRouteButton shows and its chooser lists it. Selecting that route starts the
// SessionManager's cast session; unselecting it ends the session.
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;

import androidx.mediarouter.media.MediaRouteDescriptor;
import androidx.mediarouter.media.MediaRouteProvider;
import androidx.mediarouter.media.MediaRouteProviderDescriptor;
import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.CastMediaControlIntent;

import java.util.concurrent.CopyOnWriteArrayList;

public class CastContext {
    public static final String OPTIONS_PROVIDER_CLASS_NAME_KEY = "com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME";
    private static final String RECEIVER_NAME = "Cast receiver";

    private static CastContext sharedInstance;

    private final CopyOnWriteArrayList<CastStateListener> castStateListeners = new CopyOnWriteArrayList<>();
    private final MediaRouteSelector selector;
    private final SessionManager sessionManager;
    /**
     * Starts at NOT_CONNECTED; the framework's NO_DEVICES_AVAILABLE never occurs here because the
     * one receiver route is always offered.
     */
    private int castState = CastState.NOT_CONNECTED;

    private CastContext(Context context) {
        String category = CastMediaControlIntent.categoryForCast(readOptions(context).getReceiverApplicationId());
        selector = new MediaRouteSelector.Builder().addControlCategory(category).build();
        MediaRouter router = MediaRouter.getInstance(context);
        sessionManager = new SessionManager(this, router);
        router.addProvider(new ReceiverProvider(context, category));
    }

    public static CastContext getSharedInstance(Context context) throws IllegalStateException {
        if (sharedInstance == null) sharedInstance = new CastContext(context.getApplicationContext());
        return sharedInstance;
    }

    private static CastOptions readOptions(Context context) {
        try {
            String name = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getString(OPTIONS_PROVIDER_CLASS_NAME_KEY);
            return ((OptionsProvider) Class.forName(name).getDeclaredConstructor().newInstance()).getCastOptions(context);
        } catch (PackageManager.NameNotFoundException | ReflectiveOperationException e) {
            throw new IllegalStateException("Failed to read the options provider named by " + OPTIONS_PROVIDER_CLASS_NAME_KEY, e);
        }
    }

    /**
     * There is no removeCastStateListener, unlike the framework, so a listener added here stays
     * registered.
     */
    public void addCastStateListener(CastStateListener listener) {
        castStateListeners.addIfAbsent(listener);
    }

    public int getCastState() {
        return castState;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    public MediaRouteSelector getMergedSelector() {
        return selector;
    }

    void setCastState(int state) {
        if (castState == state) return;
        castState = state;
        for (CastStateListener listener : castStateListeners) listener.onCastStateChanged(state);
    }

    /** The receiver device: one remote route that takes the receiver application's category. */
    private final class ReceiverProvider extends MediaRouteProvider {
        ReceiverProvider(Context context, String category) {
            super(context);
            IntentFilter filter = new IntentFilter();
            filter.addCategory(category);
            setDescriptor(new MediaRouteProviderDescriptor.Builder()
                    .addRoute(new MediaRouteDescriptor.Builder("cast-receiver", RECEIVER_NAME)
                            .addControlFilter(filter)
                            .setPlaybackType(MediaRouter.RouteInfo.PLAYBACK_TYPE_REMOTE)
                            .setDeviceType(MediaRouter.RouteInfo.DEVICE_TYPE_TV)
                            .build())
                    .build());
        }

        @Override
        public RouteController onCreateRouteController(String routeId) {
            return new RouteController() {
                @Override
                public void onSelect() {
                    sessionManager.startSession();
                }

                @Override
                public void onUnselect(int reason) {
                    sessionManager.endSession();
                }
            };
        }
    }
}
