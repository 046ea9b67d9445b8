// Stand-in for the Quararix platform's parameter value: the value, its type and the database it is written for.
package quararix.freequery.expression;

import quararix.util.DBType;
import quararix.util.ValueType;

public class ParamValue {

	private ValueType type;
	private Object value;
	private DBType dbType;

	public ParamValue(ValueType type, Object value) {
		this.type = type;
		this.value = value;
	}

	public ValueType getType() {
		return type;
	}

	public Object getValue() {
		return value;
	}

	public DBType getDBType() {
		return dbType;
	}

	public void setDBType(DBType dbType) {
		this.dbType = dbType;
	}
}
