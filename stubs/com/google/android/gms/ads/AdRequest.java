package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdRequest (the Google Mobile Ads SDK is not served by any
 * registry here, and no ad is served).
 */
public class AdRequest
{
	public static final int ERROR_CODE_NO_FILL = 3;

	public static class Builder
	{
		public AdRequest build()
		{
			return new AdRequest();
		}
	}
}
