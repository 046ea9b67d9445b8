// Stand-in for the Quararix platform's business attribute: a field with a time level and an associated attribute.
package quararix.freequery.repository;

import quararix.util.ValueType;

public class BusinessAttribute extends AbstractField {

	private String timeLevel;
	private String associationPropertyId;

	public BusinessAttribute(String id, String name, String alias, String desc, ValueType dataType, DataSource dataSource,
			String timeLevel, String associationPropertyId) {
		super(id, name, alias, desc, dataType, dataSource);
		this.timeLevel = timeLevel;
		this.associationPropertyId = associationPropertyId;
	}

	public String getTimeLevel() {
		return timeLevel;
	}

	public String getAssociationPropertyId() {
		return associationPropertyId;
	}
}
