// Stand-in for the Quararix platform's knowledge-base table.
package quararix.freequery.repository;

public class BasicTable {

	private DataSource dataSource;

	public BasicTable(DataSource dataSource) {
		this.dataSource = dataSource;
	}

	public DataSource getDataSource() {
		return dataSource;
	}
}
