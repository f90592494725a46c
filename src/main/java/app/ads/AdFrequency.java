package app.ads;

// Counters that decide when an interstitial is shown.
public final class AdFrequency {
    /**
     * Starting at 2 means the second forced trigger can first show an ad.
     */
    public static int triggerCount = 2;

    /**
     * Starting at 4 lets the first unforced trigger show one.
     */
    public static int nonTriggerCount = 4;
}
