/*
 * Adapts a Kotlin Function5 to RxJava's Function5 by passing the stored mapper and all five
 * inputs, in order, to one of two PlaylistRepositoryImpl helpers and returning that helper's
 * result.
 */
package valvovia.rx;

import io.reactivex.functions.Function5;

import alnera.ru.data.repository.PlaylistRepositoryImpl;

public final class PlaylistFunction5Adapter implements Function5 {
    public final int type;
    public final kotlin.jvm.functions.Function5 mapper;

    public PlaylistFunction5Adapter(kotlin.jvm.functions.Function5 function5, int type) {
        this.type = type;
        this.mapper = function5;
    }

    @Override // io.reactivex.functions.Function5
    public final Object apply(Object first, Object second, Object third, Object fourth, Object fifth) {
        int kind = this.type;
        kotlin.jvm.functions.Function5 function5 = this.mapper;
        // Only 0 selects applyChannelListFlowMapper; every other value, not just 1, selects
        // applyPlaylistFlowableMapper.
        switch (kind) {
            case 0:
                return PlaylistRepositoryImpl.applyChannelListFlowMapper(function5, first, second, third, fourth, fifth);
            default:
                return PlaylistRepositoryImpl.applyPlaylistFlowableMapper(function5, first, second, third, fourth, fifth);
        }
    }
}
