// Stand-in for the Quararix platform's parameter panel service: panels are kept in the session under their client ids.
package quararix.param;

import quararix.state.IStateModule;

public class ParameterPanelService implements IParameterPanelService {

	private IStateModule stateModule;

	public void setStateModule(IStateModule stateModule) {
		this.stateModule = stateModule;
	}

	public IParameterPanel getParameterPanel(String clientId) {
		return (IParameterPanel) stateModule.getSessionAttribute(clientId);
	}
}
