// Stand-in for the Open Measurement SDK as bundled with Smaato (not served): the reporter of a video ad's media events.
package com.iab.omid.library.smaato.adsession.media;

public class MediaEvents {
}
