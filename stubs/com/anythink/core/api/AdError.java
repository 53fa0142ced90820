package com.anythink.core.api;

/**
 * Stand-in for the ad SDK's error: holds its description.
 */
public class AdError {
    private final String description;

    public AdError(String description) {
        this.description = description;
    }

    public String getFullErrorInfo() {
        return description;
    }
}
