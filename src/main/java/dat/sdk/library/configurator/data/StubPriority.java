package dat.sdk.library.configurator.data;

/**
 * Order in which stub clips are picked to fill a gap.
 */
public enum StubPriority {
    FIRST,
    SECOND,
    THIRD
}
