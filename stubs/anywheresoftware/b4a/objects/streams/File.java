// Stand-in for B4A's anywheresoftware.b4a.objects.streams.File (Common.File): folders and files, with its
// OutputStreamWrapper and TextWriterWrapper. The assets folder is the marker "AssetsDir", read through the AssetManager.
package anywheresoftware.b4a.objects.streams;

import android.os.Environment;

import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

import anywheresoftware.b4a.AbsObjectWrapper;

public class File {
	public static final String ASSETS_DIR = "AssetsDir";

	/** The read-only folder of the files added to the application (its assets). */
	public static String getDirAssets() {
		return ASSETS_DIR;
	}

	/** The root of the external storage, created if missing. */
	public static String getDirRootExternal() {
		java.io.File dir = Environment.getExternalStorageDirectory();
		if (!dir.exists())
			dir.mkdirs();
		return dir.getPath();
	}

	public static String Combine(String dir, String fileName) {
		return new java.io.File(dir, fileName).toString();
	}

	/** Opens the file for writing (appending if asked); the assets folder can't be written. */
	public static OutputStreamWrapper OpenOutput(String dir, String fileName, boolean append) throws IOException {
		if (ASSETS_DIR.equals(dir))
			throw new IOException("Files in the assets folder are read-only: " + fileName);
		OutputStreamWrapper out = new OutputStreamWrapper();
		out.setObject(new FileOutputStream(new java.io.File(dir, fileName), append));
		return out;
	}

	public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
		public void Close() throws IOException {
			getObject().close();
		}
	}

	/** Writes text (UTF-8) to an output stream. */
	public static class TextWriterWrapper extends AbsObjectWrapper<BufferedWriter> {
		public void Initialize(OutputStream out) {
			setObject(new BufferedWriter(new OutputStreamWriter(out, StandardCharsets.UTF_8), 4096));
		}

		public void WriteLine(String text) throws IOException {
			getObject().write(text);
			getObject().write("\n");
		}

		public void Flush() throws IOException {
			getObject().flush();
		}

		/** Closes the writer and its stream; nothing to do if it was never initialized. */
		public void Close() throws IOException {
			if (getObject() != null)
				getObject().close();
		}
	}
}
