/*
 * Static helpers that load, reshape and encode bitmaps. decodeResource reads a raw resource as
 * RGB_565, and watermark draws a shrunken copy of one bitmap near the bottom-right corner of a
 * copy of another. downloadBitmap fetches and decodes an image over HTTP, and bitmapToBytes crops
 * a bitmap to a square from its top-left corner and PNG-encodes it. The methods share no state and
 * can be called in any order.
 */
package com.norraria.android.uitls;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The Class BitmapUtils.
 * 
 * 本地图片操作的处理类
 * 
 */
public class BitmapUtils {
	/** The Constant TAG. */
	public static final String TAG = BitmapUtils.class.getSimpleName();

	/**
	 * Decode resource.
	 * 
	 * 读取raw资源图片
	 * 
	 * @param resID
	 *            the res id
	 * @param context
	 *            the context
	 * @return the bitmap
	 */
	public static Bitmap decodeResource(int resID, Context context) {

		BitmapFactory.Options opt = new BitmapFactory.Options();
		// RGB_565 stores two bytes per pixel and has no alpha, so transparent areas of the
		// resource decode as opaque.
		opt.inPreferredConfig = Bitmap.Config.RGB_565;
		// On older Android versions these flags let the decoded pixel memory be purged and later
		// re-decoded from the shared input.
		opt.inPurgeable = true;
		opt.inInputShareable = true;
		InputStream is = context.getResources().openRawResource(resID);
		return BitmapFactory.decodeStream(is, null, opt);
	}

	/**
	 * Watermark.
	 * 
	 * 给图片加水印
	 * 
	 * @param origin
	 *            原图
	 * @param mark
	 *            水印图
	 * @return the bitmap
	 */
	public static Bitmap watermark(Bitmap origin, Bitmap mark) {
		// The mutable RGB_565 copy leaves the caller's bitmap untouched and gives the Canvas
		// something it can draw on.
		Bitmap bgBitmap = origin.copy(Bitmap.Config.RGB_565, true);
		int width = mark.getWidth();
		int height = mark.getHeight();
		// The mark is scaled to a quarter of its own size, so both scale factors are 0.25: a
		// 200x120 mark becomes 50x30.
		int toWidth = width / 4;
		int toHeight = height / 4;
		width = mark.getWidth();
		height = mark.getHeight();
		Matrix matrix = new Matrix();
		float scaleWidth = ((float) toWidth) / width;
		float scaleHeight = ((float) toHeight) / height;
		matrix.postScale(scaleWidth, scaleHeight);
		// The final true turns on bilinear filtering while the matrix scales the mark.
		Bitmap resizeBmp = Bitmap.createBitmap(mark, 0, 0, width,
				height, matrix, true);
		Paint paint = new Paint();
		Canvas canvas = new Canvas(bgBitmap);
		int w = bgBitmap.getWidth();
		int h = bgBitmap.getHeight();
		// The mark sits 5 px from the right edge and 6 px from the bottom: on a 640x480 image a
		// 50x30 mark is drawn at (585, 444).
		canvas.drawBitmap(resizeBmp, w - resizeBmp.getWidth() - 5,
				h - resizeBmp.getHeight() - 6, paint);
		canvas.save(Canvas.ALL_SAVE_FLAG);
		canvas.restore();
		return bgBitmap;
	}

	/**
	 * Download bitmap.
	 * 
	 * 下载网络图片
	 * 
	 * @param bitmapUrl
	 *            the bitmap url
	 * @return the bitmap
	 */
	public static Bitmap downloadBitmap(String bitmapUrl) {
		InputStream is = null;
		Bitmap bitmap = null;
		try {
			// An empty URL skips the request, and any exception while connecting or decoding is
			// swallowed, so a null result means either case.
			if (!"".equals(bitmapUrl)){
				URL url = new URL(bitmapUrl);
				HttpURLConnection conn = (HttpURLConnection) url
						.openConnection();
				conn.setDoInput(true);
				conn.connect();
				is = conn.getInputStream();
				bitmap = BitmapFactory.decodeStream(is);
			}
		} catch (Exception e) {

		} finally {
			// is is still null when the URL was empty or the connection failed; the resulting
			// NullPointerException lands in the second catch.
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (Exception e) {
			}
		}
		return bitmap;
	}

	/**
	 * The orientations.
	 */
	private static final int[] ORIENTATIONS = { 0, 0, 0, 180, 180, 90, 90, -90,
			-90 };

	/**
	 * The flips.
	 */
	private static final boolean[] FLIPS = { false, false, true, false, true,
			true, false, true, false };

	/**
	 * The background color.
	 */
	static int backgroundColor = 0xFF000000;

	/**
	 * The foreground color.
	 */
	static int foregroundColor = Color.WHITE;

	/**
	 * 将bitmap转换成byte数据
	 * 
	 * @param bitmap
	 *            要转换的图片, 转换后会被回收
	 * @return 返回byte数据
	 */
	public static byte[] bitmapToBytes(Bitmap bitmap) {
		// The square's side is the shorter of width and height: an 800x600 bitmap gives 600x600,
		// keeping the top-left region and dropping the right 200 columns.
		int tarWidth = bitmap.getWidth();// 目标图像宽度
		int tarHeight = bitmap.getHeight();// 目标图像高度
		// 原图高度大于宽度
		if (bitmap.getHeight() > bitmap.getWidth()) {
			tarWidth = bitmap.getWidth();
			tarHeight = bitmap.getWidth();
		} else {
			tarWidth = bitmap.getHeight();
			tarHeight = bitmap.getHeight();
		}
		Bitmap tempBitmap = Bitmap.createBitmap(tarWidth, tarHeight,
				Bitmap.Config.RGB_565);
		Canvas canvas = null;
		canvas = new Canvas(tempBitmap);
		// Identical source and destination rectangles mean pure cropping with no scaling.
		Rect currentBound = new Rect(0, 0, tarWidth, tarHeight);
		Rect tarBound = new Rect(0, 0, tarWidth, tarHeight);
		canvas.drawBitmap(bitmap, currentBound, tarBound, null);
		// The input bitmap is recycled here, so the caller must not use it after this call.
		bitmap.recycle();
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		// PNG is lossless, so the encoder ignores the quality value of 80.
		tempBitmap.compress(Bitmap.CompressFormat.PNG, 80, output);
		tempBitmap.recycle();
		byte[] buffer = output.toByteArray();
		try {
			output.close();
		} catch (Exception e) {
		}
		return buffer;
	}
}
