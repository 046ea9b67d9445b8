// Stand-in for the Quararix platform's setting keys.
package quararix.freequery.util;

public class SysParams {

	public static final String PARAMETER_DEFAULT = "PARAMETER_DEFAULT";
}
