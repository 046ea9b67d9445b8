// Stand-in for the Quararix platform's fields: the base that the knowledge-base and business view fields share.
package quararix.freequery.repository;

import quararix.util.ValueType;

public abstract class AbstractField implements IField {

	private String id;
	private String name;
	private String alias;
	private String desc;
	private ValueType dataType;
	private DataSource dataSource;

	public AbstractField(String id, String name, String alias, String desc, ValueType dataType, DataSource dataSource) {
		this.id = id;
		this.name = name;
		this.alias = alias;
		this.desc = desc;
		this.dataType = dataType;
		this.dataSource = dataSource;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getAlias() {
		return alias;
	}

	public String getDesc() {
		return desc;
	}

	public ValueType getDataType() {
		return dataType;
	}

	public Object getTable() {
		return null;
	}

	public DataSource getDataSource() {
		return dataSource;
	}
}
