// Stand-in for the myTracker SDK (not served): the attribution the tracker reports. The tracker is not served, so none is made.
package com.my.tracker;

public class MyTrackerAttribution {

}
