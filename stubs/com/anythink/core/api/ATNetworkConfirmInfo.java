package com.anythink.core.api;

/**
 * Stand-in for the ad SDK's download confirm info: empty.
 */
public class ATNetworkConfirmInfo {
}
