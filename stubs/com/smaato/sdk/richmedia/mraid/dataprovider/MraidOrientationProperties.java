// Stand-in for the Smaato SDK (not served): the orientation an MRAID ad asks for.
package com.smaato.sdk.richmedia.mraid.dataprovider;

public class MraidOrientationProperties {
}
