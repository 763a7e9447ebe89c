/*
 * Binds one ads-configuration entity into a prepared INSERT OR REPLACE statement for one of
 * thirteen tables, with kind choosing both the entity class and the SQL. Room calls createQuery()
 * to compile the statement and then bind() for each entity, so within each kind the placeholder
 * numbers in bind() must follow the column order of the query string. Nullable strings are bound
 * as SQL NULL and booleans as 1 or 0. Kinds 0 to 11 each select a table, and any other value falls
 * through to teletarget_tz.
 */
package valvovia.p60;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import ru.alnera.ads.api.data.models.entities.AdsBodyPrimitivesEntity;
import ru.alnera.ads.api.data.models.entities.AdsFastBravivioTimeoutsEntity;
import ru.alnera.ads.api.data.models.entities.AdsGlobalEntity;
import ru.alnera.ads.api.data.models.entities.AdsBravivioChannelsEntity;
import ru.alnera.ads.api.data.models.entities.AdsMidrollsPatternEntity;
import ru.alnera.ads.api.data.models.entities.AdsReplaceParamEntity;
import ru.alnera.ads.api.data.models.entities.AdsVpaidEntity;
import ru.alnera.ads.api.data.models.entities.ads.AdsEntity;
import ru.alnera.ads.api.data.models.entities.ads.AdsTargetEntity;
import ru.alnera.ads.api.data.models.entities.socDem.SocDemEntity;
import ru.alnera.ads.api.data.models.entities.socDem.SocioDemographicsEntity;
import ru.alnera.ads.api.data.models.entities.teletarget.AdsTeletargetEntity;
import ru.alnera.ads.api.data.models.entities.teletarget.TeletargetTz;

public final class AdsEntityInserter extends EntityInsertionAdapter {
    // Selects which entity table this adapter writes to
    public final int kind;

    /**
     * Unlike AdsChannelsInserter, this adapter takes no DAO, because no field bound here goes
     * through a type converter.
     */
    public AdsEntityInserter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override // androidx.room.EntityInsertionAdapter, androidx.room.SharedSQLiteStatement
    public final void bind(SupportSQLiteStatement statement, Object value) {
        // value must be the class that kind selects, or the cast throws ClassCastException before
        // anything is bound.
        switch (this.kind) {
            case 0:
                AdsBodyPrimitivesEntity entity = (AdsBodyPrimitivesEntity) value;
                // Kind 0 writes ads_body_primitives: the id as an integer, then the SDK URL, two
                // numeric settings and the SDK key at positions 1 to 5.
                statement.bindLong(1, entity.getId());
                if (entity.getYandexSdkUrl() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getYandexSdkUrl());
                }
                statement.bindLong(3, entity.getIntervalRequestV());
                statement.bindLong(4, entity.getCacheTtlV());
                // The last nullable field returns directly from each arm, which ends the switch
                // the same way a break would.
                if (entity.getApplovinSdkKey() == null) {
                    statement.bindNull(5);
                    return;
                } else {
                    statement.bindString(5, entity.getApplovinSdkKey());
                    return;
                }
            case 1:
                // Kind 1 stores key and value pairs in fast_bravivio_timeouts; the key may be null
                // and the value is numeric.
                AdsFastBravivioTimeoutsEntity entity2 = (AdsFastBravivioTimeoutsEntity) value;
                if (entity2.getKey() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity2.getKey());
                }
                statement.bindLong(2, entity2.getValue());
                return;
            case 2:
                // Kind 2 binds only the two timers, because the ads_global insert names no id
                // column and the statement carries exactly these two values.
                AdsGlobalEntity entity3 = (AdsGlobalEntity) value;
                statement.bindLong(1, entity3.getEpgTimer());
                statement.bindLong(2, entity3.getPrerollCounterTimer());
                return;
            case 3:
                // Kind 3 binds one numeric value into ads_bravivio_channels, the only column its
                // query lists.
                statement.bindLong(1, ((AdsBravivioChannelsEntity) value).getValue());
                return;
            case 4:
                // Kind 4 fills ten columns of ads_midrolls_pattern. The five flags at positions 4,
                // 5, 6, 8 and 10 become 1 or 0, and delay is bound as a string, not a number.
                AdsMidrollsPatternEntity entity4 = (AdsMidrollsPatternEntity) value;
                if (entity4.getKey() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity4.getKey());
                }
                statement.bindLong(2, entity4.getTypeFinish());
                statement.bindLong(3, entity4.getTypeStart());
                statement.bindLong(4, entity4.getBeatBeforeStart() ? 1L : 0L);
                statement.bindLong(5, entity4.getConfirmGoToSite() ? 1L : 0L);
                statement.bindLong(6, entity4.getReturnToChannelIfNoads() ? 1L : 0L);
                statement.bindLong(7, entity4.getAdsLgType());
                statement.bindLong(8, entity4.getMidToEndScte() ? 1L : 0L);
                if (entity4.getDelay() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity4.getDelay());
                }
                statement.bindLong(10, entity4.getAdsAfterVitrina() ? 1L : 0L);
                return;
            case 5:
                // Kind 5 binds four nullable strings into ads_replace_param, and a null in any one
                // becomes SQL NULL at its own position without affecting the others.
                AdsReplaceParamEntity entity5 = (AdsReplaceParamEntity) value;
                if (entity5.getKey() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity5.getKey());
                }
                if (entity5.getAdChannelIdSbsell() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity5.getAdChannelIdSbsell());
                }
                if (entity5.getAdChannelTheme() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity5.getAdChannelTheme());
                }
                if (entity5.getAdChannelCategory() == null) {
                    statement.bindNull(4);
                    return;
                } else {
                    statement.bindString(4, entity5.getAdChannelCategory());
                    return;
                }
            case 6:
                // Kind 6 writes the vpaid table: a numeric id, then the page URL, key and value as
                // nullable strings.
                AdsVpaidEntity entity6 = (AdsVpaidEntity) value;
                statement.bindLong(1, entity6.getId());
                if (entity6.getDefaultPageUrl() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity6.getDefaultPageUrl());
                }
                if (entity6.getKey() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity6.getKey());
                }
                if (entity6.getValue() == null) {
                    statement.bindNull(4);
                    return;
                } else {
                    statement.bindString(4, entity6.getValue());
                    return;
                }
            case 7:
                AdsEntity entity7 = (AdsEntity) value;
                // Kind 7 fills all 21 columns of ads_entity in the order of the query's column
                // list, from id at 1 to slot_type at 21.
                statement.bindLong(1, entity7.getId());
                if (entity7.getUrl() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity7.getUrl());
                }
                statement.bindLong(3, entity7.getFederal());
                statement.bindLong(4, entity7.getRegional());
                // isOnl, isArh and, at position 16, isLimeType go straight into bindLong, so they
                // yield numbers, unlike the boolean getters that are turned into 1 or 0 by a test.
                statement.bindLong(5, entity7.isOnl());
                statement.bindLong(6, entity7.isArh());
                if (entity7.getTypeSdk() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity7.getTypeSdk());
                }
                if (entity7.getTypeIdentity() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity7.getTypeIdentity());
                }
                // typeBlock, typeDevice, orientation, window, sort and volumeLevel are numeric and
                // are bound as integers without any null check.
                statement.bindLong(9, entity7.getTypeBlock());
                statement.bindLong(10, entity7.getTypeDevice());
                statement.bindLong(11, entity7.getOrientation());
                if (entity7.getCode() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity7.getCode());
                }
                // enableCache and isSendToMonitoring are booleans, stored as 1 when true and 0
                // when false.
                statement.bindLong(13, entity7.getEnableCache() ? 1L : 0L);
                statement.bindLong(14, entity7.getWindow());
                statement.bindLong(15, entity7.getSort());
                statement.bindLong(16, entity7.isLimeType());
                if (entity7.getPackId() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity7.getPackId());
                }
                if (entity7.getButtonText() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, entity7.getButtonText());
                }
                statement.bindLong(19, entity7.isSendToMonitoring() ? 1L : 0L);
                statement.bindLong(20, entity7.getVolumeLevel());
                if (entity7.getSlotType() == null) {
                    statement.bindNull(21);
                    return;
                } else {
                    statement.bindString(21, entity7.getSlotType());
                    return;
                }
            case 8:
                AdsTargetEntity entity8 = (AdsTargetEntity) value;
                // Kind 8 links an ad to a channel by binding both ids as integers into ads_target.
                statement.bindLong(1, entity8.getAdsId());
                statement.bindLong(2, entity8.getChannelId());
                return;
            case 9:
                SocDemEntity entity9 = (SocDemEntity) value;
                // Kind 9 writes soc_dem: getExpiryDateInMill goes into the expiry_date column at
                // position 4, and the recheck flag becomes 1 or 0.
                statement.bindLong(1, entity9.getChannelId());
                if (entity9.getMhVtrId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity9.getMhVtrId());
                }
                statement.bindLong(3, entity9.getRecheckOnChannelChange() ? 1L : 0L);
                statement.bindLong(4, entity9.getExpiryDateInMill());
                return;
            case 10:
                SocioDemographicsEntity entity10 = (SocioDemographicsEntity) value;
                // Kind 10 stores one key and value pair per row for a channel in
                // socio_demographics, and both the key and the value may be null.
                statement.bindLong(1, entity10.getChannelId());
                if (entity10.getKey() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity10.getKey());
                }
                if (entity10.getValue() == null) {
                    statement.bindNull(3);
                    return;
                } else {
                    statement.bindString(3, entity10.getValue());
                    return;
                }
            case 11:
                AdsTeletargetEntity entity11 = (AdsTeletargetEntity) value;
                // Kind 11 pairs a channel id with a nullable URL in ads_teletarget.
                statement.bindLong(1, entity11.getChannelId());
                if (entity11.getUrl() == null) {
                    statement.bindNull(2);
                    return;
                } else {
                    statement.bindString(2, entity11.getUrl());
                    return;
                }
            default:
                // Kind 12, and any kind not matched above including negatives, lands here and
                // expects a TeletargetTz with a channel id and a tz.
                TeletargetTz teletargetTz = (TeletargetTz) value;
                statement.bindLong(1, teletargetTz.getChannelId());
                statement.bindLong(2, teletargetTz.getTz());
                return;
        }
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // Each query lists its columns in the order bind() numbers them, so changing only one side
        // shifts every later value into the wrong column. OR REPLACE deletes a row that clashes on
        // a unique or primary key before inserting the new one, instead of failing.
        switch (this.kind) {
            case 0:
                return "INSERT OR REPLACE INTO `ads_body_primitives` (`id`,`yandex_sdk_url`,`interval_request_v`,`cache_ttl_v`,`applovin_sdk_key`) VALUES (?,?,?,?,?)";
            case 1:
                return "INSERT OR REPLACE INTO `fast_bravivio_timeouts` (`key`,`value`) VALUES (?,?)";
            case 2:
                return "INSERT OR REPLACE INTO `ads_global` (`epg_timer`,`preroll_counter_timer`) VALUES (?,?)";
            case 3:
                return "INSERT OR REPLACE INTO `ads_bravivio_channels` (`value`) VALUES (?)";
            case 4:
                return "INSERT OR REPLACE INTO `ads_midrolls_pattern` (`key`,`type_finish`,`type_start`,`beat_before_start`,`confirm_go_to_site`,`return_to_channel_if_noads`,`ads_lg_type`,`mid_to_end_scte`,`delay`,`ads_after_vitrina`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            case 5:
                return "INSERT OR REPLACE INTO `ads_replace_param` (`key`,`ad_channel_id_sbsell`,`ad_channel_theme`,`ad_channel_category`) VALUES (?,?,?,?)";
            case 6:
                return "INSERT OR REPLACE INTO `vpaid` (`id`,`default_page_url`,`key`,`value`) VALUES (?,?,?,?)";
            case 7:
                return "INSERT OR REPLACE INTO `ads_entity` (`id`,`url`,`federal`,`regional`,`is_onl`,`is_arh`,`type_sdk`,`type_identity`,`type_block`,`type_device`,`orientation`,`code`,`enable_cache`,`window`,`sort`,`is_lime_type`,`pack_id`,`button_text`,`is_send_to_monitoring`,`volume_level`,`slot_type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 8:
                return "INSERT OR REPLACE INTO `ads_target` (`ads_id`,`channel_id`) VALUES (?,?)";
            case 9:
                // DeleteStatement kinds 10 and 11 remove the rows that kinds 9 and 10 write here
                // by channel_id; every other table is only emptied whole.
                return "INSERT OR REPLACE INTO `soc_dem` (`channel_id`,`mh_vtr_id`,`recheck_on_channel_change`,`expiry_date`) VALUES (?,?,?,?)";
            case 10:
                return "INSERT OR REPLACE INTO `socio_demographics` (`channel_id`,`key`,`value`) VALUES (?,?,?)";
            case 11:
                return "INSERT OR REPLACE INTO `ads_teletarget` (`channel_id`,`url`) VALUES (?,?)";
            default:
                return "INSERT OR REPLACE INTO `teletarget_tz` (`channel_id`,`tz`) VALUES (?,?)";
        }
    }
}
