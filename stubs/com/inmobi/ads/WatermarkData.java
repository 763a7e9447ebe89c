// Stand-in for the InMobi SDK (not served): the watermark of an ad.
package com.inmobi.ads;

public class WatermarkData {

}
