package com.drasavel.model;

/**
 * One ad request, filled by the host; every callback of that request carries it back.
 */
public class AdData {
    public String adUnitId;
}
