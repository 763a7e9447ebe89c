// Stand-in for the Unity Ads SDK (not served): the error of an ad that failed.
package com.unity3d.mediation;

public class LevelPlayAdError {

}
