// Stand-in for the Quararix platform's runtime output field of a business view, referring to another field.
package quararix.freequery.metadata;

import quararix.util.ValueType;

public class BusinessViewOutputFieldBO extends AbstractFieldBO {

	private String businessViewId;
	private AbstractFieldBO referencedField;

	public BusinessViewOutputFieldBO(String id, String name, String alias, String desc, ValueType dataType,
			String businessViewId, AbstractFieldBO referencedField) {
		super(id, name, alias, desc, dataType);
		this.businessViewId = businessViewId;
		this.referencedField = referencedField;
	}

	public String getBusinessViewId() {
		return businessViewId;
	}

	public AbstractFieldBO getReferencedField() {
		return referencedField;
	}
}
