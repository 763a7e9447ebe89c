/*
 * Binds one ads-channel entity into a prepared INSERT OR REPLACE statement, writing either the
 * ads_channels table or ads_channels_defaults depending on kind. Room calls createQuery() to
 * compile the SQL and then bind() for each entity, so the placeholder positions in bind() must
 * line up with the column list in the matching query string. Booleans become 1 or 0. The owning
 * DAO's converter turns list fields into strings before they are bound.
 */
package valvovia.p60;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import ru.alnera.ads.api.data.database.dao.AdsChannelsDao_Impl;
import ru.alnera.ads.api.data.database.dao.AdsChannelsDefaultsDao_Impl;
import ru.alnera.ads.api.data.models.entities.AdsChannelsDefaultsEntity;
import ru.alnera.ads.api.data.models.entities.AdsChannelsEntity;

public final class AdsChannelsInserter extends EntityInsertionAdapter {
    // 0 writes ads_channels, anything else ads_channels_defaults
    public final int kind;
    // The owning DAO, whose list converter serializes list columns
    public final Object dao;

    /**
     * obj must be an AdsChannelsDao_Impl when kind is 0 and an AdsChannelsDefaultsDao_Impl
     * otherwise, because bind() casts it to reach the converter. A mismatch throws
     * ClassCastException on the first insert, not here.
     */
    public AdsChannelsInserter(Object obj, RoomDatabase roomDatabase, int kind) {
        super(roomDatabase);
        this.kind = kind;
        this.dao = obj;
    }

    @Override // androidx.room.EntityInsertionAdapter, androidx.room.SharedSQLiteStatement
    public final void bind(SupportSQLiteStatement statement, Object value) {
        switch (this.kind) {
            case 0:
                AdsChannelsEntity adsChannelsEntity = (AdsChannelsEntity) value;
                // A null key is bound as SQL NULL instead of being passed to bindString.
                if (adsChannelsEntity.getKey() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, adsChannelsEntity.getKey());
                }
                // Booleans are stored as integers: true binds 1L and false binds 0L, so
                // allowFirstStart set to true lands as 1 in allow_first_start.
                statement.bindLong(2, adsChannelsEntity.getAllowFirstStart() ? 1L : 0L);
                statement.bindLong(3, adsChannelsEntity.getAdsCount());
                statement.bindLong(4, adsChannelsEntity.getAllowNotTargetAds() ? 1L : 0L);
                statement.bindLong(5, adsChannelsEntity.getShowButtonAndText() ? 1L : 0L);
                statement.bindLong(6, adsChannelsEntity.getShowInterstitialTarget() ? 1L : 0L);
                statement.bindLong(7, adsChannelsEntity.getAdsLgType());
                statement.bindLong(8, adsChannelsEntity.getAdsAmountPre());
                // The converter turns the adsSequencePre list into one string for the
                // adsSequencePre column, and a null result sets that column to NULL.
                String fromList = AdsChannelsDao_Impl.getConverter((AdsChannelsDao_Impl) this.dao).fromList(adsChannelsEntity.getAdsSequencePre());
                if (fromList == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, fromList);
                }
                statement.bindLong(10, adsChannelsEntity.getAdsWaitType());
                statement.bindLong(11, adsChannelsEntity.getExitFsEnabled() ? 1L : 0L);
                // Position 12 lines up with the pause_roll_enabled column in the query, so that
                // column receives getZenreFenEnabled.
                statement.bindLong(12, adsChannelsEntity.getZenreFenEnabled() ? 1L : 0L);
                statement.bindLong(13, adsChannelsEntity.getPostRollEnabled() ? 1L : 0L);
                String fromList2 = AdsChannelsDao_Impl.getConverter((AdsChannelsDao_Impl) this.dao).fromList(adsChannelsEntity.getAdsSdkList());
                if (fromList2 == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, fromList2);
                }
                // Positions 15 and 16 fill the last of the sixteen placeholders in the
                // ads_channels query.
                statement.bindLong(15, adsChannelsEntity.isSendToMonitoring() ? 1L : 0L);
                statement.bindLong(16, adsChannelsEntity.getVideoAdTimeoutMill());
                return;
            default:
                // Any kind other than 0 reaches this branch and expects an
                // AdsChannelsDefaultsEntity with 24 columns, with the id first as an integer.
                AdsChannelsDefaultsEntity adsChannelsDefaultsEntity = (AdsChannelsDefaultsEntity) value;
                statement.bindLong(1, adsChannelsDefaultsEntity.getId());
                statement.bindLong(2, adsChannelsDefaultsEntity.getAllowFirstStart() ? 1L : 0L);
                statement.bindLong(3, adsChannelsDefaultsEntity.getAdsCount());
                statement.bindLong(4, adsChannelsDefaultsEntity.getAllowNotTargetAds() ? 1L : 0L);
                statement.bindLong(5, adsChannelsDefaultsEntity.getTypeFinish());
                statement.bindLong(6, adsChannelsDefaultsEntity.getTypeStart());
                statement.bindLong(7, adsChannelsDefaultsEntity.getBeatBeforeStart() ? 1L : 0L);
                statement.bindLong(8, adsChannelsDefaultsEntity.getConfirmGoToSite() ? 1L : 0L);
                statement.bindLong(9, adsChannelsDefaultsEntity.getReturnToChannelIfNoads() ? 1L : 0L);
                statement.bindLong(10, adsChannelsDefaultsEntity.getShowButtonAndText() ? 1L : 0L);
                statement.bindLong(11, adsChannelsDefaultsEntity.getShowInterstitialTarget() ? 1L : 0L);
                statement.bindLong(12, adsChannelsDefaultsEntity.getAdsLgType());
                statement.bindLong(13, adsChannelsDefaultsEntity.getAdsAmountPre());
                String fromList3 = AdsChannelsDefaultsDao_Impl.getConverter((AdsChannelsDefaultsDao_Impl) this.dao).fromList(adsChannelsDefaultsEntity.getAdsSequencePre());
                if (fromList3 == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, fromList3);
                }
                // The two vitrina request strings are stored as they are, and a null one becomes
                // SQL NULL.
                if (adsChannelsDefaultsEntity.getRequestVitrinaPre() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, adsChannelsDefaultsEntity.getRequestVitrinaPre());
                }
                if (adsChannelsDefaultsEntity.getRequestVitrinaMid() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, adsChannelsDefaultsEntity.getRequestVitrinaMid());
                }
                statement.bindLong(17, adsChannelsDefaultsEntity.getAdsWaitType());
                statement.bindLong(18, adsChannelsDefaultsEntity.getExitFsEnabled() ? 1L : 0L);
                // As in the other branch, position 19 is the pause_roll_enabled column and takes
                // getZenreFenEnabled, and mid_to_end_scte follows at 21.
                statement.bindLong(19, adsChannelsDefaultsEntity.getZenreFenEnabled() ? 1L : 0L);
                statement.bindLong(20, adsChannelsDefaultsEntity.getPostRollEnabled() ? 1L : 0L);
                statement.bindLong(21, adsChannelsDefaultsEntity.getMidToEndScte() ? 1L : 0L);
                String fromList4 = AdsChannelsDefaultsDao_Impl.getConverter((AdsChannelsDefaultsDao_Impl) this.dao).fromList(adsChannelsDefaultsEntity.getAdsSdkList());
                if (fromList4 == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, fromList4);
                }
                statement.bindLong(23, adsChannelsDefaultsEntity.isSendToMonitoring() ? 1L : 0L);
                statement.bindLong(24, adsChannelsDefaultsEntity.getVideoAdTimeoutMill());
                return;
        }
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // OR REPLACE means a row that clashes with an existing one on a unique or primary-key
        // constraint replaces it instead of failing the insert. The column order here fixes the
        // placeholder positions that bind() uses.
        switch (this.kind) {
            case 0:
                return "INSERT OR REPLACE INTO `ads_channels` (`key`,`allow_first_start`,`ads_count`,`allow_not_target_ads`,`show_button_and_text`,`show_interstitial_target`,`ads_lg_type`,`ads_amount_pre`,`adsSequencePre`,`ads_wait_type`,`exit_fs_enabled`,`pause_roll_enabled`,`post_roll_enabled`,`ads_sdk_list`,`is_send_to_monitoring`,`video_ad_timeout_mill`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `ads_channels_defaults` (`id`,`allow_first_start`,`ads_count`,`allow_not_target_ads`,`type_finish`,`type_start`,`beat_before_start`,`confirm_go_to_site`,`return_to_channel_if_noads`,`show_button_and_text`,`show_interstitial_target`,`ads_lg_type`,`ads_amount_pre`,`ads_sequence_pre`,`request_vitrina_pre`,`request_vitrina_mid`,`ads_wait_type`,`exit_fs_enabled`,`pause_roll_enabled`,`post_roll_enabled`,`mid_to_end_scte`,`ads_sdk_list`,`is_send_to_monitoring`,`video_ad_timeout_mill`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }
}
