/*
 * Unchecked Android runtime exception that carries only a message string.
 */
package valvovia.g2;

import android.util.AndroidRuntimeException;

public final class FragmentSetupException extends AndroidRuntimeException {
    public FragmentSetupException(String s) {
        super(s);
    }
}
