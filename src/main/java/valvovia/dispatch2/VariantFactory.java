/*
 * Lets one class fill many single-method interfaces, from Bundle restorers and extractor factories
 * to a cache-key factory and an ads listener. The int kind, fixed at construction, picks the
 * static target inside methods that switch on it. Methods without a switch ignore kind entirely,
 * so every instance answers them the same way. Each switch sends every unlisted kind to its
 * default branch, so callers must pair a kind with the interface they use.
 */
package valvovia.dispatch2;

import android.net.Uri;
import android.os.Bundle;

import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.cache.CacheKeyFactory;
import androidx.media3.extractor.DefaultExtractorsFactory$ExtensionLoader$ConstructorSupplier;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.wav.WavExtractor;

import com.google.firebase.database.collection.ImmutableSortedMap;
import com.yandex.mobile.ads.impl.ce0;
import com.yandex.mobile.ads.impl.di1;
import com.yandex.mobile.ads.impl.e40;
import com.yandex.mobile.ads.impl.i60;
import com.yandex.mobile.ads.impl.jm;
import com.yandex.mobile.ads.impl.kf0;
import com.yandex.mobile.ads.impl.n5;
import com.yandex.mobile.ads.impl.o52;
import com.yandex.mobile.ads.impl.og1;
import com.yandex.mobile.ads.impl.p00;
import com.yandex.mobile.ads.impl.pf0;
import com.yandex.mobile.ads.impl.pi0;
import com.yandex.mobile.ads.impl.pq;
import com.yandex.mobile.ads.impl.r52;
import com.yandex.mobile.ads.impl.s52;
import com.yandex.mobile.ads.impl.u62;
import com.yandex.mobile.ads.impl.uz;
import com.yandex.mobile.ads.impl.vr;
import com.yandex.mobile.ads.impl.wr0;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;

import alnera.ru.ctv.Advert.VitrinaAds.AdsModuleManager;
import alnera.ru.domain.models.config.AdsChannelData;

// Implements several single-method interfaces at once; kind selects the variant.
public final class VariantFactory implements jm.a_2, wr0.a_2, vr, i60.c_2, pi0.a_2, uz.a_2.a_3, ce0, kf0.a_2, DefaultExtractorsFactory$ExtensionLoader$ConstructorSupplier, ExtractorsFactory, ImmutableSortedMap.Builder.KeyTranslator, AdsModuleManager.LoadAdsListener, CacheKeyFactory {
    /**
     * Kind never changes after construction, and each method reads it independently. For example,
     * 21 only matters to a(String) and falls to the default branch in every other switch.
     */
    public final int kind;

    public VariantFactory(int kind) {
        this.kind = kind;
    }

    /**
     * Kind is ignored here; the UUID goes straight to pc0.d.
     */
    @Override
    public i60 a(UUID uuid) {
        return com.yandex.mobile.ads.impl.pc0.d(uuid);
    }

    @Override
    public Object a(String str) {
        // Kind 21 uses zc1.c, and any other kind, including kinds meant for other interfaces, uses
        // zc1.d.
        switch (this.kind){
            case 21:
                return com.yandex.mobile.ads.impl.zc1.c(str);
            default:
                return com.yandex.mobile.ads.impl.zc1.d(str);
        }
    }

    @Override
    public Constructor a() {
        // Kind 16 picks uz.d, and all other kinds pick uz.e.
        switch (this.kind){
            case 16:
                return com.yandex.mobile.ads.impl.uz.d();
            default:
                return com.yandex.mobile.ads.impl.uz.e();
        }
    }

    @Override
    public boolean a(int i, int i2, int i3, int i4, int i5) {
        // Kind 10 passes the five ints in order to pi0.c, and every other kind passes them to
        // w11.b.
        switch (this.kind){
            case 10:
                return com.yandex.mobile.ads.impl.pi0.c(i, i2, i3, i4, i5);
            default:
                return com.yandex.mobile.ads.impl.w11.b(i, i2, i3, i4, i5);
        }
    }

    @Override
    public void accept(Object obj) {
        int i = this.kind;
        // The cast happens before the switch, so an argument that is not an e40.a_2 throws
        // ClassCastException whatever kind is.
        e40.a_2 callback = (e40.a_2) obj;
        // Kind 4 calls b and kind 5 calls a. Any other kind calls c.
        switch (i){
            case 4:
                callback.b();
                break;
            case 5:
                callback.a();
                break;
            default:
                callback.c();
        }
    }

    /**
     * Kind is ignored here, and the argument must be an o52.
     */
    @Override
    public Object apply(Object obj) {
        return com.yandex.mobile.ads.impl.x11.b((o52) obj);
    }

    /**
     * The cache key comes solely from the DataSpec through CacheKeyHelper and does not depend on
     * kind.
     */
    @Override // androidx.media3.datasource.cache.CacheKeyFactory
    public String buildCacheKey(DataSpec dataSpec) {
        return valvovia.cache.CacheKeyHelper.buildKey(dataSpec);
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public Extractor[] createExtractors() {
        // Kind 25 builds the default extractor set, and every other kind returns the result of
        // WavExtractor.a.
        switch (this.kind){
            case 25:
                return valvovia.extractor.ExtractorBuilder.createDefault();
            default:
                return WavExtractor.a();
        }
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public Extractor[] createExtractors(Uri uri, Map map) {
        // Passes this whole instance, along with the uri and the map, to
        // ExtractorBuilder.createFor instead of switching on kind here.
        int i = this.kind;
        return valvovia.extractor.ExtractorBuilder.createFor(this, uri, map);
    }

    @Override
    public jm fromBundle(Bundle bundle) {
        // Kinds 0, 1, 3, 7, 9 and 11 to 15 each have their own restorer. Every other kind, such as
        // 2 or 8, uses w52.b.
        switch (this.kind){
            case 0:
                return n5.b(bundle);
            case 1:
                return n5.a_2.b(bundle);
            case 3:
                return og1.d(bundle);
            case 7:
                return p00.d_2.b(bundle);
            case 9:
                return pf0.d(bundle);
            case 11:
                return pq.b(bundle);
            case 12:
                return r52.b(bundle);
            case 13:
                return com.yandex.mobile.ads.impl.s42.d(bundle);
            case 14:
                return s52.b(bundle);
            case 15:
                return u62.a_2.b(bundle);
            default:
                return com.yandex.mobile.ads.impl.w52.b(bundle);
        }
    }

    @Override // androidx.media3.extractor.DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier
    public Constructor getConstructor() {
        // Kind 23 returns DefaultExtractorsFactory.a, and all other kinds return
        // DefaultExtractorsFactory.b.
        switch (this.kind){
            case 23:
                return androidx.media3.extractor.DefaultExtractorsFactory.a();
            default:
                return androidx.media3.extractor.DefaultExtractorsFactory.b();
        }
    }

    /**
     * Whatever kind is, the delivered object must be a di1.b_2, and onRenderedFirstFrame is called
     * on it.
     */
    @Override // com.yandex.mobile.ads.impl.wr0.a_2
    public void invoke(Object obj) {
        ((di1.b_2) obj).onRenderedFirstFrame();
    }

    /**
     * Kind is ignored here, and each key is handed to ImmutableSortedMap.Builder.a.
     */
    @Override // com.google.firebase.database.collection.ImmutableSortedMap.Builder.KeyTranslator
    public Object translate(Object obj) {
        return com.google.firebase.database.collection.ImmutableSortedMap.Builder.a(obj);
    }

    /**
     * For any kind, the received list and channel data are forwarded unchanged to
     * VideoFragment.onAdsChannelData.
     */
    @Override // alnera.ru.ctv.Advert.VitrinaAds.AdsModuleManager.LoadAdsListener
    public void onReceived(ArrayList arrayList, AdsChannelData adsChannelData) {
        alnera.ru.ctv.VideoPlayer.Fragments.VideoFragment.onAdsChannelData(arrayList, adsChannelData);
    }
}
