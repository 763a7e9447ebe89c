/*
 * Holds a string key and a boxed Boolean flag, both set once by the constructor and never changed.
 */
package valvovia.delegates;

public final class KeyFlagPair {

    public final String key;
    public final Boolean flag;

    public KeyFlagPair(String str, Boolean bool) {
        this.key = str;
        this.flag = bool;
    }
}
