/*
 * A listener that records each callback as a word in arrival order and fails the test when a
 * callback carries an AdData other than the one the current request set.
 */
package com.drasavel.internal.adapter;

import static org.junit.Assert.assertSame;

import com.drasavel.model.AdData;

import java.util.ArrayList;
import java.util.List;

/** Records each callback as a word ("opened 1" with its place) and checks that each carries the expected AdData. */
class RecordingListener implements BaseAdapter.AdEventListener {

    /**
     * Tests compare the whole list, so both order and count matter.
     */
    final List<String> events = new ArrayList<>();
    AdData expected;

    private void record(String event, AdData adData) {
        // The event word doubles as the failure message; a mismatch throws inside the adapter's
        // callback.
        assertSame(event, expected, adData);
        events.add(event);
    }

    @Override
    public void onClicked(AdData adData) {
        record("clicked", adData);
    }

    @Override
    public void onOpened(AdData adData, String place) {
        record("opened " + place, adData);
    }

    @Override
    public void onFailed(AdData adData) {
        record("failed", adData);
    }

    @Override
    public void onLoaded(AdData adData) {
        record("loaded", adData);
    }

    @Override
    public void onClosed(AdData adData) {
        record("closed", adData);
    }
}
