/*
 * Adapts a Kotlin Function3 to RxJava's Function3 by forwarding the stored mapper and the three
 * inputs to a static helper chosen by type. Types 0 to 2 use PlaylistRepositoryImpl helpers, 3
 * uses the PlaylistLocalSource mapper, and any other value uses
 * UpdatePlaylistUseCase.combineUpdateResults.
 */
package valvovia.rx;

import io.reactivex.functions.Function3;

import alnera.ru.data.repository.PlaylistRepositoryImpl;
import alnera.ru.data.repository.playlist.PlaylistLocalSource;
import alnera.ru.domain.usecases.UpdatePlaylistUseCase;

public final class PlaylistFunction3Adapter implements Function3 {
    public final int type;
    public final kotlin.jvm.functions.Function3 mapper;

    public PlaylistFunction3Adapter(kotlin.jvm.functions.Function3 function3, int type) {
        this.type = type;
        this.mapper = function3;
    }

    @Override // io.reactivex.functions.Function3
    public final Object apply(Object first, Object second, Object third) {
        // The helper's return value is returned as is; an unexpected type such as 7 does not throw
        // but lands in combineUpdateResults.
        switch (this.type) {
            case 0:
                return PlaylistRepositoryImpl.applyChannelFlowableMapper(this.mapper, first, second, third);
            case 1:
                return PlaylistRepositoryImpl.applyChannelExistCheck(this.mapper, first, second, third);
            case 2:
                return PlaylistRepositoryImpl.applyChannelListMapper(this.mapper, first, second, third);
            case 3:
                return PlaylistLocalSource.applyLocalSourceMapper(this.mapper, first, second, third);
            default:
                return UpdatePlaylistUseCase.combineUpdateResults(this.mapper, first, second, third);
        }
    }
}
