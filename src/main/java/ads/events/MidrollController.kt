package ads.events

/**
 * The mid-roll manager whose ads the scheduler shows when a cue's time comes.
 */
interface MidrollController
