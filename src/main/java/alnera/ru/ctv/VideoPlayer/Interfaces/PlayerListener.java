package alnera.ru.ctv.VideoPlayer.Interfaces;

import androidx.annotation.NonNull;

import alnera.ru.domain.ProfileType;
import alnera.ru.domain.models.playlist.ChannelData;

/**
 * Host of the player screen (the activity): told when the player changes size, wants to close,
 * leaves the kids profile, or asks for an issue report or the premium offer.
 */
public interface PlayerListener {
    void enterFullScreen();

    void exitFullScreen(@NonNull ProfileType profileType);

    void exit();

    void exitFromKids();

    void reportIssue(ChannelData channelData);

    /**
     * A premium-only quality was picked in the quality dialog.
     */
    void showPremiumFromQualityDialog();
}
