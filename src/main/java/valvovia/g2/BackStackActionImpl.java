/*
 * Binds a FragmentManager and a back-stack name to one of three named-state operations, chosen by
 * an operation code. The call can then be run later through the BackStackAction interface.
 */
package valvovia.g2;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

public final class BackStackActionImpl implements BackStackAction {
    public final String backStackName;
    public final FragmentManager fragmentManager;
    public final int operation;

    public BackStackActionImpl(FragmentManager fragmentManager, String str, int i) {
        this.operation = i;
        this.fragmentManager = fragmentManager;
        this.backStackName = str;
    }

    @Override
    public final boolean run(ArrayList arrayList, ArrayList arrayList2) {
        // 0 clears, 1 restores, and any other value, including negatives, saves the named
        // back-stack state. Both lists and the returned boolean pass straight through to and from
        // the FragmentManager.
        switch (this.operation) {
            case 0:
                return this.fragmentManager.clearBackStackState(arrayList, arrayList2, this.backStackName);
            case 1:
                return this.fragmentManager.restoreBackStackState(arrayList, arrayList2, this.backStackName);
            default:
                return this.fragmentManager.saveBackStackState(arrayList, arrayList2, this.backStackName);
        }
    }
}
