// Stand-in for the Quararix platform's runtime metadata: the open business views and their runtime fields.
package quararix.freequery.statemanager;

import java.util.HashMap;
import java.util.Map;

import quararix.freequery.metadata.AbstractFieldBO;
import quararix.freequery.metadata.BusinessViewBO;

public class MetaDataRuntimeContext {

	private static MetaDataRuntimeContext instance = new MetaDataRuntimeContext();
	private Map<String, BusinessViewBO> businessViews = new HashMap<String, BusinessViewBO>();
	private Map<String, AbstractFieldBO> fields = new HashMap<String, AbstractFieldBO>();

	public static MetaDataRuntimeContext getInstance() {
		return instance;
	}

	public BusinessViewBO searchBusinessView(String id) {
		return businessViews.get(id);
	}

	public AbstractFieldBO searchAbstractFieldBO(String id) {
		return fields.get(id);
	}

	public void addBusinessView(BusinessViewBO businessView) {
		businessViews.put(businessView.getBusinessViewId(), businessView);
	}

	public void removeBusinessView(String id) {
		businessViews.remove(id);
	}

	public void addField(AbstractFieldBO field) {
		fields.put(field.getId(), field);
	}
}
