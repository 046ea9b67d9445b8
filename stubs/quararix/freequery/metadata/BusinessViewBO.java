// Stand-in for the Quararix platform's runtime business view: its query, workspace and data source.
package quararix.freequery.metadata;

import java.util.ArrayList;
import java.util.List;

import quararix.freequery.repository.DataSource;
import quararix.util.UUIDGenerator;

public class BusinessViewBO {

	private String id = UUIDGenerator.generate();
	private SQLQuery mainQuery = new SQLQuery();
	private Workspace workspace = new Workspace(id);
	private DataSource dataSource;

	public BusinessViewBO(String dataSourceId) {
		setDataSourceID(dataSourceId);
	}

	public String getId() {
		return id;
	}

	public String getBusinessViewId() {
		return id;
	}

	public SQLQuery getMainQuery() {
		return mainQuery;
	}

	public Workspace getWorkspace() {
		return workspace;
	}

	public DataSource getDataSource() {
		return dataSource;
	}

	public void setDataSourceID(String dataSourceId) {
		this.dataSource = new DataSource(dataSourceId);
	}

	public List<OutputParameter> getOutputParameters() {
		return new ArrayList<OutputParameter>(workspace.getCustomParamList());
	}
}
