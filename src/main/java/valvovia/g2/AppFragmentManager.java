/*
 * Empty final subclass of the AndroidX FragmentManager that adds no members or overrides.
 */
package valvovia.g2;

import androidx.fragment.app.FragmentManager;

public final class AppFragmentManager extends FragmentManager {

}
