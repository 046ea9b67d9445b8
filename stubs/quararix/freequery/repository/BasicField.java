// Stand-in for the Quararix platform's knowledge-base table field.
package quararix.freequery.repository;

import quararix.util.ValueType;

public class BasicField extends AbstractField {

	private BasicTable table;

	public BasicField(String id, String name, String alias, String desc, ValueType dataType, BasicTable table) {
		super(id, name, alias, desc, dataType, table.getDataSource());
		this.table = table;
	}

	@Override
	public Object getTable() {
		return table;
	}
}
