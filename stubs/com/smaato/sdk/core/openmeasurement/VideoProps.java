// Stand-in for the Smaato SDK (not served): the properties of a video ad that viewability tracking reports.
package com.smaato.sdk.core.openmeasurement;

public class VideoProps {
}
