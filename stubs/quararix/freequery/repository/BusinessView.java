// Stand-in for the Quararix platform's saved business view: its data source and its define XML.
package quararix.freequery.repository;

public class BusinessView {

	private DataSource dataSource;
	private String defineXml;

	public BusinessView(DataSource dataSource, String defineXml) {
		this.dataSource = dataSource;
		this.defineXml = defineXml;
	}

	public DataSource getDataSource() {
		return dataSource;
	}

	public String getDefineXml() {
		return defineXml;
	}
}
