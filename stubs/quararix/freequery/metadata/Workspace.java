// Stand-in for the Quararix platform's business view workspace: its custom parameters, in order.
package quararix.freequery.metadata;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import quararix.freequery.util.ComponentType;
import quararix.freequery.util.DropDownTreeExtendType;
import quararix.freequery.util.ParamExprType;
import quararix.util.ValueType;

public class Workspace {

	private String businessViewId;
	private List<BusinessViewCustomParameter> customParams = new ArrayList<BusinessViewCustomParameter>();

	public Workspace(String businessViewId) {
		this.businessViewId = businessViewId;
	}

	public List<BusinessViewCustomParameter> getCustomParamList() {
		return new ArrayList<BusinessViewCustomParameter>(customParams);
	}

	public void deleteCustomParam(String id) {
		Iterator<BusinessViewCustomParameter> it = customParams.iterator();
		while (it.hasNext()) {
			if (it.next().getId().equals(id)) {
				it.remove();
			}
		}
	}

	public String createCustomParam(String ds, String name, String alias, String desc, ValueType type,
			ParamExprType standByType, String standByValue, ParamExprType defaultType, String defaultValue,
			boolean display, boolean manual, ComponentType componentType, String componentDefine,
			ParamExprType rootType, String rootValue, DropDownTreeExtendType treeExtType, String checkedInStandby,
			boolean multSelect, String cacheable) {
		String id = businessViewId + "." + name;
		customParams.add(new BusinessViewCustomParameter(id, name, ds));
		updateCustomParam(id, alias, desc, type, standByType, standByValue, defaultType, defaultValue, display, manual,
				componentType, componentDefine, rootType, rootValue, treeExtType, checkedInStandby, multSelect, cacheable);
		return id;
	}

	public void updateCustomParam(String id, String alias, String desc, ValueType type,
			ParamExprType standByType, String standByValue, ParamExprType defaultType, String defaultValue,
			boolean display, boolean manual, ComponentType componentType, String componentDefine,
			ParamExprType rootType, String rootValue, DropDownTreeExtendType treeExtType, String checkedInStandby,
			boolean multSelect, String cacheable) {
		for (BusinessViewCustomParameter p : customParams) {
			if (p.getId().equals(id)) {
				p.setAlias(alias);
				p.setDesc(desc);
				p.setType(type);
				p.setStandByType(standByType);
				p.setStandByValue(standByValue);
				p.setDefaultType(defaultType);
				p.setDefaultValue(defaultValue);
				p.setDisplay(display);
				p.setManual(manual);
				p.setComponentType(componentType);
				p.setComponentDefine(componentDefine);
				p.setRootType(rootType);
				p.setRootValue(rootValue);
				p.setTreeExtType(treeExtType);
				p.setCheckedInStandby(checkedInStandby);
				p.setMultSelect(multSelect);
				p.setCacheable(cacheable);
			}
		}
	}
}
