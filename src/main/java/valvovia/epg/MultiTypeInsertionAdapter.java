/*
 * Maps an integer selector to one of thirty insert statements and binds one entity of the matching
 * class to it, so a single Room insertion adapter can write EPG, billing, config, playlist, VOD,
 * WorkManager and ad rows. The selector is fixed at construction and read by both createQuery and
 * bind: the first picks the SQL text, and the second casts the entity and fills that statement's
 * placeholders in column order. Room's insertion adapter prepares its statement from createQuery
 * and then calls bind once per entity before running the insert, so the two switches must agree
 * case by case. Selectors 0 to 28 name specific tables, and every other value falls to the
 * ads_beat_global statement.
 */
package valvovia.epg;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.Data;
import androidx.work.impl.model.Dependency;
import androidx.work.impl.model.Preference;
import androidx.work.impl.model.SystemIdInfo;
import androidx.work.impl.model.WorkName;
import androidx.work.impl.model.WorkProgress;
import androidx.work.impl.model.WorkTag;

import alnera.ru.storage.models.billing.PackAdvantagesEntity;
import alnera.ru.storage.models.billing.PackEntity;
import alnera.ru.storage.models.billing.PurchaseEntity;
import alnera.ru.storage.models.config.ConfigEntity;
import alnera.ru.storage.models.config.RegionEntity;
import alnera.ru.storage.models.epg.EpgCacheEntity;
import alnera.ru.storage.models.epg.EpgEntity;
import alnera.ru.storage.models.playlist.ChannelCacheEntity;
import alnera.ru.storage.models.playlist.ChannelEntity;
import alnera.ru.storage.models.playlist.DemoChannelEntity;
import alnera.ru.storage.models.playlist.FavouriteChannelEntity;
import alnera.ru.storage.models.playlist.PlaylistCategoryEntity;
import alnera.ru.storage.models.vod.CollectionsEntity;
import alnera.ru.storage.models.vod.CountryFiltersEntity;
import alnera.ru.storage.models.vod.FilterEntity;
import alnera.ru.storage.models.vod.GenresEntity;
import alnera.ru.storage.models.vod.MemberTypeEntity;
import alnera.ru.storage.models.vod.ServiceEntity;
import alnera.ru.storage.models.vod.ViewHistoryEntity;
import alnera.ru.storage.models.vod.VodCategoryEntity;
import alnera.ru.storage.models.vod.YearFiltersEntity;

import ru.alnera.ads.api.data.models.entities.AdsBannersEntity;
import ru.alnera.ads.api.data.models.entities.AdsBeatEntity;
import ru.alnera.ads.api.data.models.entities.AdsBeatGlobalEntity;

/**
 * Extends the raw EntityInsertionAdapter type, so bind receives a plain Object and every branch
 * has to cast it. If the entity's class does not match the selector, the cast throws
 * ClassCastException before any placeholder is bound, and nothing is inserted for that entity.
 */
public final class MultiTypeInsertionAdapter extends EntityInsertionAdapter {
    // Selects which entity/table this adapter inserts
    public final int type;

    /**
     * Passes the database to the Room base class, which prepares the statement and runs the
     * insert. The selector is final, so an instance targets the same table for its whole life, and
     * inserting another entity type needs a separate instance.
     */
    public MultiTypeInsertionAdapter(RoomDatabase db, int mType) {
        super(db);
        // Any int is accepted without checks. A value outside 0 to 28 is not rejected here; it
        // later selects the default ads_beat_global branch in both switches.
        type = mType;
    }

    /**
     * Builds the SQL for the table chosen by the selector. Each column list is in the exact order
     * that bind fills placeholders, so the Nth column receives the value bound at index N. Adding,
     * removing or reordering a column here needs the same change in the matching bind branch, or
     * values land in the wrong columns. For example, selector 9 yields the two-placeholder
     * favourite_channel statement, and bind case 9 binds favChannelId at 1 and position at 2.
     */
    @Override
    public final String createQuery() {
        String query;
        // Every case assigns query and breaks, and the default covers all remaining values, so
        // query is always set before the return.
        switch (type) {
            case 0:
                // INSERT OR REPLACE deletes any existing row that clashes with a unique or primary
                // key and then inserts the new row, instead of failing. Most statements in this
                // switch use it, so writing the same key again overwrites the stored row.
                query = "INSERT OR REPLACE INTO `epg_cache` (`channel_id`,`tz`,`region`) VALUES (?,?,?)";
                break;
            case 1:
                // Sixteen placeholders. Bind case 1 fills all of them: the five leading values are
                // numeric, the text columns may be NULL, and rating is bound through its int
                // value.
                query = "INSERT OR REPLACE INTO `epg` (`id`,`channel_id`,`epg_id`,`time_start`,`time_stop`,`date`,`date_title`,`title`,`sub_title`,`description`,`rating`,`video_url`,`ad_category_code`,`preview_url`,`day_diff`,`msk_date_time_start`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                break;
            case 2:
                // Twenty columns, the widest statement here. Bind stores the four boolean pack
                // fields (adult, archived, isPaid, promoAvailable) as integers 1 or 0.
                query = "INSERT OR REPLACE INTO `pack` (`packId`,`identifier`,`packName`,`description`,`image`,`duration`,`price`,`packType`,`adult`,`channels`,`vodServices`,`vodContentCount`,`archived`,`packFullDescription`,`isPaid`,`promoButtonText`,`promoAvailable`,`shortPromoText`,`textUnderButton`,`sort`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                break;
            case 3:
                // Seven placeholders. packId, begin, end and marketId are bound as longs, and
                // autoPay is bound as 1 or 0.
                query = "INSERT OR REPLACE INTO `purchase` (`packId`,`purchaseToken`,`begin`,`end`,`autoPay`,`identifier`,`marketId`) VALUES (?,?,?,?,?,?,?)";
                break;
            case 4:
                // Four placeholders: a numeric packId followed by three text columns, each of
                // which may be NULL.
                query = "INSERT OR REPLACE INTO `PackAdvantages` (`packId`,`name`,`description`,`imageFile`) VALUES (?,?,?,?)";
                break;
            case 5:
                // Nine placeholders: three numeric values, then six text columns that are bound as
                // NULL when the entity's value is null.
                query = "INSERT OR REPLACE INTO `config` (`id`,`timeDiff`,`timezone`,`hashSum`,`adultPackText`,`userAgreement`,`privacyPolicy`,`termsOfUse`,`shareText`) VALUES (?,?,?,?,?,?,?,?,?)";
                break;
            case 6:
                // Four placeholders, with the numeric code between the two nullable text columns.
                query = "INSERT OR REPLACE INTO `region` (`id`,`name`,`code`,`regionIso3166_2`) VALUES (?,?,?,?)";
                break;
            case 7:
                // Five placeholders, all filled with longs by bind, so this statement never
                // receives NULL from this adapter.
                query = "INSERT OR REPLACE INTO `channel_cache` (`index`,`timeZone`,`region`,`timeOfLife`,`requestTime`) VALUES (?,?,?,?,?)";
                break;
            case 8:
                // Sixteen columns. The list matches the channel statement but has no sort column
                // and adds accessTimeEnd and nextAccessTime at the end. Because of this, every
                // placeholder index from dayArchive onward differs from the channel statement, and
                // the two bind branches cannot be swapped.
                query = "INSERT OR REPLACE INTO `demo_channel` (`channelId`,`channelName`,`isPublic`,`image`,`dayArchive`,`packsId`,`category`,`isDemo`,`isFavorite`,`timeZone`,`index`,`stream`,`streamSound`,`streamArchive`,`accessTimeEnd`,`nextAccessTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                break;
            case 9:
                // Two numeric placeholders: the channel id and its position.
                query = "INSERT OR REPLACE INTO `favourite_channel` (`favChannelId`,`position`) VALUES (?,?)";
                break;
            case 10:
                // Fifteen columns, with sort at the fifth placeholder. This shifts dayArchive and
                // all later columns one index beyond their positions in the demo_channel
                // statement.
                query = "INSERT OR REPLACE INTO `channel` (`channelId`,`channelName`,`isPublic`,`image`,`sort`,`dayArchive`,`packsId`,`category`,`isDemo`,`isFavorite`,`timeZone`,`index`,`stream`,`streamSound`,`streamArchive`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                break;
            case 11:
                // Five placeholders: numeric id, three nullable text columns, then numeric sort.
                query = "INSERT OR REPLACE INTO `PlaylistCategory` (`id`,`name_ru`,`identifier`,`icon`,`sort`) VALUES (?,?,?,?,?)";
                break;
            case 12:
                // Five placeholders: numeric serviceId, then four text columns that may each be
                // NULL.
                query = "INSERT OR REPLACE INTO `vodService` (`serviceId`,`serviceName`,`title`,`logo`,`packsId`) VALUES (?,?,?,?,?)";
                break;
            case 13:
                // Both columns are text and either may be bound as NULL.
                query = "INSERT OR REPLACE INTO `vodFilter` (`filterName`,`title`) VALUES (?,?)";
                break;
            case 14:
                // Four placeholders: numeric id and three nullable text columns.
                query = "INSERT OR REPLACE INTO `vodCollections` (`id`,`title`,`type`,`prettyUrl`) VALUES (?,?,?,?)";
                break;
            case 15:
                // Six placeholders. contents is the only numeric value after id, and imageUrl
                // closes the list.
                query = "INSERT OR REPLACE INTO `vodCategory` (`id`,`title`,`path`,`genresId`,`contents`,`imageUrl`) VALUES (?,?,?,?,?,?)";
                break;
            case 16:
                // Five placeholders. The show column receives 1 or 0 from a boolean.
                query = "INSERT OR REPLACE INTO `vodGenres` (`id`,`title`,`path`,`icon`,`show`) VALUES (?,?,?,?,?)";
                break;
            case 17:
                // Three placeholders: numeric id, then title and code as nullable text.
                query = "INSERT OR REPLACE INTO `vodCountryFilter` (`id`,`title`,`code`) VALUES (?,?,?)";
                break;
            case 18:
                // Four placeholders. yearFrom and yearTo are bound as text, not as numbers.
                query = "INSERT OR REPLACE INTO `vodYearFilter` (`id`,`title`,`yearFrom`,`yearTo`) VALUES (?,?,?,?)";
                break;
            case 19:
                // Two text placeholders, both nullable.
                query = "INSERT OR REPLACE INTO `vodMemberTypeFilter` (`type`,`title`) VALUES (?,?)";
                break;
            case 20:
                // nullif(?, 0) turns a bound id of 0 into NULL and passes every other id through:
                // id 0 inserts NULL, and id 12 inserts 12. If id is the table's INTEGER PRIMARY
                // KEY, SQLite assigns a new rowid for that NULL, so an entity with id 0 adds a new
                // row instead of replacing an existing one.
                query = "INSERT OR REPLACE INTO `viewHistory` (`id`,`foreignId`,`serviceId`,`filmId`,`title`,`duration`,`isSeries`,`vsTimeStamp`,`vsEpisodeId`,`vsEpisodeTitle`,`vsSeasonTitle`,`vsDuration`,`vsScreenshotSmall`,`vsScreenshotBigSize`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
                break;
            case 21:
                // INSERT OR IGNORE keeps the existing row when a key clash occurs and silently
                // drops the new one, unlike the REPLACE statements. The WorkName and WorkTag
                // statements behave the same way.
                query = "INSERT OR IGNORE INTO `Dependency` (`work_spec_id`,`prerequisite_id`) VALUES (?,?)";
                break;
            case 22:
                // Two placeholders: a text key and a long value, either of which bind may set to
                // NULL.
                query = "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)";
                break;
            case 23:
                // Two placeholders: the text work_spec_id and the numeric system_id.
                query = "INSERT OR REPLACE INTO `SystemIdInfo` (`work_spec_id`,`system_id`) VALUES (?,?)";
                break;
            case 24:
                // OR IGNORE means a name and work id pair that is already stored is left
                // unchanged.
                query = "INSERT OR IGNORE INTO `WorkName` (`name`,`work_spec_id`) VALUES (?,?)";
                break;
            case 25:
                // progress is a blob column, which bind fills with the serialized bytes of the
                // progress Data.
                query = "INSERT OR REPLACE INTO `WorkProgress` (`work_spec_id`,`progress`) VALUES (?,?)";
                break;
            case 26:
                // OR IGNORE means a duplicate tag and work id pair is skipped, not replaced.
                query = "INSERT OR IGNORE INTO `WorkTag` (`tag`,`work_spec_id`) VALUES (?,?)";
                break;
            case 27:
                // Fifteen placeholders. width_percent and max_width_percent are bound as doubles,
                // and these are the only floating-point values in this adapter.
                query = "INSERT OR REPLACE INTO `ads_banners` (`id`,`url`,`is_onl`,`is_arh`,`type_sdk`,`type_identity`,`type_block`,`type_device`,`orientation`,`width_percent`,`max_width_percent`,`code`,`enable_cache`,`window`,`sort`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                break;
            case 28:
                // Seven placeholders. enabled is stored as 1 or 0, and link, link_sound, delay,
                // delay_old and text are bound as nullable text.
                query = "INSERT OR REPLACE INTO `ads_beat` (`id`,`enabled`,`link`,`link_sound`,`delay`,`delay_old`,`text`) VALUES (?,?,?,?,?,?,?)";
                break;
            default:
                // Reached for selector 29 and for any other value outside 0 to 28, such as -1 or
                // 100. A mistyped selector therefore writes to ads_beat_global instead of
                // throwing.
                query = "INSERT OR REPLACE INTO `ads_beat_global` (`key`,`enabled`,`link`,`link_sound`) VALUES (?,?,?,?)";
                break;
        }
        return query;
    }

    /**
     * Casts the entity to the class tied to the selector and binds each field at the 1-based index
     * of its placeholder in the createQuery statement. Reference-typed values are checked for null
     * and sent to bindNull, because bindString does not take null. Numbers go to bindLong or
     * bindDouble, and booleans become 1L or 0L. Every branch returns once its last placeholder is
     * bound, so no case falls through into the next.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        switch (type) {
            case 0:
                // The cast throws ClassCastException if the selector and the entity class
                // disagree, and no placeholder is bound in that case.
                EpgCacheEntity epgCacheEntity = (EpgCacheEntity) entity;
                // All three epg_cache values are numeric and are bound without null checks, in the
                // order channel_id, tz, region.
                statement.bindLong(1, epgCacheEntity.getChannelId());
                statement.bindLong(2, epgCacheEntity.getTz());
                statement.bindLong(3, epgCacheEntity.getRegion());
                return;
            case 1:
                EpgEntity epgEntity = (EpgEntity) entity;
                // The five leading values are bound unconditionally. Only the text columns and the
                // rating that follow can become NULL.
                statement.bindLong(1, epgEntity.getId());
                statement.bindLong(2, epgEntity.getChannelId());
                statement.bindLong(3, epgEntity.getEpgId());
                statement.bindLong(4, epgEntity.getTimeStart());
                statement.bindLong(5, epgEntity.getTimeStop());
                // Each nullable text value follows the same pattern: a null getter result binds
                // NULL at that index, and any other value binds the string. Leaving out either
                // path would leave the placeholder unbound for that row.
                if (epgEntity.getDate() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, epgEntity.getDate());
                }
                if (epgEntity.getDateTitle() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, epgEntity.getDateTitle());
                }
                if (epgEntity.getTitle() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, epgEntity.getTitle());
                }
                if (epgEntity.getSubTitle() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, epgEntity.getSubTitle());
                }
                if (epgEntity.getDescription() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, epgEntity.getDescription());
                }
                // Rating is a boxed number. A null rating binds NULL; otherwise its int value
                // widens to long, so a rating of 7 binds 7L.
                if (epgEntity.getRating() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, epgEntity.getRating().intValue());
                }
                if (epgEntity.getVideoUrl() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, epgEntity.getVideoUrl());
                }
                // The entity's ads code goes to placeholder 13, which is the ad_category_code
                // column, so the getter name and the column name differ.
                if (epgEntity.getAdsCode() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, epgEntity.getAdsCode());
                }
                if (epgEntity.getPreviewUrl() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, epgEntity.getPreviewUrl());
                }
                // day_diff sits between two nullable text columns and is always bound as a number.
                statement.bindLong(15, epgEntity.getDayDiff());
                // The last placeholder ends the branch on both the NULL path and the text path.
                if (epgEntity.getMskDateTimeStart() == null) {
                    statement.bindNull(16);
                    return;
                } else {
                    statement.bindString(16, epgEntity.getMskDateTimeStart());
                    return;
                }
            case 2:
                PackEntity packEntity = (PackEntity) entity;
                // packId is the first placeholder and is always bound as a number. The six text
                // values after it may each be NULL.
                statement.bindLong(1, packEntity.getPackId());
                if (packEntity.getIdentifier() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, packEntity.getIdentifier());
                }
                if (packEntity.getPackName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, packEntity.getPackName());
                }
                if (packEntity.getDescription() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, packEntity.getDescription());
                }
                if (packEntity.getImage() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, packEntity.getImage());
                }
                if (packEntity.getDuration() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, packEntity.getDuration());
                }
                if (packEntity.getPrice() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, packEntity.getPrice());
                }
                // packType is numeric and is bound without a null check.
                statement.bindLong(8, packEntity.getPackType());
                // Booleans are stored as integers: adult true binds 1 and false binds 0. archived,
                // isPaid and promoAvailable use the same conversion at their own indexes.
                statement.bindLong(9, packEntity.getAdult() ? 1L : 0L);
                if (packEntity.getChannels() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, packEntity.getChannels());
                }
                if (packEntity.getVodServices() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, packEntity.getVodServices());
                }
                // vodContentCount is numeric and sits between the nullable vodServices text and
                // the archived flag.
                statement.bindLong(12, packEntity.getVodContentCount());
                statement.bindLong(13, packEntity.getArchived() ? 1L : 0L);
                if (packEntity.getPackFullDescription() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, packEntity.getPackFullDescription());
                }
                statement.bindLong(15, packEntity.isPaid() ? 1L : 0L);
                if (packEntity.getPromoButtonText() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, packEntity.getPromoButtonText());
                }
                statement.bindLong(17, packEntity.getPromoAvailable() ? 1L : 0L);
                if (packEntity.getShortPromoText() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, packEntity.getShortPromoText());
                }
                if (packEntity.getTextUnderButton() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, packEntity.getTextUnderButton());
                }
                // sort fills the twentieth placeholder, the last column of the pack statement.
                statement.bindLong(20, packEntity.getSort());
                return;
            case 3:
                PurchaseEntity purchaseEntity = (PurchaseEntity) entity;
                // packId, begin, end and marketId are numeric and always bound. Only purchaseToken
                // and identifier can become NULL.
                statement.bindLong(1, purchaseEntity.getPackId());
                if (purchaseEntity.getPurchaseToken() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, purchaseEntity.getPurchaseToken());
                }
                statement.bindLong(3, purchaseEntity.getBegin());
                statement.bindLong(4, purchaseEntity.getEnd());
                // autoPay is stored as 1 when true and 0 when false.
                statement.bindLong(5, purchaseEntity.getAutoPay() ? 1L : 0L);
                if (purchaseEntity.getIdentifier() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, purchaseEntity.getIdentifier());
                }
                // marketId fills the seventh and last placeholder.
                statement.bindLong(7, purchaseEntity.getMarketId());
                return;
            case 4:
                PackAdvantagesEntity packAdvantagesEntity = (PackAdvantagesEntity) entity;
                // packId is always bound, and the name, description and image file values that
                // follow may each be NULL.
                statement.bindLong(1, packAdvantagesEntity.getPackId());
                if (packAdvantagesEntity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, packAdvantagesEntity.getName());
                }
                if (packAdvantagesEntity.getDescription() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, packAdvantagesEntity.getDescription());
                }
                if (packAdvantagesEntity.getImageFile() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, packAdvantagesEntity.getImageFile());
                }
                return;
            case 5:
                ConfigEntity configEntity = (ConfigEntity) entity;
                // id, timeDiff and timezone are numeric and always bound. The six text values
                // after them each become NULL when absent.
                statement.bindLong(1, configEntity.getId());
                statement.bindLong(2, configEntity.getTimeDiff());
                statement.bindLong(3, configEntity.getTimezone());
                if (configEntity.getHashSum() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, configEntity.getHashSum());
                }
                if (configEntity.getAdultPackText() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, configEntity.getAdultPackText());
                }
                if (configEntity.getUserAgreement() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, configEntity.getUserAgreement());
                }
                if (configEntity.getPrivacyPolicy() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, configEntity.getPrivacyPolicy());
                }
                if (configEntity.getTermsOfUse() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, configEntity.getTermsOfUse());
                }
                if (configEntity.getShareText() == null) {
                    statement.bindNull(9);
                    return;
                } else {
                    statement.bindString(9, configEntity.getShareText());
                    return;
                }
            case 6:
                RegionEntity regionEntity = (RegionEntity) entity;
                // id and code are numeric and always bound. name and regionIso3166_2 are nullable
                // text on either side of code.
                statement.bindLong(1, regionEntity.getId());
                if (regionEntity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, regionEntity.getName());
                }
                statement.bindLong(3, regionEntity.getCode());
                if (regionEntity.getRegionIso3166_2() == null) {
                    statement.bindNull(4);
                    return;
                } else {
                    statement.bindString(4, regionEntity.getRegionIso3166_2());
                    return;
                }
            case 7:
                ChannelCacheEntity channelCacheEntity = (ChannelCacheEntity) entity;
                // All five channel cache values are numeric, so this branch has no null handling.
                statement.bindLong(1, channelCacheEntity.getIndex());
                statement.bindLong(2, channelCacheEntity.getTimeZone());
                statement.bindLong(3, channelCacheEntity.getRegion());
                statement.bindLong(4, channelCacheEntity.getTimeOfLife());
                statement.bindLong(5, channelCacheEntity.getRequestTime());
                return;
            case 8:
                DemoChannelEntity demoChannelEntity = (DemoChannelEntity) entity;
                // channelId comes first, and the nullable channelName follows it.
                statement.bindLong(1, demoChannelEntity.getChannelId());
                if (demoChannelEntity.getChannelName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, demoChannelEntity.getChannelName());
                }
                // isPublic is stored as 1 or 0.
                statement.bindLong(3, demoChannelEntity.isPublic() ? 1L : 0L);
                if (demoChannelEntity.getImage() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, demoChannelEntity.getImage());
                }
                // dayArchive is bound at index 5 here, one index earlier than in the channel
                // branch, because this statement has no sort column.
                statement.bindLong(5, demoChannelEntity.getDayArchive());
                if (demoChannelEntity.getPacksId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, demoChannelEntity.getPacksId());
                }
                // category is numeric and is bound without a null check.
                statement.bindLong(7, demoChannelEntity.getCategory());
                // isDemo and isFavorite are stored as 1 or 0 at indexes 8 and 9.
                statement.bindLong(8, demoChannelEntity.isDemo() ? 1L : 0L);
                statement.bindLong(9, demoChannelEntity.isFavorite() ? 1L : 0L);
                statement.bindLong(10, demoChannelEntity.getTimeZone());
                // timeZone and index are numeric and are followed by the three nullable stream
                // URLs.
                statement.bindLong(11, demoChannelEntity.getIndex());
                if (demoChannelEntity.getStream() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, demoChannelEntity.getStream());
                }
                if (demoChannelEntity.getStreamSound() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, demoChannelEntity.getStreamSound());
                }
                if (demoChannelEntity.getStreamArchive() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, demoChannelEntity.getStreamArchive());
                }
                // The two access times fill the last two placeholders, which exist only in the
                // demo_channel statement.
                statement.bindLong(15, demoChannelEntity.getAccessTimeEnd());
                statement.bindLong(16, demoChannelEntity.getNextAccessTime());
                return;
            case 9:
                FavouriteChannelEntity favouriteChannelEntity = (FavouriteChannelEntity) entity;
                // Both favourite values are numeric: the channel id at 1 and the position at 2.
                statement.bindLong(1, favouriteChannelEntity.getFavChannelId());
                statement.bindLong(2, favouriteChannelEntity.getPosition());
                return;
            case 10:
                ChannelEntity channelEntity = (ChannelEntity) entity;
                // Mirrors the demo branch up to image, then binds sort at index 5.
                statement.bindLong(1, channelEntity.getChannelId());
                if (channelEntity.getChannelName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, channelEntity.getChannelName());
                }
                statement.bindLong(3, channelEntity.isPublic() ? 1L : 0L);
                if (channelEntity.getImage() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, channelEntity.getImage());
                }
                // Binding sort here shifts every later value one index beyond its demo_channel
                // position; for example, dayArchive is 6 here but 5 in the demo branch.
                statement.bindLong(5, channelEntity.getSort());
                statement.bindLong(6, channelEntity.getDayArchive());
                if (channelEntity.getPacksId() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, channelEntity.getPacksId());
                }
                statement.bindLong(8, channelEntity.getCategory());
                // isDemo and isFavorite become 1 or 0 at indexes 9 and 10.
                statement.bindLong(9, channelEntity.isDemo() ? 1L : 0L);
                statement.bindLong(10, channelEntity.isFavorite() ? 1L : 0L);
                statement.bindLong(11, channelEntity.getTimeZone());
                statement.bindLong(12, channelEntity.getIndex());
                if (channelEntity.getStream() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, channelEntity.getStream());
                }
                if (channelEntity.getStreamSound() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, channelEntity.getStreamSound());
                }
                if (channelEntity.getStreamArchive() == null) {
                    statement.bindNull(15);
                    return;
                } else {
                    statement.bindString(15, channelEntity.getStreamArchive());
                    return;
                }
            case 11:
                PlaylistCategoryEntity playlistCategoryEntity = (PlaylistCategoryEntity) entity;
                // id and sort are numeric and always bound. name_ru, identifier and icon may each
                // be NULL.
                statement.bindLong(1, playlistCategoryEntity.getId());
                if (playlistCategoryEntity.getNameRu() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, playlistCategoryEntity.getNameRu());
                }
                if (playlistCategoryEntity.getIdentifier() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, playlistCategoryEntity.getIdentifier());
                }
                if (playlistCategoryEntity.getIcon() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, playlistCategoryEntity.getIcon());
                }
                statement.bindLong(5, playlistCategoryEntity.getSort());
                return;
            case 12:
                ServiceEntity serviceEntity = (ServiceEntity) entity;
                // serviceId is numeric. serviceName, title, logo and packsId are nullable text.
                statement.bindLong(1, serviceEntity.getServiceId());
                if (serviceEntity.getServiceName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, serviceEntity.getServiceName());
                }
                if (serviceEntity.getTitle() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, serviceEntity.getTitle());
                }
                if (serviceEntity.getLogo() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, serviceEntity.getLogo());
                }
                if (serviceEntity.getPacksId() == null) {
                    statement.bindNull(5);
                    return;
                } else {
                    statement.bindString(5, serviceEntity.getPacksId());
                    return;
                }
            case 13:
                // Both values are text, so this branch binds no numbers, and either value may be
                // NULL.
                FilterEntity filterEntity = (FilterEntity) entity;
                if (filterEntity.getFilterName() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, filterEntity.getFilterName());
                }
                if (filterEntity.getTitle() == null) {
                    statement.bindNull(2);
                    return;
                } else {
                    statement.bindString(2, filterEntity.getTitle());
                    return;
                }
            case 14:
                CollectionsEntity collectionsEntity = (CollectionsEntity) entity;
                // id is numeric. title, type and prettyUrl may each be NULL.
                statement.bindLong(1, collectionsEntity.getId());
                if (collectionsEntity.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, collectionsEntity.getTitle());
                }
                if (collectionsEntity.getType() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, collectionsEntity.getType());
                }
                if (collectionsEntity.getPrettyUrl() == null) {
                    statement.bindNull(4);
                    return;
                } else {
                    statement.bindString(4, collectionsEntity.getPrettyUrl());
                    return;
                }
            case 15:
                VodCategoryEntity vodCategoryEntity = (VodCategoryEntity) entity;
                // id is numeric, followed by three nullable text values.
                statement.bindLong(1, vodCategoryEntity.getId());
                if (vodCategoryEntity.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, vodCategoryEntity.getTitle());
                }
                if (vodCategoryEntity.getPath() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, vodCategoryEntity.getPath());
                }
                if (vodCategoryEntity.getGenresId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, vodCategoryEntity.getGenresId());
                }
                // contents is numeric and sits between the nullable genresId and imageUrl.
                statement.bindLong(5, vodCategoryEntity.getContents());
                if (vodCategoryEntity.getImageUrl() == null) {
                    statement.bindNull(6);
                    return;
                } else {
                    statement.bindString(6, vodCategoryEntity.getImageUrl());
                    return;
                }
            case 16:
                GenresEntity genresEntity = (GenresEntity) entity;
                // id is numeric, and title, path and icon are nullable text.
                statement.bindLong(1, genresEntity.getId());
                if (genresEntity.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, genresEntity.getTitle());
                }
                if (genresEntity.getPath() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, genresEntity.getPath());
                }
                if (genresEntity.getIcon() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, genresEntity.getIcon());
                }
                // show is stored as 1 when true and 0 when false.
                statement.bindLong(5, genresEntity.getShow() ? 1L : 0L);
                return;
            case 17:
                CountryFiltersEntity countryFiltersEntity = (CountryFiltersEntity) entity;
                // id is numeric, and title and code may be NULL.
                statement.bindLong(1, countryFiltersEntity.getId());
                if (countryFiltersEntity.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, countryFiltersEntity.getTitle());
                }
                if (countryFiltersEntity.getCode() == null) {
                    statement.bindNull(3);
                    return;
                } else {
                    statement.bindString(3, countryFiltersEntity.getCode());
                    return;
                }
            case 18:
                YearFiltersEntity yearFiltersEntity = (YearFiltersEntity) entity;
                // id is numeric. title, yearFrom and yearTo are text, so the year bounds are
                // stored in whatever string form the entity holds.
                statement.bindLong(1, yearFiltersEntity.getId());
                if (yearFiltersEntity.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, yearFiltersEntity.getTitle());
                }
                if (yearFiltersEntity.getYearFrom() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, yearFiltersEntity.getYearFrom());
                }
                if (yearFiltersEntity.getYearTo() == null) {
                    statement.bindNull(4);
                    return;
                } else {
                    statement.bindString(4, yearFiltersEntity.getYearTo());
                    return;
                }
            case 19:
                MemberTypeEntity memberTypeEntity = (MemberTypeEntity) entity;
                // Both values are text and either may be NULL, matching the two-column member type
                // statement.
                if (memberTypeEntity.getType() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, memberTypeEntity.getType());
                }
                if (memberTypeEntity.getTitle() == null) {
                    statement.bindNull(2);
                    return;
                } else {
                    statement.bindString(2, memberTypeEntity.getTitle());
                    return;
                }
            case 20:
                ViewHistoryEntity viewHistoryEntity = (ViewHistoryEntity) entity;
                // The raw id is bound here, and the statement's nullif turns 0 into NULL, so an id
                // of 0 reaches the table as NULL.
                statement.bindLong(1, viewHistoryEntity.getId());
                statement.bindLong(2, viewHistoryEntity.getForeignId());
                statement.bindLong(3, viewHistoryEntity.getServiceId());
                statement.bindLong(4, viewHistoryEntity.getFilmId());
                if (viewHistoryEntity.getTitle() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, viewHistoryEntity.getTitle());
                }
                // duration is numeric, and isSeries follows it as 1 or 0.
                statement.bindLong(6, viewHistoryEntity.getDuration());
                statement.bindLong(7, viewHistoryEntity.isSeries() ? 1L : 0L);
                // vsTimeStamp and vsEpisodeId are numeric and always bound.
                statement.bindLong(8, viewHistoryEntity.getVsTimeStamp());
                statement.bindLong(9, viewHistoryEntity.getVsEpisodeId());
                if (viewHistoryEntity.getVsEpisodeTitle() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, viewHistoryEntity.getVsEpisodeTitle());
                }
                if (viewHistoryEntity.getVsSeasonTitle() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, viewHistoryEntity.getVsSeasonTitle());
                }
                // vsDuration is numeric and sits between the nullable season title and screenshot
                // values.
                statement.bindLong(12, viewHistoryEntity.getVsDuration());
                if (viewHistoryEntity.getVsScreenshotSmall() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, viewHistoryEntity.getVsScreenshotSmall());
                }
                if (viewHistoryEntity.getVsScreenshotBigSize() == null) {
                    statement.bindNull(14);
                    return;
                } else {
                    statement.bindString(14, viewHistoryEntity.getVsScreenshotBigSize());
                    return;
                }
            case 21:
                // Both ids are strings. Each is read once into a local and bound as NULL when
                // absent.
                Dependency dependency = (Dependency) entity;
                String dependencyWorkSpecId = dependency.getWorkSpecId();
                if (dependencyWorkSpecId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, dependencyWorkSpecId);
                }
                String prerequisiteId = dependency.getPrerequisiteId();
                if (prerequisiteId == null) {
                    statement.bindNull(2);
                    return;
                } else {
                    statement.bindString(2, prerequisiteId);
                    return;
                }
            case 22:
                // The key is text and may be NULL.
                Preference preference = (Preference) entity;
                String preferenceKey = preference.getKey();
                if (preferenceKey == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, preferenceKey);
                }
                // The value is a boxed Long: null binds NULL, and otherwise its long value is
                // bound, so 42L binds 42.
                Long preferenceValue = preference.getValue();
                if (preferenceValue == null) {
                    statement.bindNull(2);
                    return;
                } else {
                    statement.bindLong(2, preferenceValue.longValue());
                    return;
                }
            case 23:
                SystemIdInfo systemIdInfo = (SystemIdInfo) entity;
                // SystemIdInfo is read through its public fields rather than getters. systemId is
                // bound as a number without a null check.
                String systemIdWorkSpecId = systemIdInfo.workSpecId;
                if (systemIdWorkSpecId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, systemIdWorkSpecId);
                }
                statement.bindLong(2, systemIdInfo.systemId);
                return;
            case 24:
                WorkName workName = (WorkName) entity;
                // The name is bound first and the work id second, matching the column order name,
                // work_spec_id.
                String name = workName.getName();
                if (name == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, name);
                }
                String workNameWorkSpecId = workName.getWorkSpecId();
                if (workNameWorkSpecId == null) {
                    statement.bindNull(2);
                    return;
                } else {
                    statement.bindString(2, workNameWorkSpecId);
                    return;
                }
            case 25:
                WorkProgress workProgress = (WorkProgress) entity;
                // The work id is text and becomes NULL when absent.
                String progressWorkSpecId = workProgress.getWorkSpecId();
                if (progressWorkSpecId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, progressWorkSpecId);
                }
                // Data.toByteArrayInternal serializes the progress Data into bytes for the blob
                // column. A null result is bound as NULL.
                byte[] byteArrayInternal = Data.toByteArrayInternal(workProgress.getProgress());
                if (byteArrayInternal == null) {
                    statement.bindNull(2);
                    return;
                } else {
                    statement.bindBlob(2, byteArrayInternal);
                    return;
                }
            case 26:
                WorkTag workTag = (WorkTag) entity;
                // The tag is bound first and the work id second, matching the column order tag,
                // work_spec_id.
                String tagName = workTag.getTag();
                if (tagName == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, tagName);
                }
                String tagWorkSpecId = workTag.getWorkSpecId();
                if (tagWorkSpecId == null) {
                    statement.bindNull(2);
                    return;
                } else {
                    statement.bindString(2, tagWorkSpecId);
                    return;
                }
            case 27:
                AdsBannersEntity adsBannersEntity = (AdsBannersEntity) entity;
                // id is numeric, and url may be NULL.
                statement.bindLong(1, adsBannersEntity.getId());
                if (adsBannersEntity.getUrl() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, adsBannersEntity.getUrl());
                }
                // isOnl and isArh go straight to bindLong, so they are numeric values, not
                // booleans converted to 1 or 0 like enableCache.
                statement.bindLong(3, adsBannersEntity.isOnl());
                statement.bindLong(4, adsBannersEntity.isArh());
                if (adsBannersEntity.getTypeSdk() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, adsBannersEntity.getTypeSdk());
                }
                if (adsBannersEntity.getTypeIdentity() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, adsBannersEntity.getTypeIdentity());
                }
                // typeBlock, typeDevice and orientation are numeric and always bound.
                statement.bindLong(7, adsBannersEntity.getTypeBlock());
                statement.bindLong(8, adsBannersEntity.getTypeDevice());
                statement.bindLong(9, adsBannersEntity.getOrientation());
                // The two width percents are bound as doubles at placeholders 10 and 11.
                statement.bindDouble(10, adsBannersEntity.getWidthPercent());
                statement.bindDouble(11, adsBannersEntity.getMaxWidthPercent());
                if (adsBannersEntity.getCode() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, adsBannersEntity.getCode());
                }
                // enableCache is stored as 1 or 0. window and sort follow it as numbers.
                statement.bindLong(13, adsBannersEntity.getEnableCache() ? 1L : 0L);
                statement.bindLong(14, adsBannersEntity.getWindow());
                statement.bindLong(15, adsBannersEntity.getSort());
                return;
            case 28:
                AdsBeatEntity adsBeatEntity = (AdsBeatEntity) entity;
                // id is numeric, and enabled follows it as 1 or 0.
                statement.bindLong(1, adsBeatEntity.getId());
                statement.bindLong(2, adsBeatEntity.getEnabled() ? 1L : 0L);
                if (adsBeatEntity.getLink() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, adsBeatEntity.getLink());
                }
                if (adsBeatEntity.getLinkSound() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, adsBeatEntity.getLinkSound());
                }
                // delay and delayOld are bound as text, not numbers, and each becomes NULL when
                // absent.
                if (adsBeatEntity.getDelay() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, adsBeatEntity.getDelay());
                }
                if (adsBeatEntity.getDelayOld() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, adsBeatEntity.getDelayOld());
                }
                if (adsBeatEntity.getText() == null) {
                    statement.bindNull(7);
                    return;
                } else {
                    statement.bindString(7, adsBeatEntity.getText());
                    return;
                }
            default:
                // Any selector outside 0 to 28 lands here and casts to AdsBeatGlobalEntity, which
                // matches the default statement from createQuery.
                AdsBeatGlobalEntity adsBeatGlobalEntity = (AdsBeatGlobalEntity) entity;
                // key is numeric and enabled is stored as 1 or 0. link and linkSound may each be
                // NULL.
                statement.bindLong(1, adsBeatGlobalEntity.getKey());
                statement.bindLong(2, adsBeatGlobalEntity.getEnabled() ? 1L : 0L);
                if (adsBeatGlobalEntity.getLink() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, adsBeatGlobalEntity.getLink());
                }
                if (adsBeatGlobalEntity.getLinkSound() == null) {
                    statement.bindNull(4);
                    return;
                } else {
                    statement.bindString(4, adsBeatGlobalEntity.getLinkSound());
                    return;
                }
        }
    }
}
