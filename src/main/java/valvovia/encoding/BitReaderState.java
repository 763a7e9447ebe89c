/*
 * A mutable state record for a bit-level reader: buffer, positions, modulus, two work areas and an
 * end flag. toString lists every field as name=value inside brackets headed by the class name.
 */
package valvovia.encoding;

import java.util.Arrays;

import valvovia.helpers.MapPutHelper;
import valvovia.text.StringFormatter;

public final class BitReaderState {
    public byte[] buffer;
    public int currentLinePos;
    public boolean eof;
    public int ibitWorkArea;
    public long lbitWorkArea;
    public int modulus;
    public int pos;
    public int readPos;

    /**
     * Fields start at the Java defaults: a null buffer, zeros and eof false.
     */
    public BitReaderState() {
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(BitReaderState.class.getSimpleName());
        builder.append("[buffer=");
        // Arrays.toString prints "null" for a null buffer instead of throwing.
        builder.append(Arrays.toString(this.buffer));
        builder.append(", currentLinePos=");
        builder.append(this.currentLinePos);
        builder.append(", eof=");
        builder.append(this.eof);
        builder.append(", ibitWorkArea=");
        builder.append(this.ibitWorkArea);
        MapPutHelper.appendLong(builder, ", lbitWorkArea=", this.lbitWorkArea, ", modulus=");
        MapPutHelper.appendInts(this.modulus, this.pos, ", pos=", ", readPos=", builder);
        return StringFormatter.appendIntAndBuild(builder, this.readPos, "]");
    }
}
