/*
 * Builds dependency-injection objects. The DI container calls get with a DiConstructor, and the
 * kind fixed at construction picks which static provider builds the object. Kinds 0 to 1 go to
 * DiWebViewLayer, 2 to 5 to BannerModuleInterface, 6 to 12 to MvvmCommonInterface and 13 to 14 to
 * IahbModuleInterface. Kinds 15 to 28 and every other value go to VideoModuleInterface. The
 * mapping is purely positional, so renumbering a case silently changes what every place that
 * constructs a factory with that number receives.
 */
package valvovia.callbacks2;

import com.smaato.sdk.banner.injections.BannerModuleInterface;
import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.mvvm.injections.MvvmCommonInterface;
import com.smaato.sdk.core.webview.DiWebViewLayer;
import com.smaato.sdk.iahb.IahbModuleInterface;
import com.smaato.sdk.video.framework.VideoModuleInterface;

public final class DiClassFactory implements ClassFactory {
    /**
     * Picks the provider branch in get; final, so one factory instance always builds the same kind
     * of object.
     */
    public final int kind;

    /**
     * The value is not range-checked: an unknown kind is accepted here and later lands in the
     * default branch of get.
     */
    public DiClassFactory(int i) {
        this.kind = i;
    }

    @Override // com.smaato.sdk.core.di.ClassFactory
    public final Object get(DiConstructor diConstructor) {
        // The DiConstructor is forwarded unchanged and the provider's result is returned as is.
        // For example, new DiClassFactory(2).get(c) returns BannerModuleInterface.a(c).
        switch (this.kind) {
            case 0:
                return DiWebViewLayer.c(diConstructor);
            case 1:
                return DiWebViewLayer.b(diConstructor);
            case 2:
                return BannerModuleInterface.a(diConstructor);
            case 3:
                return BannerModuleInterface.e(diConstructor);
            case 4:
                return BannerModuleInterface.f(diConstructor);
            case 5:
                return BannerModuleInterface.d(diConstructor);
            case 6:
                return MvvmCommonInterface.e(diConstructor);
            case 7:
                return MvvmCommonInterface.d(diConstructor);
            case 8:
                return MvvmCommonInterface.a(diConstructor);
            case 9:
                return MvvmCommonInterface.c(diConstructor);
            case 10:
                return MvvmCommonInterface.g(diConstructor);
            case 11:
                return MvvmCommonInterface.b(diConstructor);
            case 12:
                return MvvmCommonInterface.h(diConstructor);
            case 13:
                return IahbModuleInterface.b(diConstructor);
            case 14:
                return IahbModuleInterface.c(diConstructor);
            case 15:
                return VideoModuleInterface.w(diConstructor);
            case 16:
                return VideoModuleInterface.M(diConstructor);
            case 17:
                return VideoModuleInterface.p(diConstructor);
            case 18:
                return VideoModuleInterface.O(diConstructor);
            case 19:
                return VideoModuleInterface.K(diConstructor);
            case 20:
                return VideoModuleInterface.h(diConstructor);
            case 21:
                return VideoModuleInterface.T(diConstructor);
            case 22:
                return VideoModuleInterface.S(diConstructor);
            case 23:
                return VideoModuleInterface.N(diConstructor);
            case 24:
                return VideoModuleInterface.y(diConstructor);
            case 25:
                return VideoModuleInterface.n(diConstructor);
            case 26:
                return VideoModuleInterface.v(diConstructor);
            case 27:
                return VideoModuleInterface.U(diConstructor);
            case 28:
                return VideoModuleInterface.u(diConstructor);
            // Catches every kind not listed above, including negatives and 29 or higher, so new
            // DiClassFactory(-1) and new DiClassFactory(42) both yield VideoModuleInterface.i(c)
            // rather than failing.
            default:
                return VideoModuleInterface.i(diConstructor);
        }
    }
}
