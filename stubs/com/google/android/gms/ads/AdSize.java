// Stand-in for the Google Mobile Ads SDK's AdSize: the standard banner sizes in dp, and the smart
// banner, which takes the screen's width and a height that follows the screen's height.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.DisplayMetrics;

public class AdSize
{
	private static final int FULL_WIDTH = -1;
	private static final int AUTO_HEIGHT = -2;

	public static final AdSize BANNER = new AdSize(320, 50);
	public static final AdSize FULL_BANNER = new AdSize(468, 60);
	public static final AdSize LEADERBOARD = new AdSize(728, 90);
	public static final AdSize SMART_BANNER = new AdSize(FULL_WIDTH, AUTO_HEIGHT);

	private final int width;
	private final int height;

	public AdSize(int width, int height)
	{
		this.width = width;
		this.height = height;
	}

	public int getWidth()
	{
		return width;
	}

	public int getHeight()
	{
		return height;
	}

	public int getWidthInPixels(Context context)
	{
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return width == FULL_WIDTH ? dm.widthPixels : Math.round(width * dm.density);
	}

	public int getHeightInPixels(Context context)
	{
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		int dp = height;
		if (dp == AUTO_HEIGHT)
		{
			float screenDp = dm.heightPixels / dm.density;
			dp = screenDp <= 400 ? 32 : screenDp <= 720 ? 50 : 90;
		}
		return Math.round(dp * dm.density);
	}
}
