package com.valmefen.mcbt.version.model;

/**
 * The app versions the server announces, each "x.y.z": the latest one (an update is offered) and
 * the minimum one (older apps must update).
 */
public class VersionDataSet {
    private String latest_version;
    private String min_version;

    public String getLatest_version() {
        return latest_version;
    }

    public String getMin_version() {
        return min_version;
    }
}
