/*
 * RxJava Action that, whenever run, calls FavouritesRepositoryImpl.logSortSuccess with no
 * arguments and keeps no state.
 */
package valvovia.rx;

import io.reactivex.functions.Action;

import alnera.ru.data.repository.FavouritesRepositoryImpl;

public final class FavouritesAction implements Action {
    @Override // io.reactivex.functions.Action
    public final void run() {
        FavouritesRepositoryImpl.logSortSuccess();
    }
}
