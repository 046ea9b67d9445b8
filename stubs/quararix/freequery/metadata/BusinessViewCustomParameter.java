// Stand-in for the Quararix platform's custom parameter of a business view; its id is <business view id>.<name>.
package quararix.freequery.metadata;

import quararix.freequery.repository.DataSource;
import quararix.freequery.repository.Parameter;

public class BusinessViewCustomParameter extends Parameter implements OutputParameter {

	public BusinessViewCustomParameter(String id, String name, String dataSourceId) {
		this.id = id;
		this.name = name;
		setDataSource(new DataSource(dataSourceId));
	}
}
