// Compile-only stand-in for a class of the ad tracking SDK (referenced by its pieces).
package com.evtelin.sdk.library.core.model;

import java.net.URL;

public class AdResource {
    public URL getUrl() { return null; }
}
