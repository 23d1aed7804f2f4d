// Stand-in for the Facebook Audience Network SDK (not the real SDK): an ad passed to listener callbacks.
package com.facebook.ads;

public interface Ad {
}
