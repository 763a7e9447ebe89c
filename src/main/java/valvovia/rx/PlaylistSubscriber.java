/*
 * Holds six untyped values and serves two unrelated callbacks. As a CompletableOnSubscribe it
 * starts PlaylistRepositoryImpl.setDefaultPlaylistAsync with the emitter, and as a c6.a_2 it
 * forwards a received map to the stored v_2.a_2. Each callback casts the same six fields to
 * different types, so an instance must be built with arguments matching the one callback it will
 * receive, or a ClassCastException follows.
 */
package valvovia.rx;

import android.content.Context;

import com.my.target.c6;
import com.my.target.g6;
import com.my.target.j_2;
import com.my.target.v_2;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

import java.util.List;
import java.util.Map;

import alnera.ru.data.repository.PlaylistRepositoryImpl;
import alnera.ru.domain.models.playlist.ChannelData;

public final class PlaylistSubscriber implements CompletableOnSubscribe, c6.a_2 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    public PlaylistSubscriber(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    @Override // com.my.target.c6.a_2
    public void a(Map map) {
        ((v_2.a_2) this.first).a((String) this.second, (j_2) this.third, (g6) this.fourth, (Context) this.fifth, (v_2.b_2) this.sixth, map);
    }

    @Override // io.reactivex.CompletableOnSubscribe
    public void subscribe(CompletableEmitter completableEmitter) {
        // Third, fourth and fifth are cast to Long, so null passes the cast but any other boxed
        // number type fails.
        PlaylistRepositoryImpl.setDefaultPlaylistAsync((ChannelData) this.first, (List) this.second, (Long) this.third, (Long) this.fourth, (Long) this.fifth, (PlaylistRepositoryImpl) this.sixth, completableEmitter);
    }
}
