// Stand-in for the Quararix platform's value types.
package quararix.util;

public enum ValueType {
	STRING, INTEGER, LONG, DOUBLE, DATE, TIME, DATETIME, UNKNOWN
}
