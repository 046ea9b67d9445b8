// Stand-in for the Quararix platform's single string value.
package quararix.freequery.expression;

import quararix.util.ValueType;

public class StrValue extends ParamValue {

	public StrValue(String value) {
		super(ValueType.STRING, value);
	}

	@Override
	public String getValue() {
		return (String) super.getValue();
	}
}
