package valvovia.billing;

/**
 * Shared callback whose behaviour is picked by {@code kind}; {@code target} is the object it
 * serves. Kind 3 holds the AnimationHandler whose frames a PostFrameCallback runs.
 */
public final class AdLoadCallback {
    public final int kind;
    public final Object target;

    public AdLoadCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
