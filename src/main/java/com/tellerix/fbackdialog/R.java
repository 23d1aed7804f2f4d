package com.tellerix.fbackdialog;

public final class R {

    private R() {
        // this class should not be instantiated!
    }

}
