// Stand-in for the YSO Network SDK (not served): the placement types of the network's ads.
package com.ysocorp.ysonetwork.enums;

public enum YNEnumPlacementType {
    INTERSTITIAL, REWARDED
}
