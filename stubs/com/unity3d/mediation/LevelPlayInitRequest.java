// Stand-in for the Unity Ads SDK (not served): the request to initialize the SDK.
package com.unity3d.mediation;

public class LevelPlayInitRequest {

}
