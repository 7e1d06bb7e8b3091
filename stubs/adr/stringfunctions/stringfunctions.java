// Stand-in for the B4A StringFunctions library (adr.stringfunctions.stringfunctions), with the members the code calls.
package adr.stringfunctions;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class stringfunctions {
	public String _initialize(BA ba) {
		return "";
	}

	/** Split: the parts of text between the occurrences of separator (taken literally), empty parts kept. */
	public List _split(String text, String separator) {
		List parts = new List();
		parts.Initialize();
		if (separator == null || separator.length() == 0) {
			parts.Add(text);
			return parts;
		}
		int start = 0;
		int at;
		while ((at = text.indexOf(separator, start)) >= 0) {
			parts.Add(text.substring(start, at));
			start = at + separator.length();
		}
		parts.Add(text.substring(start));
		return parts;
	}

	/**
	 * Val: the number at the start of text, as VB's Val: leading spaces are skipped, then the longest prefix
	 * made of an optional sign, digits and one '.' decimal point is read; no digits gives 0.
	 */
	public double _val(String text) {
		if (text == null)
			return 0;
		int i = 0;
		int n = text.length();
		while (i < n && Character.isWhitespace(text.charAt(i)))
			i++;
		StringBuilder sb = new StringBuilder();
		if (i < n && (text.charAt(i) == '+' || text.charAt(i) == '-'))
			sb.append(text.charAt(i++));
		boolean digits = false;
		boolean point = false;
		for (; i < n; i++) {
			char c = text.charAt(i);
			if (c >= '0' && c <= '9') {
				sb.append(c);
				digits = true;
			} else if (c == '.' && !point) {
				sb.append(c);
				point = true;
			} else
				break;
		}
		if (!digits)
			return 0;
		return Double.parseDouble(sb.toString());
	}
}
