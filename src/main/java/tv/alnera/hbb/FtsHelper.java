package tv.alnera.hbb;

/**
 * Supplies the current playback time (absolute, in ms) to hbb overlays and TVIS.
 */
public interface FtsHelper {
    Long getFts();
}
