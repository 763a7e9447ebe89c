// Stand-in for the Yandex mediation API (not served): an internal class of the SDK, named as the app uses it.
package com.monetization.ads.mediation.base;

public class a_2 {

}
