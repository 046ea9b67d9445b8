// Stand-in for the Quararix platform's SQL part builder: a parameter value as an SQL literal.
package quararix.freequery.expression;

import quararix.util.DBType;
import quararix.util.ValueType;

public class SQLPartBuilder {

	public static SQLPart getSQLPart(ParamValue value) {
		String v = String.valueOf(value.getValue());
		ValueType type = value.getType();
		if (type == ValueType.INTEGER || type == ValueType.LONG || type == ValueType.DOUBLE) {
			return new SQLPart(v);
		}
		String quoted = "'" + v.replace("'", "''") + "'";
		if (value.getDBType() == DBType.ORACLE && (type == ValueType.DATE || type == ValueType.DATETIME)) {
			return new SQLPart("to_date(" + quoted + (type == ValueType.DATE ? ",'yyyy-mm-dd')" : ",'yyyy-mm-dd hh24:mi:ss')"));
		}
		return new SQLPart(quoted);
	}

	public static class SQLPart {

		private String sqlStr;

		public SQLPart(String sqlStr) {
			this.sqlStr = sqlStr;
		}

		public String getSqlStr() {
			return sqlStr;
		}
	}
}
