// Stand-in for the InMobi SDK (not served): the meta data of a loaded ad.
package com.inmobi.ads;

public class AdMetaInfo {

}
