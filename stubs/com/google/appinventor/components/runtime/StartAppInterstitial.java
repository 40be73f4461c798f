// Stand-in for the ad service (an interstitial ad): it asks for an ad, gets one when told, and shows it.
package com.google.appinventor.components.runtime;

/** Not on the screen until an ad is shown full-screen. */
public class StartAppInterstitial implements Component {
    private boolean received;

    public StartAppInterstitial(ComponentContainer container) {}

    /** Asks for an ad. */
    public void LoadAd() {
        System.out.println("(an interstitial ad is asked for)");
    }

    /** The ad arrives: raises OnReceiveAd. */
    public void OnReceiveAd() {
        received = true;
        EventDispatcher.dispatchEvent(this, "OnReceiveAd");
    }

    /** Shows the ad that arrived, once; nothing when none has. */
    public void ShowAd() {
        if (received) {
            received = false;
            System.out.println("(a full-screen ad is shown)");
        }
    }
}
