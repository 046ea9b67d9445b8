// Stand-in for the Quararix platform's data source.
package quararix.freequery.repository;

public class DataSource {

	private String id;

	public DataSource(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}
}
