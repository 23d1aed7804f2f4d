// Stand-in for the Bigo Ads SDK (not the real SDK): an error carrying a code.
package sg.bigo.ads.api;

public class AdError {

    public static final int NO_FILL = 1;

    private final int code;

    public AdError(int code) {
        this.code = code;
    }
}
