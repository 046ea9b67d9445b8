/*
 * Keeps condition panels in session state under generated client ids and forwards each per-panel
 * call to the panel stored under that id. createConditionPanel must come first: it builds a
 * ConditionPanel, stores it under a fresh UUID and returns that id, which the per-panel methods
 * then resolve through getConditionPanel. An unknown id, or one holding some other session object,
 * makes those methods return null or false, or do nothing. closeConditionPanel closes the panel
 * and drops it from the session, so later calls with that id take the no-panel path.
 */
package quararix.condition;

import java.util.List;
import java.util.Map;
import java.util.Set;

import quararix.condtion.ICondtionPanelService;
import quararix.framework.IModule;
import quararix.param.IParameter;
import quararix.param.IParameterPanelService;
import quararix.state.IStateModule;
import quararix.util.DBType;
import quararix.util.UUIDGenerator;

public class ConditionPanelService implements ICondtionPanelService,IModule {

	/**
	 * Created eagerly as the shared instance returned by getInstance; its collaborators are
	 * supplied through the setters, not a constructor.
	 */
	private static ConditionPanelService instance = new ConditionPanelService();
	
	/**
	 * Holds every panel; it stays null until setStateModule is called, so a panel call before that
	 * throws NullPointerException.
	 */
	private IStateModule stateModule;
	private IParameterPanelService parameterPanelService;
	
	public static ConditionPanelService getInstance(){
		return instance;
	}
	
	
	public IStateModule getStateModule() {
		return stateModule;
	}


	public void setStateModule(IStateModule stateModule) {
		this.stateModule = stateModule;
	}


	public IParameterPanelService getParameterPanelService() {
		return parameterPanelService;
	}


	public void setParameterPanelService(
			IParameterPanelService parameterPanelService) {
		this.parameterPanelService = parameterPanelService;
	}

	
	public void activate() {
	}


	@Override
	public String createConditionPanel(String paramPanelClientId) {
		String id = UUIDGenerator.generate();
		ConditionPanel conditionPanel = new ConditionPanel(paramPanelClientId);
		// The panel lives only in session state, so the returned id is the only way to reach it
		// again.
		stateModule.setSessionAttribute(id, conditionPanel);
		return id;
	}
	
	private ConditionPanel getConditionPanel(String clientId){
		Object panel = stateModule.getSessionAttribute(clientId);
		// The instanceof test gives null both for an absent id and for an id mapped to a non-panel
		// attribute, so callers handle the two cases alike.
		return panel instanceof ConditionPanel ? (ConditionPanel)panel : null;
	}

	@Override
	public void closeConditionPanel(String clientId) {
		ConditionPanel panel = getConditionPanel(clientId);
		if(panel!=null){
			panel.close();
			// Removing the attribute after close means a repeated close finds no panel and does
			// nothing.
			stateModule.removeSessionAttribute(clientId);
		}
	}


	@Override
	public Map<String, List<IParameter>> updateCondtion(String clientId, String expressionDefine) {
		ConditionPanel panel = getConditionPanel(clientId);
		if(panel!=null){
			return panel.updateCondtion(expressionDefine);
		}
		// A null result means no panel is stored under clientId.
		return null;
	}


	@Override
	public String getExpressionDefine(String clientId) {
		ConditionPanel panel = getConditionPanel(clientId);
		if(panel!=null){
			return panel.getExpressionDefine();
		}
		return null;
	}


	@Override
	public List<IParameter> getParameters(String clientId) {
		ConditionPanel panel = getConditionPanel(clientId);
		if(panel!=null){
			return panel.getParameters();
		}
		return null;
	}


	@Override
	public IParameter updateParameter(String clientId, String id,
			String paramDefine) {
		ConditionPanel panel = getConditionPanel(clientId);
		if(panel!=null){
			return panel.updateParameter(id, paramDefine);
		}
		return null;
	}

	
	@Override
	public String getExpression(String clientId){
		ConditionPanel panel = getConditionPanel(clientId);
		if(panel!=null){
			return panel.getExpression();
		}
		return null;
	}


	@Override
	public Set<String> getModifiedParameters(String clientId) {
		ConditionPanel panel = getConditionPanel(clientId);
		if(panel!=null){
			return panel.getModifiedParameters();
		}
		return null;
	}


	@Override
	public Map<String, List<IParameter>> getParamsMap(String clientId) {
		ConditionPanel panel = getConditionPanel(clientId);
		if(panel!=null){
			return panel.getParamsMap();
		}
		return null;
	}


	@Override
	public boolean synParameter(String clientId, String pid) {
		ConditionPanel panel = getConditionPanel(clientId);
		if(panel!=null){
			return panel.synParameter(pid);
		}
		// An unknown client id reports false, the same value a failed sync on a live panel would
		// give.
		return false;		
	}


	@Override
	public void setTargetDBType(String clientId, DBType type) {
		ConditionPanel panel = getConditionPanel(clientId);
		if(panel!=null){
			 panel.setTargetDBType(type);
		}
	}
}
