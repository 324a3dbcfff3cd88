package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Google Mobile Ads' InterstitialAd (the Google Mobile Ads SDK is not served by any
 * registry here, and no ad is served): every load fails with no fill, reported to the listener on
 * the main looper, so nothing is ever shown.
 */
public class InterstitialAd
{
	private String adUnitId_;
	private AdListener adListener_;

	public InterstitialAd(Context context)
	{
	}

	public void setAdUnitId(String adUnitId)
	{
		adUnitId_ = adUnitId;
	}

	public void setAdListener(AdListener listener)
	{
		adListener_ = listener;
	}

	public void loadAd(AdRequest request)
	{
		new Handler(Looper.getMainLooper()).post(new Runnable()
		{
			public void run()
			{
				if (adListener_ != null)
					adListener_.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
			}
		});
	}

	/**
	 * Does nothing here; the real InterstitialAd shows a loaded ad.
	 */
	public void show()
	{
	}
}
