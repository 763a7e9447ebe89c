// Stand-in for the Unity Ads SDK (not served): the info of a loaded ad.
package com.unity3d.mediation;

public class LevelPlayAdInfo {

}
