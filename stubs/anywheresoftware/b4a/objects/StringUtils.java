// Stand-in for B4A's anywheresoftware.b4a.objects.StringUtils: text helpers (Base64 through android.util.Base64).
package anywheresoftware.b4a.objects;

import android.util.Base64;

public class StringUtils {
	/** The bytes in Base64, without line breaks. */
	public String EncodeBase64(byte[] data) {
		return Base64.encodeToString(data, Base64.NO_WRAP);
	}
}
