// Stand-in for the Quararix platform's parameter contract.
package quararix.param;

import quararix.freequery.expression.ParamValue;

public interface IParameter {

	String getId();

	String getName();

	String getValue();

	String getDisplayValue();

	void setValue(String value, String displayValue);

	ParamValue getParamValue();
}
