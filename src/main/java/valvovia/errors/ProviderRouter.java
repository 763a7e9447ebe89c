/*
 * Wraps a Kotlin Function1 as an RxJava Function. Each value reaching apply is handed, together
 * with the stored function, to one static helper on a view model, repository, local source or use
 * case. The helper's result is returned unchanged. Both fields are final and set in the
 * constructor, so an instance routes every value to the same helper.
 */
package valvovia.errors;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

import alnera.ru.ctv.ui.fragments.viewmodels.ChannelListViewModel;
import alnera.ru.ctv.ui.fragments.viewmodels.VideoViewModel;
import alnera.ru.data.repository.CategoriesChannel0RepositoryImpl;
import alnera.ru.data.repository.FavouritesRepositoryImpl;
import alnera.ru.data.repository.InfoBannerRepositoryImpl;
import alnera.ru.data.repository.PlaylistRepositoryImpl;
import alnera.ru.data.repository.config.ConfigRepositoryImpl;
import alnera.ru.data.repository.playlist.PlaylistLocalSource;
import alnera.ru.domain.usecases.ChannelListUseCase;
import alnera.ru.domain.usecases.KidsModeUseCase;
import alnera.ru.domain.usecases.LastViewedChannelUseCase;
import alnera.ru.domain.usecases.OpenFirstChannelUseCase;
import alnera.ru.domain.usecases.PoliciesUseCase;
import alnera.ru.domain.usecases.PushUseCase;
import alnera.ru.domain.usecases.RegionsUseCase;

// Shared RxJava mapping function; kind selects which helper receives the value and the transform.
public final class ProviderRouter implements Function {
    /**
     * Values 0 to 28 each pick one specific helper. Any other value, such as 29 or -1, takes the
     * default RegionsUseCase.a branch.
     */
    public final int kind;
    /**
     * Passed unchanged to the chosen helper. With kind 0 it must be a ChannelsListStateMapper, or
     * the cast throws ClassCastException.
     */
    public final Function1 transform;

    public ProviderRouter(int kind, Function1 transform) {
        this.kind = kind;
        this.transform = transform;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                // Only this branch passes the function first and the value second; every other
                // branch passes the value first.
                return ChannelListViewModel.a((ChannelsListStateMapper) this.transform, obj);
            case 1:
                return VideoViewModel.b(obj, this.transform);
            case 2:
                return CategoriesChannel0RepositoryImpl.a(obj, this.transform);
            case 3:
                // Kinds 3 to 7 all go to FavouritesRepositoryImpl and differ only in which of its
                // helpers they call.
                return FavouritesRepositoryImpl.a(obj, this.transform);
            case 4:
                return FavouritesRepositoryImpl.g(obj, this.transform);
            case 5:
                return FavouritesRepositoryImpl.f(obj, this.transform);
            case 6:
                return FavouritesRepositoryImpl.b(obj, this.transform);
            case 7:
                return FavouritesRepositoryImpl.c(obj, this.transform);
            case 8:
                return InfoBannerRepositoryImpl.a(obj, this.transform);
            case 9:
                // Likewise, kinds 9 to 14 choose among PlaylistRepositoryImpl helpers, and kinds
                // 15 to 18 choose among ConfigRepositoryImpl ones.
                return PlaylistRepositoryImpl.f(obj, this.transform);
            case 10:
                return PlaylistRepositoryImpl.m(obj, this.transform);
            case 11:
                return PlaylistRepositoryImpl.j(obj, this.transform);
            case 12:
                return PlaylistRepositoryImpl.a(obj, this.transform);
            case 13:
                return PlaylistRepositoryImpl.k(obj, this.transform);
            case 14:
                return PlaylistRepositoryImpl.u(obj, this.transform);
            case 15:
                return ConfigRepositoryImpl.a(obj, this.transform);
            case 16:
                return ConfigRepositoryImpl.b(obj, this.transform);
            case 17:
                return ConfigRepositoryImpl.c(obj, this.transform);
            case 18:
                return ConfigRepositoryImpl.e(obj, this.transform);
            case 19:
                return PlaylistLocalSource.c(obj, this.transform);
            case 20:
                return ChannelListUseCase.a(obj, this.transform);
            case 21:
                return KidsModeUseCase.a(obj, this.transform);
            case 22:
                return LastViewedChannelUseCase.a(obj, this.transform);
            case 23:
                return OpenFirstChannelUseCase.b(obj, this.transform);
            case 24:
                return PoliciesUseCase.d(obj, this.transform);
            case 25:
                return PoliciesUseCase.a(obj, this.transform);
            case 26:
                return PushUseCase.b(obj, this.transform);
            case 27:
                return PushUseCase.a(obj, this.transform);
            case 28:
                return RegionsUseCase.b(obj, this.transform);
            default:
                return RegionsUseCase.a(obj, this.transform);
        }
    }
}
