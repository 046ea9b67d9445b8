// Stand-in for the Quararix platform's public calculated field.
package quararix.freequery.repository;

import quararix.util.ValueType;

public class CalcField extends AbstractField {

	public CalcField(String id, String name, String alias, String desc, ValueType dataType, DataSource dataSource) {
		super(id, name, alias, desc, dataType, dataSource);
	}
}
