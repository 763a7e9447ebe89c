/*
 * One RxJava Consumer class standing in for many callbacks: the int type fixed at construction
 * decides which static handler gets each emitted value together with the stored Kotlin Function1.
 * Types 0 to 4 go to PlaylistRepositoryImpl favourite save and delete handlers, 5 to 28 go to
 * ConfigUseCase relay methods, and every other value goes to QualityViewModel.handlePacksList. The
 * consumer keeps no state beyond these two final fields, so one instance can receive any number of
 * emissions.
 */
package valvovia.rx;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

import alnera.ru.ctv.ViewModels.QualityViewModel;
import alnera.ru.data.repository.PlaylistRepositoryImpl;
import alnera.ru.domain.config.ConfigUseCase;
import valvovia.callbacks3.PacksListHandler;

public final class ConfigConsumer implements Consumer {
    /**
     * Passed through untouched to the chosen handler; in the default branch it must be a
     * PacksListHandler, or the cast throws ClassCastException.
     */
    public final Function1 callback;
    /**
     * An unknown value, including a negative one, does not fail here but silently falls into the
     * pack-list default branch.
     */
    public final int type;

    public ConfigConsumer(int type, Function1 function1) {
        this.type = type;
        this.callback = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object value) {
        int kind = this.type;
        Function1 function1 = this.callback;
        switch (kind) {
            case 0:
                // Cases 0 to 4 pair favourite operations with their completion, success, result
                // and error handlers, each getting the emitted value first and the callback
                // second.
                PlaylistRepositoryImpl.invokeFavouriteDeleteCompletion(value, function1);
                return;
            case 1:
                PlaylistRepositoryImpl.invokeSaveFavouriteSuccess(value, function1);
                return;
            case 2:
                PlaylistRepositoryImpl.invokeSaveFavouriteError(value, function1);
                return;
            case 3:
                PlaylistRepositoryImpl.invokeFavouriteDeleteResult(value, function1);
                return;
            case 4:
                PlaylistRepositoryImpl.invokeFavouriteDeleteError(value, function1);
                return;
            case 5:
                // Case numbers do not follow the suffixes in the ConfigUseCase method names: for
                // example, 5 calls relayMidrollsData23 and 8 calls relayAdsData2, so find a case
                // by its label, not by the suffix.
                ConfigUseCase.relayMidrollsData23(value, function1);
                return;
            case 6:
                ConfigUseCase.relayBanners0(value, function1);
                return;
            case 7:
                ConfigUseCase.relayBanners1(value, function1);
                return;
            case 8:
                ConfigUseCase.relayAdsData2(value, function1);
                return;
            case 9:
                ConfigUseCase.relayAdsData12(value, function1);
                return;
            case 10:
                ConfigUseCase.relayAdsData13(value, function1);
                return;
            case 11:
                ConfigUseCase.relayAdsData3(value, function1);
                return;
            case 12:
                ConfigUseCase.relayAdsData4(value, function1);
                return;
            case 13:
                ConfigUseCase.relayAdsData5(value, function1);
                return;
            case 14:
                ConfigUseCase.relayAdsData6(value, function1);
                return;
            case 15:
                ConfigUseCase.relayMidrollsData14(value, function1);
                return;
            case 16:
                ConfigUseCase.relayAdsData7(value, function1);
                return;
            case 17:
                ConfigUseCase.relayAdsData8(value, function1);
                return;
            case 18:
                ConfigUseCase.relayAdsData9(value, function1);
                return;
            case 19:
                ConfigUseCase.relayAdsData10(value, function1);
                return;
            case 20:
                ConfigUseCase.relayAdsData11(value, function1);
                return;
            case 21:
                ConfigUseCase.relayMidrollsData15(value, function1);
                return;
            case 22:
                ConfigUseCase.relayMidrollsData16(value, function1);
                return;
            case 23:
                ConfigUseCase.relayMidrollsData17(value, function1);
                return;
            case 24:
                ConfigUseCase.relayMidrollsData18(value, function1);
                return;
            case 25:
                ConfigUseCase.relayMidrollsData19(value, function1);
                return;
            case 26:
                ConfigUseCase.relayMidrollsData20(value, function1);
                return;
            case 27:
                ConfigUseCase.relayMidrollsData21(value, function1);
                return;
            case 28:
                ConfigUseCase.relayMidrollsData22(value, function1);
                return;
            default:
                // Here the argument order flips to callback first and value second, unlike every
                // other branch.
                QualityViewModel.handlePacksList((PacksListHandler) function1, value);
                return;
        }
    }
}
