// Stand-in for the Quararix platform's business view service: business views kept in the session under client ids.
package quararix.freequery.client.businessview;

import quararix.freequery.metadata.BusinessViewBO;
import quararix.freequery.statemanager.MetaDataRuntimeContext;
import quararix.oltp.FreeQueryModule;
import quararix.state.IStateModule;
import quararix.util.UUIDGenerator;

public class BusinessViewService {

	private static BusinessViewService instance = new BusinessViewService();

	public static BusinessViewService getInstance() {
		return instance;
	}

	/**
	 * Returns an array whose first element is the client id of the new business view.
	 */
	public Object[] createBusinessView(String dataSourceId, boolean flag) {
		BusinessViewBO businessView = new BusinessViewBO(dataSourceId);
		String clientId = UUIDGenerator.generate();
		FreeQueryModule.getInstance().getStateModule().setSessionAttribute(clientId, businessView);
		MetaDataRuntimeContext.getInstance().addBusinessView(businessView);
		return new Object[] { clientId };
	}

	public void closeBusinessView(String clientId) {
		IStateModule stateModule = FreeQueryModule.getInstance().getStateModule();
		BusinessViewBO businessView = (BusinessViewBO) stateModule.getSessionAttribute(clientId);
		if (businessView != null) {
			MetaDataRuntimeContext.getInstance().removeBusinessView(businessView.getBusinessViewId());
			stateModule.removeSessionAttribute(clientId);
		}
	}
}
