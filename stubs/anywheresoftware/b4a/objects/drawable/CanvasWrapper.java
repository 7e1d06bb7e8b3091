// Stand-in for B4A's anywheresoftware.b4a.objects.drawable.CanvasWrapper: drawing on a view, through a mutable
// bitmap the size of the view that is set as the view's background; and its BitmapWrapper (an android Bitmap).
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

public class CanvasWrapper {
	private Canvas canvas;
	private Bitmap bitmap;
	private View target;
	private final Paint paint = new Paint();

	/** Draws on the view: a bitmap of the view's size (its layout params, else its measured size; at least 1x1)
	 * becomes its background. */
	public void Initialize(View view) {
		int w = size(view.getLayoutParams() == null ? -1 : view.getLayoutParams().width, view.getWidth());
		int h = size(view.getLayoutParams() == null ? -1 : view.getLayoutParams().height, view.getHeight());
		bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		canvas = new Canvas(bitmap);
		target = view;
		view.setBackground(new BitmapDrawable(view.getResources(), bitmap));
		paint.setAntiAlias(true);
	}

	private static int size(int layoutSize, int measured) {
		int s = layoutSize > 0 ? layoutSize : measured;
		return Math.max(1, s);
	}

	public void DrawColor(int color) {
		canvas.drawColor(color);
		target.invalidate();
	}

	public void DrawLine(float x1, float y1, float x2, float y2, int color, float strokeWidth) {
		paint.setColor(color);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(strokeWidth);
		canvas.drawLine(x1, y1, x2, y2, paint);
		target.invalidate();
	}

	/** The bitmap that the canvas draws on. */
	public BitmapWrapper getBitmap() {
		BitmapWrapper b = new BitmapWrapper();
		b.setObject(bitmap);
		return b;
	}

	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
		/** Loads the image file; dir may be File.getDirAssets(). */
		public void Initialize(String dir, String fileName) throws IOException {
			InputStream in = File.getDirAssets().equals(dir) ? BA.applicationContext.getAssets().open(fileName)
					: new FileInputStream(new java.io.File(dir, fileName));
			try {
				Bitmap b = BitmapFactory.decodeStream(in);
				if (b == null)
					throw new IOException("Error loading bitmap: " + fileName);
				setObject(b);
			} finally {
				in.close();
			}
		}

		/** Writes the bitmap compressed in the given format (quality 0-100). */
		public void WriteToStream(OutputStream out, int quality, Bitmap.CompressFormat format) throws IOException {
			if (!getObject().compress(format, quality, out))
				throw new IOException("Error writing bitmap");
			out.flush();
		}
	}
}
