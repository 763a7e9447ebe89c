package alnera.ru.ctv.Services;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

import androidx.annotation.Nullable;

/**
 * Watches the system settings for a change of the music stream volume and tells its listener.
 * Changes of other settings, which leave the volume as it was, are not reported.
 */
public class SoundObserver extends ContentObserver {

    public interface ISoundChange {
        void onSoundChange();
    }

    private final AudioManager audioManager;
    private int lastVolume;
    @Nullable
    private ISoundChange iSoundChange;

    public SoundObserver(Context context, Handler handler) {
        super(handler);
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        lastVolume = currentVolume();
    }

    public void setiSoundChange(@Nullable ISoundChange iSoundChange) {
        this.iSoundChange = iSoundChange;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        int volume = currentVolume();
        if (volume != lastVolume) {
            lastVolume = volume;
            if (iSoundChange != null) {
                iSoundChange.onSoundChange();
            }
        }
    }

    private int currentVolume() {
        return audioManager != null ? audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) : 0;
    }
}
