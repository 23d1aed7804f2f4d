// Stand-in for the Bigo Ads SDK (not the real SDK): consent option keys.
package sg.bigo.ads;

public enum ConsentOptions {
    GDPR
}
