// Stand-in for the Play Install Referrer library (not served): the referrer details of an install. The library is not served, so none are read.
package com.android.installreferrer.api;

public class ReferrerDetails {

}
