/*
 * Builds PackageInfoFlags from zero, so no optional flags are requested.
 */
package valvovia.pm;

import android.content.pm.PackageManager;

public abstract class PackageFlags {
    public static PackageManager.PackageInfoFlags getDefaultFlags() {
        return PackageManager.PackageInfoFlags.of(0L);
    }
}
