package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdListener (the Google Mobile Ads SDK is not served by any
 * registry here, and no ad is served).
 */
public abstract class AdListener
{
	public void onAdLoaded()
	{
	}

	public void onAdFailedToLoad(int errorCode)
	{
	}
}
