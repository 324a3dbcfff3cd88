package org.cocos2d.nodes;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import android.graphics.BitmapFactory;

import org.cocos2d.types.CGSize;

/**
 * Stand-in for cocos2d-android's CCTextureCache (the engine is not served by any registry here): it
 * holds the pixel size of each image read from the activity's assets/.
 */
public class CCTextureCache
{
	private static final CCTextureCache _sharedTextureCache = new CCTextureCache();
	private final HashMap<String, CGSize> textures_ = new HashMap<String, CGSize>();

	public static CCTextureCache sharedTextureCache()
	{
		return _sharedTextureCache;
	}

	/** A missing image throws, as it stops the real engine. */
	public CGSize addImage(String path)
	{
		CGSize size = textures_.get(path);
		if (size == null)
		{
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inJustDecodeBounds = true;
			try (InputStream in = CCDirector.sharedDirector().getActivity().getAssets().open(path))
			{
				BitmapFactory.decodeStream(in, null, opts);
			}
			catch (IOException e)
			{
				throw new IllegalStateException("missing image " + path, e);
			}
			size = CGSize.make(opts.outWidth, opts.outHeight);
			textures_.put(path, size);
		}
		return CGSize.make(size.width, size.height);
	}

	public void removeAllTextures()
	{
		textures_.clear();
	}
}
