/*
 * Static helpers that wrap framework constructors and setters, mostly for building WindowInsets. A
 * caller gets a builder from createWindowInsetsBuilder or createWindowInsetsBuilderFrom, applies
 * the set methods it needs, and then calls build on the builder itself. The remaining helpers
 * create a BlendModeColorFilter or a MediaSession, or register an inspector property. No method
 * keeps state, so they can be called in any order and from any caller holding the right objects.
 */
package valvovia.handlers;

import android.content.Context;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.Insets;
import android.media.session.MediaSession;
import android.os.Bundle;
import android.view.DisplayCutout;
import android.view.WindowInsets;
import android.view.inspector.PropertyMapper;

public abstract class InsetsHelper {
    public static void setSystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemGestureInsets(insets);
    }

    public static void setMandatorySystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }

    public static void setTappableElementInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setTappableElementInsets(insets);
    }

    /**
     * Registers an int property under the fixed name iconPadding and returns the id the mapper
     * assigns, which is later used to read that property's value.
     */
    public static int mapIconPadding(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapInt("iconPadding", i);
    }

    public static BlendModeColorFilter createBlendModeColorFilter(int i, BlendMode blendMode) {
        return new BlendModeColorFilter(i, blendMode);
    }

    public static BlendModeColorFilter createDefaultBlendModeColorFilter(BlendMode blendMode) {
        // Same as createBlendModeColorFilter, but with the color argument fixed at -3355444 as a
        // packed color int. Only the blend mode varies between calls.
        return new BlendModeColorFilter(-3355444, blendMode);
    }

    public static MediaSession createMediaSession(Context context, String str, Bundle bundle) {
        return new MediaSession(context, str, bundle);
    }

    public static WindowInsets.Builder createWindowInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    public static WindowInsets.Builder createWindowInsetsBuilderFrom(WindowInsets windowInsets) {
        // The builder starts from the values of the given insets, so the set methods below replace
        // only the categories they are called for.
        return new WindowInsets.Builder(windowInsets);
    }

    public static void noOp() {
    }

    public static void setSystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    public static void setDisplayCutout(WindowInsets.Builder builder, DisplayCutout displayCutout) {
        builder.setDisplayCutout(displayCutout);
    }

    public static void setStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }
}
