/*
 * Stand-in for Flipper's NetworkFlipperPlugin (com.facebook.flipper.plugins.network), which no
 * registry here serves; written from its callers (CoreApplication, FlipperOkhttpInterceptor). The
 * app adds it to no Flipper client, so it has nothing to show traffic to.
 */
package com.facebook.flipper.plugins.network;

public class NetworkFlipperPlugin {
}
