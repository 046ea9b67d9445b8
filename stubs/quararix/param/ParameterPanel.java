// Stand-in for the Quararix platform's parameter panel: its parameters by id, in insertion order.
package quararix.param;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import quararix.freequery.repository.Parameter;
import quararix.util.StringUtil;

public class ParameterPanel implements IParameterPanel {

	private Map<String, IParameter> params = new LinkedHashMap<String, IParameter>();

	public Map<String, IParameter> getParams() {
		return params;
	}

	public IParameter getParameter(String id) {
		return params.get(id);
	}

	public void addParameter(IParameter param) {
		params.put(param.getId(), param);
	}

	public void removeParameter(String id) {
		params.remove(id);
	}

	public String[] getParameterValue(String id) {
		IParameter param = params.get(id);
		return param == null ? null : new String[] { param.getValue(), param.getDisplayValue() };
	}

	/**
	 * The default value is taken as a literal: no SQL is run for it.
	 */
	public ArrayList<String> getParamDefaultValue(String id) {
		IParameter param = params.get(id);
		String defaultValue = param instanceof Parameter ? ((Parameter) param).getDefaultValue() : null;
		if (StringUtil.isNullOrEmpty(defaultValue)) {
			return null;
		}
		ArrayList<String> result = new ArrayList<String>();
		result.add(defaultValue);
		result.add(defaultValue);
		return result;
	}
}
