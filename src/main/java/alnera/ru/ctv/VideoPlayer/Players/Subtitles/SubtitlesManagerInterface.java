package alnera.ru.ctv.VideoPlayer.Players.Subtitles;

/**
 * Subtitle events: the current tracks gained or lost subtitles, or the user turned them on or off.
 */
public interface SubtitlesManagerInterface {
    void onSubtitlesAvailable();

    void onSubtitlesUnavailable();

    void onUserTurnOnSubtitles();

    void onUserTurnOffSubtitles();
}
