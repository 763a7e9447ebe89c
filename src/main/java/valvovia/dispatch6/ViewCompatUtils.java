/*
 * One-call wrappers over View and DisplayCutout methods that need API level 28; setHeading marks
 * the view as an accessibility heading.
 */
package valvovia.dispatch6;

import android.view.DisplayCutout;
import android.view.View;

public abstract class ViewCompatUtils {
  public static void setHeading(View console) {
    console.setAccessibilityHeading(true);
  }

  public static void readSafeBottomInset(DisplayCutout safeDisplayCutout) {
    safeDisplayCutout.getSafeInsetBottom();
  }
}
