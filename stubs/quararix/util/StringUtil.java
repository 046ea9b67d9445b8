// Stand-in for the Quararix platform's string utilities.
package quararix.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

public class StringUtil {

	public static boolean isNullOrEmpty(String s) {
		return s == null || s.length() == 0;
	}

	public static boolean equals(String a, String b) {
		return a == null ? b == null : a.equals(b);
	}

	public static List<String> split(String s, String separator) {
		return new ArrayList<String>(Arrays.asList(s.split(Pattern.quote(separator), -1)));
	}

	public static String replace(String s, String from, String to) {
		return s.replace(from, to);
	}
}
