/*
 * Static wrappers, each around a single platform call.
 */
package valvovia.dispatch6;

import android.content.Context;
import android.media.MediaCodec;

import java.util.Comparator;
import java.util.PriorityQueue;

public abstract class PlatformHelpers {
  public static PriorityQueue createPriorityQueue(Comparator comparator) {
    return new PriorityQueue(comparator);
  }

  public static MediaCodec.CryptoInfo.Pattern createEmptyCryptoPattern() {
    // Sets both block counts to zero.
    return new MediaCodec.CryptoInfo.Pattern(0, 0);
  }

  /**
   * Context.deleteSharedPreferences exists from API level 24.
   */
  public static void deleteVungleSharedPreferences(Context context) {
    context.deleteSharedPreferences("com.vungle.sdk");
  }
}
