// Stand-in for play-services-cast-framework's SessionProvider: the type of the additional session providers an
// OptionsProvider may give (the app gives none).
package com.google.android.gms.cast.framework;

public abstract class SessionProvider {
}
