// Stand-in for the Quararix platform's parameter panel contract.
package quararix.param;

import java.util.ArrayList;
import java.util.Map;

public interface IParameterPanel {

	Map<String, IParameter> getParams();

	IParameter getParameter(String id);

	void addParameter(IParameter param);

	void removeParameter(String id);

	String[] getParameterValue(String id);

	ArrayList<String> getParamDefaultValue(String id);
}
