// Stand-in for the AdBuddiz SDK's errors: why an ad could not be shown.
package com.purplebrain.adbuddiz.sdk;

public enum AdBuddizError
{
	MISSING_PUBLISHER_KEY,
	NO_AD_CACHED
}
