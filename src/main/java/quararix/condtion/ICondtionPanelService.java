/*
 * Declares the per-client operations of a condition panel. createConditionPanel returns the client
 * id that every other method takes as its first argument to choose the panel.
 */
package quararix.condtion;

import java.util.List;
import java.util.Map;
import java.util.Set;

import quararix.param.IParameter;
import quararix.util.DBType;

public interface ICondtionPanelService {
	
	/*
	 * return client id
	 */
	String createConditionPanel(String paramPanelClientId);	
	/**
	 * After this call the client id no longer refers to a panel.
	 */
	void closeConditionPanel(String clientId);
	
	
	Map<String,List<IParameter>> updateCondtion(String clientId,String expressionDefine);
	String getExpressionDefine(String clientId);
	String getExpression(String clientId);
	Set<String> getModifiedParameters(String clientId);
	List<IParameter> getParameters(String clientId);	
	IParameter updateParameter(String clientId,String id,String paramDefine);
	Map<String,List<IParameter>> getParamsMap(String clientId);
	boolean synParameter(String clientId,String id);
	void setTargetDBType(String clientId,DBType dbType);
}
