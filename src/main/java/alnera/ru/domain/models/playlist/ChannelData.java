/*
 * Room entity and Moshi model for one playlist channel; every field but favSort, fav and category
 * is final and set once by a constructor. Room builds rows through the public constructor, and
 * Moshi through the private no-argument one, which fills each field with a default before the JSON
 * values are written over them. StreamData is embedded, so its values sit in columns of the
 * channels table. equals and hashCode cover the same fields, so the two always agree; category
 * stays outside both.
 */
package alnera.ru.domain.models.playlist;

import androidx.annotation.NonNull;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.List;
import java.util.Objects;

/**
 * A channel of the playlist: its description, its stream and the viewer's favourite state.
 * category tells which section of the list the channel is shown under; it is not part of the
 * channel's data, so equals leaves it out.
 */
@Entity(tableName = "channels")
public class ChannelData extends PlaylistItemData {
    @PrimaryKey
    @NonNull
    private final String id;
    private final String ruName;
    private final String address;
    private final int sortIndex;
    private final String access;
    /**
     * Integer rather than int so a channel can have no number; equals compares it with
     * Objects.equals, so two nulls match.
     */
    private final Integer number;
    private final String image;
    private final boolean isForeign;
    private final int regionCode;
    private final int sort;
    private final int drmStatus;
    private final boolean isFederal;
    private final boolean useForeignPlayer;
    private final String owner;
    /**
     * The constructor keeps the list it is given, so a later change to that list changes this
     * channel's equals and hashCode as well.
     */
    private final List<Integer> categories;
    private final String vitrinaEventsUrl;
    private final boolean hasEpg;
    private final int streamTimeZone;
    private final boolean withUrlSound;
    private final String foreignPlayerKey;
    private final String foreignPlayer;
    private final boolean isVitrina;
    @Embedded
    private final StreamData stream;
    /**
     * favSort and fav are the only mutable stored fields, so the favourite state can change on a
     * loaded channel without building a new one.
     */
    private int favSort;
    private boolean fav;
    private final boolean isUseWebViewPlayer;
    private final String externalPlayerCode;
    private final boolean drm;
    private final String keyServer;
    @Ignore
    @NonNull
    private PlaylistCategory category = PlaylistCategory.Main;

    /**
     * For Moshi, which fills the fields from the JSON: the field initialisers (category) run
     * here, which they would not if Moshi built the object without a constructor.
     */
    @Ignore
    private ChannelData() {
        // Zero, false or null for every field but id, in the public constructor's order; any field
        // missing from the JSON keeps its default.
        this("", null, null, 0, null, null, null, false, 0, 0, 0, false, false, null, null, null,
                false, 0, false, null, null, false, null, 0, false, false, null, false, null);
    }

    public ChannelData(
            String id,
            String ruName,
            String address,
            int sortIndex,
            String access,
            Integer number,
            String image,
            boolean isForeign,
            int regionCode,
            int sort,
            int drmStatus,
            boolean isFederal,
            boolean useForeignPlayer,
            String owner,
            List<Integer> categories,
            String vitrinaEventsUrl,
            boolean hasEpg,
            int streamTimeZone,
            boolean withUrlSound,
            String foreignPlayerKey,
            String foreignPlayer,
            boolean isVitrina,
            StreamData stream,
            int favSort,
            boolean fav,
            boolean isUseWebViewPlayer,
            String externalPlayerCode,
            boolean drm,
            String keyServer) {
        this.id = id;
        this.ruName = ruName;
        this.address = address;
        this.sortIndex = sortIndex;
        this.access = access;
        this.number = number;
        this.image = image;
        this.isForeign = isForeign;
        this.regionCode = regionCode;
        this.sort = sort;
        this.drmStatus = drmStatus;
        this.isFederal = isFederal;
        this.useForeignPlayer = useForeignPlayer;
        this.owner = owner;
        this.categories = categories;
        this.vitrinaEventsUrl = vitrinaEventsUrl;
        this.hasEpg = hasEpg;
        this.streamTimeZone = streamTimeZone;
        this.withUrlSound = withUrlSound;
        this.foreignPlayerKey = foreignPlayerKey;
        this.foreignPlayer = foreignPlayer;
        this.isVitrina = isVitrina;
        this.stream = stream;
        this.favSort = favSort;
        this.fav = fav;
        this.isUseWebViewPlayer = isUseWebViewPlayer;
        this.externalPlayerCode = externalPlayerCode;
        this.drm = drm;
        this.keyServer = keyServer;
    }

    public String getId() {
        return id;
    }

    public String getRuName() {
        return ruName;
    }

    public String getAddress() {
        return address;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public String getAccess() {
        return access;
    }

    public Integer getNumber() {
        return number;
    }

    public String getImage() {
        return image;
    }

    public boolean isForeign() {
        return isForeign;
    }

    public int getRegionCode() {
        return regionCode;
    }

    public int getSort() {
        return sort;
    }

    public int getDrmStatus() {
        return drmStatus;
    }

    public boolean isFederal() {
        return isFederal;
    }

    public boolean getUseForeignPlayer() {
        return useForeignPlayer;
    }

    public String getOwner() {
        return owner;
    }

    public List<Integer> getCategories() {
        return categories;
    }

    public String getVitrinaEventsUrl() {
        return vitrinaEventsUrl;
    }

    public boolean getHasEpg() {
        return hasEpg;
    }

    public int getStreamTimeZone() {
        return streamTimeZone;
    }

    public boolean getWithUrlSound() {
        return withUrlSound;
    }

    public String getForeignPlayerKey() {
        return foreignPlayerKey;
    }

    public String getForeignPlayer() {
        return foreignPlayer;
    }

    public boolean isVitrina() {
        return isVitrina;
    }

    public StreamData getStream() {
        return stream;
    }

    public int getFavSort() {
        return favSort;
    }

    /**
     * favSort takes part in equals and hashCode, so a channel held in a HashSet or as a HashMap
     * key must be taken out before this call and put back after it.
     */
    public void setFavSort(int favSort) {
        this.favSort = favSort;
    }

    public boolean getFav() {
        return fav;
    }

    /**
     * Same rule as setFavSort: flipping fav makes the channel unequal to its earlier copy and
     * changes its hash.
     */
    public void setFav(boolean fav) {
        this.fav = fav;
    }

    public boolean isUseWebViewPlayer() {
        return isUseWebViewPlayer;
    }

    public String getExternalPlayerCode() {
        return externalPlayerCode;
    }

    public boolean getDrm() {
        return drm;
    }

    public String getKeyServer() {
        return keyServer;
    }

    @NonNull
    public PlaylistCategory getCategory() {
        return category;
    }

    /**
     * Leaves equals and hashCode unchanged, so the same channel shown under two sections still
     * compares equal.
     */
    public void setCategory(@NonNull PlaylistCategory category) {
        this.category = category;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof rather than getClass, so an instance of a subclass can equal a ChannelData
        // when all the compared fields match.
        if (!(o instanceof ChannelData)) return false;
        ChannelData that = (ChannelData) o;
        // Compares all 29 stored fields, every field but category; reference fields go through
        // Objects.equals so null values compare without throwing.
        return Objects.equals(id, that.id) &&
                Objects.equals(ruName, that.ruName) &&
                Objects.equals(address, that.address) &&
                sortIndex == that.sortIndex &&
                Objects.equals(access, that.access) &&
                Objects.equals(number, that.number) &&
                Objects.equals(image, that.image) &&
                isForeign == that.isForeign &&
                regionCode == that.regionCode &&
                sort == that.sort &&
                drmStatus == that.drmStatus &&
                isFederal == that.isFederal &&
                useForeignPlayer == that.useForeignPlayer &&
                Objects.equals(owner, that.owner) &&
                Objects.equals(categories, that.categories) &&
                Objects.equals(vitrinaEventsUrl, that.vitrinaEventsUrl) &&
                hasEpg == that.hasEpg &&
                streamTimeZone == that.streamTimeZone &&
                withUrlSound == that.withUrlSound &&
                Objects.equals(foreignPlayerKey, that.foreignPlayerKey) &&
                Objects.equals(foreignPlayer, that.foreignPlayer) &&
                isVitrina == that.isVitrina &&
                Objects.equals(stream, that.stream) &&
                favSort == that.favSort &&
                fav == that.fav &&
                isUseWebViewPlayer == that.isUseWebViewPlayer &&
                Objects.equals(externalPlayerCode, that.externalPlayerCode) &&
                drm == that.drm &&
                Objects.equals(keyServer, that.keyServer);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, so equal channels always hash alike; a field
        // added to one method must be added to the other.
        return Objects.hash(id, ruName, address, sortIndex, access, number, image, isForeign, regionCode, sort, drmStatus, isFederal, useForeignPlayer, owner, categories, vitrinaEventsUrl, hasEpg, streamTimeZone, withUrlSound, foreignPlayerKey, foreignPlayer, isVitrina, stream, favSort, fav, isUseWebViewPlayer, externalPlayerCode, drm, keyServer);
    }
}
