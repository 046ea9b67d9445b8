// Stand-in for the Quararix platform's runtime calculated field of a business view.
package quararix.freequery.metadata;

import quararix.util.ValueType;

public class BusinessViewCalcFieldBO extends AbstractFieldBO {

	private String businessViewId;

	public BusinessViewCalcFieldBO(String id, String name, String alias, String desc, ValueType dataType, String businessViewId) {
		super(id, name, alias, desc, dataType);
		this.businessViewId = businessViewId;
	}

	public String getBusinessViewId() {
		return businessViewId;
	}
}
