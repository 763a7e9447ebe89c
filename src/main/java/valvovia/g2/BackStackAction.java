/*
 * Single-method contract for a back-stack operation that works on two lists and reports a boolean
 * result.
 */
package valvovia.g2;

import java.util.ArrayList;

public interface BackStackAction {
    boolean run(ArrayList records, ArrayList booleans);
}
