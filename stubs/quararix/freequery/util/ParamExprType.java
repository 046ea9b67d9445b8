// Stand-in for the Quararix platform's parameter expression types.
package quararix.freequery.util;

public enum ParamExprType {
	OBJECT, SQL
}
