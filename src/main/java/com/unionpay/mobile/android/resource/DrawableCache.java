/*
 * Builds drawables by numeric id and caches them through weak references to their constant states,
 * so a repeat request returns a fresh drawable that shares one state. An id's thousands group
 * chooses how it is built: some groups are assembled from DrawableSpecTable rows via
 * DrawableUtils, and any id whose group builds nothing is decoded from a packed asset whose header
 * holds an offset and length per image. release recycles the bitmaps still alive in the cache and
 * drops the singleton, so the next getInstance call starts a new cache.
 */
package com.unionpay.mobile.android.resource;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;

import com.unionpay.mobile.android.utils.DrawableUtils;
import com.unionpay.mobile.android.utils.Logger;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;

public final class DrawableCache
{
  private static DrawableCache instance = null;
  private HashMap<Integer, WeakReference<Drawable.ConstantState>> cache = new HashMap();
  private Context context = null;

  private DrawableCache(Context context)
  {
    this.context = context;
  }

  /**
   * Only the context passed on the first call after creation or release is kept; contexts passed
   * on later calls are ignored.
   */
  public static DrawableCache getInstance(Context context)
  {
    if (instance == null)
      instance = new DrawableCache(context);
    return instance;
  }

  public final Drawable loadDrawable(int id, int width, int height)
  {
    Drawable drawable = null;
    if (id < 0)
      return null;
    WeakReference<Drawable.ConstantState> reference = this.cache.get(Integer.valueOf(id));
    if (reference != null)
    {
      Drawable.ConstantState state = reference.get();
      if (state != null)
        return state.newDrawable();
      // A cleared weak reference is removed so the id is rebuilt below and cached again.
      this.cache.remove(Integer.valueOf(id));
    }
    // the thousands group of the id selects how the drawable is built
    int group = id / 1000 * 1000;
    // For id 2003 the group is 2000 and the index is 3, which selects row 3 of the matching spec
    // table.
    int index = id - group;
    Drawable built;
    switch (group)
    {
    case 2000:
    {
      int[] stateIds = DrawableSpecTable.stateDrawableIds[index];
      // Each of the four component ids goes back through loadDrawable, so each is cached on its
      // own and gets the same requested size.
      built = DrawableUtils.createStateDrawable(loadDrawable(stateIds[0], width, height), loadDrawable(stateIds[1], width, height), loadDrawable(stateIds[2], width, height), loadDrawable(stateIds[3], width, height));
      break;
    }
    case 3000:
    {
      int orientation = DrawableSpecTable.gradientOrientations[index];
      int[] colors = DrawableSpecTable.gradientColors[index];
      float[] positions = DrawableSpecTable.gradientPositions[index];
      float[] radii = DrawableSpecTable.gradientRadii[index];
      built = DrawableUtils.createGradientDrawable(orientation, colors, positions, radii[0], radii[1], radii[2], radii[3]);
      break;
    }
    case 4000:
      built = DrawableUtils.createBorderDrawable(DrawableSpecTable.borderFillColors[index], DrawableSpecTable.borderStrokeColors[index], DrawableSpecTable.borderStrokeWidths[index]);
      break;
    default:
      built = null;
      break;
    }
    if (built == null)
    {
      InputStream input = AssetLoader.class.getClassLoader().getResourceAsStream("assets/data.bin");
      DataInputStream dataInput = new DataInputStream(input);
      // the index table holds 8 bytes per image: offset and length
      int position = (id - 1000) * 8;
      int toSkip = position;
      while (true)
      {
        long count = toSkip;
        try
        {
          long skipped = dataInput.skip(count);
          // skip may move fewer bytes than asked, so the remainder is retried until the table
          // entry is reached.
          if (skipped < count)
          {
            toSkip = (int)(count - skipped);
            continue;
          }
          int offset = dataInput.readInt();
          int length = dataInput.readInt();
          position += 8;
          // After the two reads the stream sits at position + 8, and gap is the distance from
          // there to the image; for id 1003 the position is 24, then 32, and an offset of 500
          // leaves 468 bytes to skip.
          int gap = offset - position;
          while (true)
          {
            long gapCount = gap;
            long gapSkipped = dataInput.skip(gapCount);
            if (gapSkipped >= gapCount)
              break;
            gap = (int)(gapCount - gapSkipped);
          }
          // Marks the image start so the stream can be reset within length bytes while decoding.
          dataInput.mark(length);
          Bitmap bitmap = BitmapFactory.decodeStream(dataInput);
          Rect padding = new Rect();
          Drawable result;
          if (bitmap.getNinePatchChunk() == null)
          {
            // A value of -1 leaves that dimension free, while giving both width and height forces
            // an exact size.
            if ((-1 != height) && (-1 != width))
            {
              Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
              // The source is recycled only when scaling produced a new bitmap, since
              // createScaledBitmap can return the same object.
              if (scaled != bitmap)
                bitmap.recycle();
              result = new BitmapDrawable(this.context.getResources(), scaled);
            }
            else if ((-1 != height) && (-1 == width))
            {
              // The width keeps the aspect ratio: a 200x100 bitmap asked for height 50 becomes
              // 100x50.
              int scaledWidth = (int)((float)bitmap.getWidth() / bitmap.getHeight() * height);
              Logger.log("img", "w=" + scaledWidth + ",h=" + height);
              Bitmap scaled = Bitmap.createScaledBitmap(bitmap, scaledWidth, height, true);
              if (scaled != bitmap)
                bitmap.recycle();
              result = new BitmapDrawable(this.context.getResources(), scaled);
            }
            else if ((-1 != width) && (-1 == height))
            {
              Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, (int)((float)bitmap.getHeight() / bitmap.getWidth() * width), true);
              if (scaled != bitmap)
                bitmap.recycle();
              result = new BitmapDrawable(this.context.getResources(), scaled);
            }
            else
            {
              result = new BitmapDrawable(this.context.getResources(), bitmap);
            }
          }
          else
          {
            // Nine-patch images ignore the requested size and are given an empty padding rect.
            result = new NinePatchDrawable(this.context.getResources(), bitmap, bitmap.getNinePatchChunk(), padding, null);
          }
          dataInput.close();
          input.close();
          drawable = result;
          break;
        }
        catch (IOException exception)
        {
          // On a read failure the method returns null and nothing is cached.
          exception.printStackTrace();
          break;
        }
      }
    }
    else
    {
      drawable = built;
    }
    if (drawable != null)
      this.cache.put(Integer.valueOf(id), new WeakReference(drawable.getConstantState()));
    return drawable;
  }

  public final void release()
  {
    for (WeakReference<Drawable.ConstantState> reference : this.cache.values())
    {
      Drawable.ConstantState state = reference.get();
      if (state != null)
      {
        // A new drawable from the state exposes the bitmap it shares, so that bitmap can be
        // recycled.
        Drawable drawable = state.newDrawable();
        if ((drawable instanceof BitmapDrawable))
          ((BitmapDrawable)drawable).getBitmap().recycle();
      }
    }
    this.cache.clear();
    // Nulling the instance makes the next getInstance call build a new cache with that call's
    // context.
    instance = null;
  }
}
