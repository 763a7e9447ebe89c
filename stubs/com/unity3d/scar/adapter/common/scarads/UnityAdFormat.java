// Stand-in for the Unity Ads SDK (not served): the ad formats of the Unity ads adapter.
package com.unity3d.scar.adapter.common.scarads;

public enum UnityAdFormat {
    BANNER, INTERSTITIAL, REWARDED
}
