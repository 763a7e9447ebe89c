/*
 * Translates UnityAdFormat constants into small integers for switch statements, indexed by
 * ordinal.
 */
package valvovia.pr;

import com.unity3d.scar.adapter.common.scarads.UnityAdFormat;

/**
 * Maps {@link UnityAdFormat} ordinals to switch case labels.
 */
public abstract class UnityAdFormatSwitchMap {
    /**
     * Sized to the enum's constant count: BANNER maps to 1, REWARDED to 2, every other format
     * stays 0.
     */
    public static final int[] $SwitchMap$com$unity3d$scar$adapter$common$scarads$UnityAdFormat = new int[UnityAdFormat.values().length];

    static {
        // Each NoSuchFieldError is swallowed, so a missing constant only leaves its slot at 0.
        try {
            $SwitchMap$com$unity3d$scar$adapter$common$scarads$UnityAdFormat[UnityAdFormat.BANNER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$unity3d$scar$adapter$common$scarads$UnityAdFormat[UnityAdFormat.REWARDED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
