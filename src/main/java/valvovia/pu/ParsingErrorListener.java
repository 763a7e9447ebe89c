/*
 * Declares a single callback that receives each ParsingException, plus two shared
 * SwitchableFactory instances built with kinds 25 and 26.
 */
package valvovia.pu;

import com.yandex.div.json.ParsingException;

import valvovia.pc.SwitchableFactory;

public interface ParsingErrorListener {

    public static final SwitchableFactory SILENT_LISTENER = new SwitchableFactory(25);

    public static final SwitchableFactory LOGGING_LISTENER = new SwitchableFactory(26);

    public void onParsingError(ParsingException parsingException);
}
