// Stand-in for the Quararix platform's report service: reports kept in the session under their client ids.
package quararix.freequery.client.simplereport;

import quararix.freequery.report.SimpleReportBO;
import quararix.freequery.statemanager.MetaDataRuntimeContext;
import quararix.oltp.FreeQueryModule;

public class ClientReportService {

	private static ClientReportService instance = new ClientReportService();

	public static ClientReportService getInstance() {
		return instance;
	}

	public SimpleReportBO createSimpleReport() {
		SimpleReportBO report = new SimpleReportBO();
		FreeQueryModule.getInstance().getStateModule().setSessionAttribute(report.getClientId(), report);
		return report;
	}

	public void initFromBizViewInternal(String reportClientId, String businessViewId) {
		SimpleReportBO report = (SimpleReportBO) FreeQueryModule.getInstance().getStateModule().getSessionAttribute(reportClientId);
		report.setBusinessView(MetaDataRuntimeContext.getInstance().searchBusinessView(businessViewId));
	}

	public void removeFromSession(String clientId) {
		FreeQueryModule.getInstance().getStateModule().removeSessionAttribute(clientId);
	}
}
