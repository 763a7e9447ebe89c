package valvovia.pc;

import android.util.Log;

import com.yandex.div.json.ParsingException;

import valvovia.pu.ParsingErrorListener;

/**
 * The parsing error listeners ParsingErrorListener names: kind 25 drops the error, any other kind
 * logs it.
 */
public final class SwitchableFactory implements ParsingErrorListener {
    public final int kind;

    public SwitchableFactory(int kind) {
        this.kind = kind;
    }

    @Override // valvovia.pu.ParsingErrorListener
    public final void onParsingError(ParsingException parsingException) {
        switch (this.kind) {
            case 25:
                return;
            default:
                Log.e("ParsingErrorListener", "Parsing error", parsingException);
                return;
        }
    }
}
