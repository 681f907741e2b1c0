// Stand-in for the AppLovin SDK's configuration, which it hands to the initialization listener.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
