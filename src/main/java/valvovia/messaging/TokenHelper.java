package valvovia.messaging;

import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Messaging holder handed by InstanceIdStoreFactory to the TokenRefresher it builds.
 */
public final class TokenHelper {
    public final FirebaseMessaging messaging;

    public TokenHelper(FirebaseMessaging messaging) {
        this.messaging = messaging;
    }
}
