// Stand-in for the Criteo SDK (not the real SDK): thrown when init gets an empty publisher id.
package com.criteo.publisher;

public class CriteoInitException extends Exception {

    public CriteoInitException(String message) {
        super(message);
    }
}
