package valvovia.messaging;

import java.util.regex.Pattern;

/**
 * Two token parts as InstanceIdStore keeps them: serialized joins them with "!", the form the
 * store splits on when reading back.
 */
public final class TokenPair {
    /** The characters a token part may hold. */
    public static final Pattern PATTERN = Pattern.compile("[a-zA-Z0-9-_.~%]{1,900}");

    public final String first;
    public final String second;
    public final String serialized;

    public TokenPair(String first, String second) {
        this.first = first;
        this.second = second;
        this.serialized = first + "!" + second;
    }
}
