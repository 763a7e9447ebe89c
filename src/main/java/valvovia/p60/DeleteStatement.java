/*
 * Supplies the SQL for Room shared statements that each empty one table, chosen by kind, and Room
 * compiles the text once and reuses it. Kinds 10 and 11 delete only the rows of one channel, so
 * the caller must bind channel_id at index 1 before executing.
 */
package valvovia.p60;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteStatement extends SharedSQLiteStatement {
    // Selects which table this statement clears
    public final int kind;

    public DeleteStatement(RoomDatabase roomDatabase, int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // These kind numbers differ from AdsEntityInserter's: here 0 is ads_channels and 8 is
        // ads_entity, and any kind above 12 or below 0 clears teletarget_tz.
        switch (this.kind) {
            case 0:
                return "DELETE FROM ads_channels";
            case 1:
                return "DELETE FROM ads_channels_defaults";
            case 2:
                return "DELETE FROM fast_bravivio_timeouts";
            case 3:
                return "DELETE FROM ads_global";
            case 4:
                return "DELETE FROM ads_bravivio_channels";
            case 5:
                return "DELETE FROM ads_midrolls_pattern";
            case 6:
                return "DELETE FROM ads_replace_param";
            case 7:
                return "DELETE FROM vpaid";
            case 8:
                return "DELETE FROM ads_entity";
            case 9:
                return "DELETE FROM ads_target";
            case 10:
                return "DELETE FROM soc_dem WHERE channel_id = ?";
            case 11:
                return "DELETE FROM socio_demographics WHERE channel_id = ?";
            case 12:
                return "DELETE FROM ads_teletarget";
            default:
                return "DELETE FROM teletarget_tz";
        }
    }
}
