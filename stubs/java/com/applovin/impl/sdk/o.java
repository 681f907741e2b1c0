// Stand-in for the ad SDK's instance, which its debugger screens hold.
package com.applovin.impl.sdk;

public class o {
}
