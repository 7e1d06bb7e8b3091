/*
 * Encodes the bitmap held by a signature's canvas as image bytes in the given format and quality.
 * The class is a static module with no instance.
 */
package b4a.shoptraders2020;

import android.graphics.Bitmap;

import anywheresoftware.b4a.BA;

import java.io.ByteArrayOutputStream;

public class signaturecapture {
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
public static String _process_globals() throws Exception{
return "";
}
public static byte[] _getasbytearray(anywheresoftware.b4a.BA _ba,b4a.shoptraders2020.arketime._signaturedata _sd,int _quality,String _format) throws Exception{
ByteArrayOutputStream _out = null;
Bitmap.CompressFormat _compressformat = null;
_out = new ByteArrayOutputStream();
// The format is upper-cased, and "JPG" becomes "JPEG" because the enum constant is JPEG. For
// example, "jpg" selects JPEG and "png" selects PNG.
_compressformat = BA.getEnumFromString(Bitmap.CompressFormat.class,_format.toUpperCase(BA.cul).equals("JPG") ? "JPEG" : _format.toUpperCase(BA.cul));
// The quality goes straight to Bitmap.compress, which ignores it for PNG.
_sd.Canvas.getBitmap().getObject().compress(_compressformat,_quality,_out);
return _out.toByteArray();
}
}
