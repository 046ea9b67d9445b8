// Stand-in for the Quararix platform's parameter panel service contract.
package quararix.param;

public interface IParameterPanelService {

	IParameterPanel getParameterPanel(String clientId);
}
