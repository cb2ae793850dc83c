// Stand-in for the AdBuddiz SDK's log levels, with the one level that the extension sets.
package com.purplebrain.adbuddiz.sdk;

public enum AdBuddizLogLevel
{
	Info
}
