package com.tellerix.inref;

public final class R {

    private R() {
        // this class should not be instantiated!
    }

}
