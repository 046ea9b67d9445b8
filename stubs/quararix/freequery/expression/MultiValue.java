// Stand-in for the Quararix platform's multi-select value: the values as given, comma-separated.
package quararix.freequery.expression;

import quararix.util.ValueType;

public class MultiValue extends ParamValue {

	public MultiValue(ValueType type, String value) {
		super(type, value);
	}

	@Override
	public String getValue() {
		return (String) super.getValue();
	}
}
