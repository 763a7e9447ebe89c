package alnera.ru.domain.models.playlist;

/**
 * An item of the channel list: a channel, or the header of a section.
 */
public abstract class PlaylistItemData {

    /**
     * The channel of this item; null for a section header.
     */
    public ChannelData getChannelData() {
        return this instanceof ChannelData ? (ChannelData) this : null;
    }

    public static class CategoryData extends PlaylistItemData {
        private final PlaylistCategory category;

        public CategoryData(PlaylistCategory category) {
            this.category = category;
        }

        public PlaylistCategory getCategory() {
            return category;
        }
    }
}
