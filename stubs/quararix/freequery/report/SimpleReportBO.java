// Stand-in for the Quararix platform's simple report: its parameters, tied to its business view's output parameters.
package quararix.freequery.report;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import quararix.freequery.metadata.BusinessViewBO;
import quararix.freequery.metadata.OutputParameter;
import quararix.util.UUIDGenerator;

public class SimpleReportBO {

	private String clientId = UUIDGenerator.generate();
	BusinessViewBO businessView;
	Map<String, ReportParameterBO> params = new HashMap<String, ReportParameterBO>();

	public String getClientId() {
		return clientId;
	}

	public void setBusinessView(BusinessViewBO businessView) {
		this.businessView = businessView;
	}

	public ReportParameterBO createReportParam() {
		return new ReportParameterBO(this);
	}

	public List<ReportParameterBO> getAllParams() {
		List<ReportParameterBO> result = new ArrayList<ReportParameterBO>();
		for (OutputParameter output : businessView.getOutputParameters()) {
			ReportParameterBO param = params.get(output.getId());
			if (param == null) {
				param = createReportParam();
				param.setId(output.getId());
			}
			result.add(param);
		}
		return result;
	}
}
