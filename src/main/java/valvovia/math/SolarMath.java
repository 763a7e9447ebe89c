package valvovia.math;

/**
 * Arithmetic shared by the sun position formulas of SolarTimes.
 */
public final class SolarMath {
    private SolarMath() {
    }

    /** Returns base plus the sine of angle (radians) times scale. */
    public static double addScaledSine(double angle, double scale, double base) {
        return (Math.sin(angle) * scale) + base;
    }
}
