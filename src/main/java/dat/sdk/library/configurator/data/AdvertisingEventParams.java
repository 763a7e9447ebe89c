package dat.sdk.library.configurator.data;

/**
 * The ad a slot is loading or playing, as its tracker events report it.
 */
public final class AdvertisingEventParams {
    private final int vastId;
    private final String vastUrl;
    private final String vastBlockUid;
    private final int sellerId;
    private final int blockId;
    private final String upid;

    public AdvertisingEventParams(int vastId, String vastUrl, String vastBlockUid, int sellerId, int blockId, String upid) {
        this.vastId = vastId;
        this.vastUrl = vastUrl;
        this.vastBlockUid = vastBlockUid;
        this.sellerId = sellerId;
        this.blockId = blockId;
        this.upid = upid;
    }

    /**
     * Params of a slot that has loaded nothing yet.
     */
    public static AdvertisingEventParams getDefaultParams() {
        return new AdvertisingEventParams(0, "", "", 0, 0, "");
    }

    public int getVastId() {
        return vastId;
    }

    public String getVastUrl() {
        return vastUrl;
    }

    public String getVastBlockUid() {
        return vastBlockUid;
    }

    public int getSellerId() {
        return sellerId;
    }

    public int getBlockId() {
        return blockId;
    }

    public String getUpid() {
        return upid;
    }
}
