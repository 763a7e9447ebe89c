// Stand-in for the Yandex Mobile Ads instream SDK (not served): an instream ad request for one page id.
package com.yandex.mobile.ads.instream;

public final class InstreamAdRequestConfiguration {
    private final String pageId;

    private InstreamAdRequestConfiguration(String pageId) {
        this.pageId = pageId;
    }

    public String getPageId() {
        return pageId;
    }

    public static final class Builder {
        private final String pageId;

        public Builder(String pageId) {
            this.pageId = pageId;
        }

        public InstreamAdRequestConfiguration build() {
            return new InstreamAdRequestConfiguration(pageId);
        }
    }
}
