/*
 * RxJava Function that casts each input to Throwable and maps it through a static error handler
 * picked by type: 0 uses CategoriesChannel0RepositoryImpl.mapCategoriesError, and any other value
 * uses OpenFirstChannelUseCase.errorToFalse.
 */
package valvovia.rx;

import io.reactivex.functions.Function;

import alnera.ru.data.repository.CategoriesChannel0RepositoryImpl;
import alnera.ru.domain.usecases.OpenFirstChannelUseCase;

public final class ThrowableMapper implements Function {
    public final int type;

    public ThrowableMapper(int type) {
        this.type = type;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object value) {
        int kind = this.type;
        // An input that is not a Throwable fails here with ClassCastException before any handler
        // runs.
        Throwable throwable = (Throwable) value;
        switch (kind) {
            case 0:
                return CategoriesChannel0RepositoryImpl.mapCategoriesError(throwable);
            default:
                return OpenFirstChannelUseCase.errorToFalse(throwable);
        }
    }
}
