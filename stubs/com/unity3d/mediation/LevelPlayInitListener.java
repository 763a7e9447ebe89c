// Stand-in for the Unity Ads SDK (not served): the listener of the SDK's initialization.
package com.unity3d.mediation;

public interface LevelPlayInitListener {

}
