package valvovia.pdf417;

import com.google.zxing.pdf417.PDF417Common;

/**
 * Run-width ratios of the symbols in the PDF417 symbol table.
 */
public abstract class Pdf417Widths {

  /**
   * For each 17-module symbol, the widths of its 8 runs divided by 17, most significant run first.
   */
  public static final float[][] bitWidths = new float[PDF417Common.SYMBOL_TABLE.length][8];

  static {
    // Decode each symbol into eight alternating runs of equal bits, taking the first run's bit
    // value from bit 0.
    for (int i = 0; i < PDF417Common.SYMBOL_TABLE.length; i++) {
      int value = PDF417Common.SYMBOL_TABLE[i];
      int currentBit = value & 0x1;

      for (int j = 0; j < 8; j++) {
        float width = 0;
        // count the length of the current run of equal bits, starting from the lowest bit
        while ((value & 0x1) == currentBit) {
          width ++;
          value >>= 1;
        }
        currentBit = value & 0x1;
        // Runs are found lowest bit first, so run j is stored from the end of the row. Dividing by
        // 17 gives each run's share of the symbol width.
        bitWidths[i][8 - j - 1] = width / 17.0f;
      }
    }
  }
}
