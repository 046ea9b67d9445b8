/*
 * Turns a JSON tree of filter conditions into custom parameters on a business view, into report
 * parameters on a shared parameter panel, and into a where-expression text that uses ^C_fieldId^
 * placeholders for columns. The constructor opens a business view and a simple report in the
 * session. updateCondtion rebuilds every parameter from a new tree and reuses definitions from the
 * previous tree where it can. getExpression renders the tree with the panel's current values,
 * updateParameter and synParameter edit parameter definitions afterwards, and close releases the
 * session objects and panel parameters. updateCondtion must run before getExpression,
 * updateParameter or synParameter can find anything, and close should be the last call.
 */
package quararix.condition;

import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import quararix.QuararixException;
import quararix.freequery.FreeQueryErrorCode;
import quararix.freequery.client.businessview.BusinessViewService;
import quararix.freequery.client.config.ConfigClientService;
import quararix.freequery.client.simplereport.ClientReportService;
import quararix.freequery.expression.MultiValue;
import quararix.freequery.expression.ParamValue;
import quararix.freequery.expression.SQLPartBuilder;
import quararix.freequery.expression.StrValue;
import quararix.freequery.metadata.AbstractFieldBO;
import quararix.freequery.metadata.BusinessAttributeBO;
import quararix.freequery.metadata.BusinessViewBO;
import quararix.freequery.metadata.BusinessViewCalcFieldBO;
import quararix.freequery.metadata.BusinessViewCustomParameter;
import quararix.freequery.metadata.BusinessViewOutputFieldBO;
import quararix.freequery.metadata.OutputParameter;
import quararix.freequery.metadata.SQLQuery;
import quararix.freequery.report.ReportParameterBO;
import quararix.freequery.report.SimpleReportBO;
import quararix.freequery.repository.BasicField;
import quararix.freequery.repository.BasicTable;
import quararix.freequery.repository.BusinessAttribute;
import quararix.freequery.repository.BusinessViewOutputField;
import quararix.freequery.repository.CalcField;
import quararix.freequery.repository.FreeQueryDAOFactory;
import quararix.freequery.repository.IField;
import quararix.freequery.repository.Parameter;
import quararix.freequery.statemanager.MetaDataRuntimeContext;
import quararix.freequery.util.ComponentType;
import quararix.freequery.util.DropDownTreeExtendType;
import quararix.freequery.util.ParamExprType;
import quararix.freequery.util.SysParams;
import net.sf.json.JSONArray;
import net.sf.json.JSONNull;
import net.sf.json.JSONObject;
import quararix.oltp.FreeQueryModule;
import quararix.param.IParameter;
import quararix.param.IParameterPanel;
import quararix.util.CommonErrorCode;
import quararix.util.DBType;
import quararix.util.StringUtil;
import quararix.util.ValueType;
import quararix.util.XmlUtility;

public class ConditionPanel {

	/**
	 * Data source id used to create the business view; process also falls back to it when a field
	 * is none of the kinds it checks.
	 */
	private static final String DS_SYSTEM = "DS.SYSTEM知识库";
	private static final Logger LOG = Logger.getLogger(ConditionPanel.class);
	private IParameterPanel parameterPanel;
	private JSONObject expressionDefineJson;
	/**
	 * Keyed by condition node id, in the order process walks the tree; each value holds the report
	 * parameters made for that node, and the list is empty for "is null" and "is not null" nodes.
	 */
	private Map<String, List<IParameter>> paramsMap = new LinkedHashMap<String, List<IParameter>>();
	/**
	 * The previous paramsMap, swapped in by updateCondtion, so that process can copy old
	 * definitions and updateCondtion can remove parameters that are no longer used.
	 */
	private Map<String, List<IParameter>> oldParamsMap;
	/**
	 * Per node id, whether its operator was a null test when it was last processed; an old
	 * definition is reused only if this matches the new operator.
	 */
	private Map<String, Boolean> nullMap = new HashMap<String, Boolean>();
	/**
	 * Node id to value type name, cleared at the start of every updateCondtion.
	 */
	private Map<String, String> fieldTypes = new HashMap<String, String>();
	private String bizViewClientId;
	private String reportClientId;
	private SimpleReportBO simpleReportBO;
	private BusinessViewBO bizViewBO;
	private SQLQuery mainQuery;
	// 目标数据库类型
	private DBType targetDBType;

	public DBType getTargetDBType() {
		return targetDBType;
	}

	public void setTargetDBType(DBType targetDBType) {
		this.targetDBType = targetDBType;
	}
	
	/**
	 * Node ids marked by updateParameter as hand-edited; synParameter skips these nodes, and
	 * updateCondtion drops entries for parameters it removes.
	 */
	private Set<String> modifiedParameters = new HashSet<String>();
	/**
	 * Node id to resolved field, filled by process and read by processAssociationProperty to build
	 * the associated standby expressions.
	 */
	private Map<String, IField> fields = new HashMap<String, IField>();
	/**
	 * Node id to the id of the custom parameter created for it in the business view workspace.
	 */
	private Map<String, String> paramsIds = new HashMap<String, String>();
	private Map<String, String> operators = new HashMap<String, String>();
	private Map<String, BusinessAttribute> businessAttrs = new HashMap<String, BusinessAttribute>();
	/**
	 * Business attribute id to the node id that used it, so an attribute's association property id
	 * can be turned back into a node.
	 */
	private Map<String, String> bizAttrIdToId = new HashMap<String, String>();
	
	/**
	 * The business view BO has to be fetched from the session before initFromBizViewInternal,
	 * because that call needs the view's id.
	 */
	public ConditionPanel(String paramPanelClientId) {
		parameterPanel = ConditionPanelService.getInstance().getParameterPanelService().getParameterPanel(paramPanelClientId);
		bizViewClientId = (String)BusinessViewService.getInstance().createBusinessView(DS_SYSTEM, false)[0];
		bizViewBO = (BusinessViewBO)ConditionPanelService.getInstance().getStateModule().getSessionAttribute(bizViewClientId);
		mainQuery = bizViewBO.getMainQuery();
		reportClientId = ClientReportService.getInstance().createSimpleReport().getClientId();
		simpleReportBO = (SimpleReportBO)ConditionPanelService.getInstance().getStateModule().getSessionAttribute(reportClientId);
		ClientReportService.getInstance().initFromBizViewInternal(reportClientId, bizViewBO.getBusinessViewId());
	}
	
	public void close(){
		// Removes the report and the business view from the session, then takes off the panel
		// every parameter currently held in paramsMap.
		ClientReportService.getInstance().removeFromSession(reportClientId);
		BusinessViewService.getInstance().closeBusinessView(bizViewClientId);
		for(List<IParameter> list : paramsMap.values()){
			for(IParameter p : list){
				parameterPanel.removeParameter(p.getId());
			}
		}
	}
	
	public Map<String, List<IParameter>> updateCondtion(String expressionDefine){
		// The swap has to come before process, which reads oldParamsMap to decide whether to reuse
		// a definition.
		oldParamsMap = paramsMap;
		paramsMap = new LinkedHashMap<String, List<IParameter>>();
		fieldTypes.clear();
		//删除上次的参数
		for(BusinessViewCustomParameter param : bizViewBO.getWorkspace().getCustomParamList()){
			bizViewBO.getWorkspace().deleteCustomParam(param.getId());
		}
		mainQuery.setWherePartExpressionText("");
		//删除request上的参数
		Map<String, List<OutputParameter>> paramsRequestMap = getParamsMapFromRequest();
		paramsRequestMap.remove(bizViewBO.getId());

		// With an empty or null definition no conditions are built, so every old parameter is
		// treated as stale by the loop below.
		if (StringUtil.isNullOrEmpty(expressionDefine)) {
			expressionDefineJson = null;
		} else {
			expressionDefineJson = JSONObject.fromString(expressionDefine);
			// Association handling runs after the whole tree is processed, because it looks up the
			// parameters and custom ids of other nodes.
			process(expressionDefineJson);
			processAssociationProperty();
		}

		// For each old node, parameters whose id also appears in the new list for that node are
		// kept, and the rest are removed from the panel; for example, an old list [A, B] and a new
		// list [B, C] removes only A.
		for (Map.Entry<String, List<IParameter>> entry : oldParamsMap.entrySet()) {
			List<IParameter> currentParams = paramsMap.get(entry.getKey());
			List<IParameter> list = entry.getValue();
			//如果条件的字段和上次的字段没有变化则不必重新创建参数
			if(currentParams != null){
				for(IParameter current : currentParams){
					Iterator<IParameter> it = list.iterator();
					while(it.hasNext()){
						if(it.next().getId().equals(current.getId())){
							it.remove();
							break;
						}
					}
				}
				// Also removes any remaining elements equal to the current ones, after the
				// id-based pass above.
				list.removeAll(currentParams);
			}
			for(IParameter param : list){
				// The node key is removed only when at least one of its parameters is dropped; a
				// node whose list ends up empty keeps its mark.
				modifiedParameters.remove(entry.getKey());
				modifiedParameters.remove(param.getId());
				parameterPanel.removeParameter(param.getId());
			}
		}
		return paramsMap;
	}

	public Map<String, List<IParameter>> getParamsMap(){
		return paramsMap;
	}
	
	/**
	 * Walks the condition tree depth first. EXPRESSION nodes only recurse, while each leaf
	 * resolves its field, value type, operator and data source, then either reuses or creates a
	 * custom parameter and records the results in the maps.
	 */
	private void process(JSONObject json) {
		String  type = json.getString("type");
		if (type.equals("EXPRESSION")) {
			JSONArray expressions = json.optJSONArray("expressions");
			for (int i = 0; i < expressions.length(); i++) {
				process(expressions.getJSONObject(i));
			}
		} else {
			String id = json.optString("id", null);
			String fieldId = json.optString("fieldId", null);
			Object op = json.opt("operator");
			// A missing operator and a JSON null both become null here, and are then defaulted to
			// "=" below.
			String operator = op == null || op instanceof JSONNull ? null: op.toString();
			IField field = getField(fieldId);
			if(field == null){
				throw new QuararixException(FreeQueryErrorCode.UNKOWN_ERROR).setDetail(fieldId);
			}
			ValueType valueType = field.getDataType();
			// For output fields of a business view, the type comes from the view's define XML
			// rather than from the field itself.
			if(field instanceof BusinessViewOutputField){ //如果是自助报表的属性字段
				valueType = getBizViewOutputFieldDataType((BusinessViewOutputField)field);
			}
			// Writes the type back into the node, so getExpressionDefine returns the tree enriched
			// with valueType, and with operator when it was defaulted.
			json.put("valueType", valueType.name());
			fieldTypes.put(id, valueType.name());
			fields.put(id, field);
			String ds = DS_SYSTEM;
			BusinessAttribute businessAttribute = null;
			if(operator == null){
				operator = "=";
				json.put("operator", operator);
			}
			operators.put(id, operator);
			// Chooses the data source by field kind; any id starting with "DS.QuararixUnionDB" is
			// reduced to that prefix.
			if(field instanceof BasicField){
				//DS_SYSTEM是bizViewBO 的默认数据源名称
				if (((BasicTable) field.getTable()).getDataSource().getId().startsWith("DS.QuararixUnionDB")){
					ds = "DS.QuararixUnionDB";
				}else{
					ds = ((BasicTable) field.getTable()).getDataSource().getId();
				}
			}
			else if(field instanceof BusinessAttribute){
				businessAttribute = (BusinessAttribute) field;
				ds = businessAttribute.getDataSource().getId();
			}
			//自助报表出来的属性字段
			else if(field instanceof BusinessViewOutputField){
				ds = ((BusinessViewOutputField)field).getView().getDataSource().getId();
			}
			else if(field instanceof BusinessViewOutputFieldBO){
				//使用到关联字段时
				String businessViewId = ((BusinessViewOutputFieldBO)field).getBusinessViewId();
				ds = MetaDataRuntimeContext.getInstance().searchBusinessView(businessViewId).getDataSource().getId();
			}
			else if(field instanceof BusinessViewCalcFieldBO){
				//使用到关联字段时
				String businessViewId = ((BusinessViewCalcFieldBO)field).getBusinessViewId();
				ds = MetaDataRuntimeContext.getInstance().searchBusinessView(businessViewId).getDataSource().getId();
			}
			else if(field instanceof CalcField){
				//使用到了公共计算指标
				ds = ((CalcField)field).getDataSource().getId();
			}
			// Set once per leaf in walk order, so the leaf processed last decides the view's data
			// source.
			bizViewBO.setDataSourceID(ds);

			boolean isNull = operator.equals("is null") || operator.equals("is not null");
			List<IParameter> oldList = oldParamsMap.get(id);
			// Reuse branch: the node had parameters last time and has not switched between a null
			// test and a value test. nullMap is filled for every node that got a paramsMap entry,
			// so the lookup is not null here.
			if(oldList != null && oldList.size() != 0 && nullMap.get(id).booleanValue() == isNull){
				//沿用上次参数的定义重新创建参数
				String pname = id.replace('.', '_');
				// The definition is copied from the last parameter of the old list.
				ReportParameterBO oldbo = (ReportParameterBO)oldList.get(oldList.size() - 1);
				// Counting output parameters before createCustomParam lets the loop below pick out
				// only the new ones; for example, 3 before and 4 after gives the single index 3.
				List<OutputParameter> outputParameters = bizViewBO.getOutputParameters();
				String pid = bizViewBO.getWorkspace().createCustomParam(ds, pname, oldbo.getAlias(), oldbo.getDesc(), oldbo.getType(),
						oldbo.getStandByType(), oldbo.getStandByValue(), oldbo.getDefaultType(), oldbo.getDefaultValue(),
						oldbo.isDisplay(), oldbo.isManual(), oldbo.getComponentType(), oldbo.getComponentDefine(),
						oldbo.getRootType(), oldbo.getRootValue(), oldbo.getTreeExtType(), oldbo.getCheckedInStandby(),
						oldbo.isMultSelect(), oldbo.getCacheableStr());
				paramsIds.put(id, pid);
				String whereExpression = mainQuery.getWherePartExpressionText();
				// Each condition adds its own optional block holding the parameter placeholder to
				// the where text.
				mainQuery.setWherePartExpressionText(whereExpression + " {[ ^P_"+pid+"^ ]} ");

				//删除request上的参数
				Map<String, List<OutputParameter>> paramsRequestMap = getParamsMapFromRequest();
				paramsRequestMap.remove(bizViewBO.getId());
				// Also clears the cached expression for this view, which is kept in the request
				// under "EXP:" plus the view id.
				FreeQueryModule.getInstance().getStateModule().getRequest().removeAttribute("EXP:"+bizViewBO.getId());
				List<OutputParameter> newOutputParameters = bizViewBO.getOutputParameters();
				List<IParameter> list = new ArrayList<IParameter>();
				for(int i=outputParameters.size();i<newOutputParameters.size();i++){
					pid = newOutputParameters.get(i).getId();
					// Each new output parameter gets a report parameter with the same id, and its
					// component is forced to be non-empty.
					ReportParameterBO paramBO = simpleReportBO.createReportParam();
					paramBO.setId(pid);
					//强制非空
					String componentDefine = paramBO.getComponentDefine();
					JSONObject defineJson = JSONObject.fromString(componentDefine);
					defineJson.put("noNull", true);
					paramBO.setComponentDefine(defineJson.toString());
					
					// If the panel already holds a parameter with this id, its useDefaultValue
					// flag and current value are carried over before the old one is replaced.
					IParameter oldParam = parameterPanel.getParams().get(paramBO.getId());
					String[] valueList = null;
					if(oldParam != null){
						paramBO.setUseDefaultValue(((ReportParameterBO)oldParam).isUseDefaultValue());
						valueList = parameterPanel.getParameterValue(paramBO.getId());
						parameterPanel.removeParameter(paramBO.getId());
						paramBO.setValue(oldParam.getValue(), oldParam.getDisplayValue());
					}
					parameterPanel.addParameter(paramBO);
					// The default value is loaded when there is no usable old value: no old
					// parameter, a value array that does not have two entries (value and display),
					// or an empty first entry. Errors are logged and ignored.
					if(oldParam == null || valueList == null || valueList.length !=2 || StringUtil.equals("", valueList[0])){
						ArrayList<String> defaultValueList =null;
						try{
							defaultValueList = parameterPanel.getParamDefaultValue(paramBO.getId());
						}catch(Exception e){
							//防止出错，不影响界面其它操作
							LOG.error("getParamDefaultValue error,paramId:"+paramBO.getId(), e);
						}
						if(defaultValueList != null && defaultValueList.size() == 2){
							paramBO.setValue(defaultValueList.get(0), defaultValueList.get(1));
						}
					}
					list.add(paramBO);
				}
				paramsMap.put(id, list);
			}else if(!isNull){
				String pname = id.replace('.', '_');
				// Numbers get a manual text input and dates a manual date picker; anything else
				// starts as a multi-select list dialog.
				ComponentType componentType = ComponentType.LISTDIALOG;
				String componentDefine = "";
				//只有用户明确maunual = true才会出现文本框
				boolean manual = false;
				if(valueType == ValueType.INTEGER || valueType == ValueType.DOUBLE ||  valueType == ValueType.LONG){
					componentType = ComponentType.TEXTINPUT;
					manual = true;
				}else if(valueType == ValueType.DATE || valueType == ValueType.TIME || valueType == ValueType.DATETIME ){//日期型使用日期框
					componentType = ComponentType.DATETIMEPICK;
					manual = true;
				}
				boolean multSelect = true;
				// A stored default parameter is looked up as fieldId plus ".defaultparameter". For
				// a business view output field it falls back to the default parameter of the
				// attribute that field references, and keeps that attribute for association
				// handling.
				Parameter defaultParam = FreeQueryDAOFactory.getParameterDAO().load(fieldId + ".defaultparameter");
				if (defaultParam == null && field instanceof BusinessViewOutputField) {
					//如果是自助报表中的属性字段且当前自助报表引用的是属性，则取属性的默认参数
					try {
						IField fieldBO =  MetaDataRuntimeContext.getInstance().searchAbstractFieldBO(field.getId());
						if(fieldBO != null && fieldBO instanceof BusinessViewOutputFieldBO){
							AbstractFieldBO afbo = ((BusinessViewOutputFieldBO)fieldBO).getReferencedField();
							if (afbo != null && afbo instanceof BusinessAttributeBO) {
								defaultParam = FreeQueryDAOFactory.getParameterDAO().load(afbo.getId() + ".defaultparameter");
								IField iField = ((BusinessAttributeBO) afbo).getField();
								if(iField instanceof BusinessAttribute){
									businessAttribute = (BusinessAttribute) iField;
								}
							}
						}
					} catch (Exception e) {
						LOG.info("get default parameter error",e);
					}
				} 
				// With no default parameter, a "FieldInfo_" session entry for the field can set
				// the component type and multSelect; otherwise year, quarter and month attributes
				// get a single-select combo box.
				if (defaultParam == null) {
					String key = "FieldInfo_" + field.getId();
					JSONObject info = (JSONObject)ConditionPanelService.getInstance().getStateModule().getSessionAttribute(key);
					if(info != null && !StringUtil.isNullOrEmpty(info.optString("componentType"))){
						componentType = ComponentType.valueOf(info.optString("componentType"));
						multSelect = info.optBoolean("multSelect");
					} else {
						//年、季、月时间层次的属性使用单选下拉框
						if (field instanceof BusinessAttribute) {
							BusinessAttribute attr = (BusinessAttribute) field;
							if (StringUtil.equals(attr.getTimeLevel(), "year")
									|| StringUtil.equals(attr.getTimeLevel(), "quarter")
									|| StringUtil.equals(attr.getTimeLevel(), "month")
									) {
								componentType = ComponentType.COMBOBOX;
								multSelect = false;
							}
						}
					}
				}
				String alias = field.getAlias();
				String desc = field.getDesc();
				ParamExprType standByType = ParamExprType.OBJECT;
				// Standby and root values both point at the field's own column placeholder.
				String standByValue = "^C_" + fieldId + "^";
				ParamExprType defaultType = ParamExprType.OBJECT;
				String defaultValue = "";
				boolean display = true;
				ParamExprType rootType = ParamExprType.OBJECT;
				String rootValue = "^C_" + fieldId + "^";

				// The component definition is built as JSON text from the field name; date pickers
				// also get a DATE type and a width of 175.
				if(componentType.equals(ComponentType.DATETIMEPICK)){
					componentDefine = "{dateType:\"DATE\",standby_alias:\""+field.getName()+"\"," +
							"standby_value:\""+field.getName()+"\",default_value:\"\",default_alias:\""+field.getName()+"\",titleWidth:\"\",width:\"175\",noNull:true}";
				}else{
					componentDefine = "{noNull:true,standby_alias:\""+field.getName()+"\"," +
					"standby_value:\""+field.getName()+"\",default_value:\"\",default_alias:\""+field.getName()+"\"}";
				
				}
				DropDownTreeExtendType dropDownTreeExtendType = DropDownTreeExtendType.PARENT_CHILD;
				String checkedInStandby = "false";
				String cacheable = "system";
				
				// A default parameter overrides every setting above, including the data source and
				// value type, but the description stays the field's own.
				if(defaultParam != null){
					ds = defaultParam.getDataSource().getId();
					alias = defaultParam.getAlias();
					desc = field.getDesc();
					valueType = defaultParam.getType();
					standByType = defaultParam.getStandByType();
					standByValue = defaultParam.getStandByValue();
					defaultType = defaultParam.getDefaultType();
					defaultValue = defaultParam.getDefaultValue();
					display = defaultParam.isDisplay();
					manual = defaultParam.isManual();
					componentType = defaultParam.getComponentType();
					componentDefine = defaultParam.getComponentDefine();
					rootType = defaultParam.getRootType();
					rootValue = defaultParam.getRootValue();
					dropDownTreeExtendType = defaultParam.getTreeExtType();
					checkedInStandby = defaultParam.getCheckedInStandby();
					multSelect = defaultParam.isMultSelect();
					cacheable = defaultParam.getCacheable();
					
					
					//补全组件的默认宽高
					JSONObject defineJson = JSONObject.fromString(componentDefine);
					// Missing or empty sizes are filled in: width and dropWidth 175, dropHeight
					// 200.
					if(!defineJson.has("width") || "".equals(defineJson.getString("width"))){
						defineJson.put("width", "175");
					}
					if(!defineJson.has("dropWidth") || "".equals(defineJson.getString("dropWidth"))){
						defineJson.put("dropWidth", "175");
					}
					if(!defineJson.has("dropHeight") || "".equals(defineJson.getString("dropHeight"))){
						defineJson.put("dropHeight", "200");
					}
					componentDefine = defineJson.toString();
				}

				// A default parameter may carry null expression types, and these fall back to SQL.
				if(defaultType == null){
					defaultType = ParamExprType.SQL;
				}
				if(standByType == null){
					standByType = ParamExprType.SQL;
				}
				if(rootType == null){
					rootType = ParamExprType.SQL;
				}
				List<OutputParameter> outputParameters = bizViewBO.getOutputParameters();

				// An alias given on the condition node takes priority over the field or default
				// parameter alias.
				alias = json.optString("alias", alias);
				String pid = bizViewBO.getWorkspace().createCustomParam(ds, pname, alias, desc, valueType,
						standByType, standByValue, defaultType, defaultValue, display,
						manual, componentType, componentDefine,rootType,
						rootValue,dropDownTreeExtendType ,checkedInStandby,
						multSelect,cacheable);
				paramsIds.put(id, pid);
				String whereExpression = mainQuery.getWherePartExpressionText();
				mainQuery.setWherePartExpressionText(whereExpression + " {[ ^P_"+pid+"^ ]} ");

				//删除request上的参数
				Map<String, List<OutputParameter>> paramsRequestMap = getParamsMapFromRequest();
				paramsRequestMap.remove(bizViewBO.getId());
				FreeQueryModule.getInstance().getStateModule().getRequest().removeAttribute("EXP:"+bizViewBO.getId());
				List<OutputParameter> newOutputParameters = bizViewBO.getOutputParameters();
				List<IParameter> list = new ArrayList<IParameter>();
				for(int i=outputParameters.size();i<newOutputParameters.size();i++){
					pid = newOutputParameters.get(i).getId();
					ReportParameterBO paramBO = simpleReportBO.createReportParam();
					paramBO.setId(pid);
					//强制非空
					componentDefine = paramBO.getComponentDefine(); 
					JSONObject defineJson = JSONObject.fromString(componentDefine);
					defineJson.put("noNull", true);
					paramBO.setComponentDefine(defineJson.toString());
					
					IParameter oldParam = parameterPanel.getParams().get(paramBO.getId());
					String[] valueList = null;
					if(oldParam != null){
						paramBO.setUseDefaultValue(((ReportParameterBO)oldParam).isUseDefaultValue());
						valueList = parameterPanel.getParameterValue(paramBO.getId());
						parameterPanel.removeParameter(paramBO.getId());
						paramBO.setValue(oldParam.getValue(), oldParam.getDisplayValue());
					}
					parameterPanel.addParameter(paramBO);
					// Unlike the reuse branch, the default is loaded only when there was no old
					// parameter, and any error is not caught here.
					if(oldParam == null){
						ArrayList<String> defaultValueList = parameterPanel.getParamDefaultValue(paramBO.getId());
						if(defaultValueList != null && defaultValueList.size() == 2){
							paramBO.setValue(defaultValueList.get(0), defaultValueList.get(1));
						}
					}
					list.add(paramBO);
					// This flag replaces the one copied from the old parameter above: it is true
					// unless the PARAMETER_DEFAULT config value is "false".
					paramBO.setUseDefaultValue(true);
					String useDefautValue = ConfigClientService.getInstance().getConfigValue(SysParams.PARAMETER_DEFAULT);
					if("false".equals(useDefautValue)){
						paramBO.setUseDefaultValue(false);
					}
				}
				paramsMap.put(id, list);
			}else{
				// Null tests need no value, so they get no custom parameter and no where block,
				// only an empty list.
				paramsMap.put(id, new ArrayList<IParameter>());
			}
			nullMap.put(id, isNull);
			if(businessAttribute != null){
				businessAttrs.put(id, businessAttribute);
				bizAttrIdToId.put(businessAttribute.getId(), id);
			}
		}
	}
	
	
	
	/**
	 * For each node whose business attribute names an association property, narrows the node's
	 * standby list by the associated node's parameter. When that node has no parameters, it
	 * removes a previously added " where " clause. Only parameters whose standby type is OBJECT
	 * are changed, in both the report parameter and the workspace custom parameter.
	 */
	private void processAssociationProperty(){
		// 处理相互关联的下拉树
		Set<String> idSet = paramsMap.keySet();
		for(String id:idSet){
			BusinessAttribute bizAttr = businessAttrs.get(id);
			if(bizAttr != null){
				String associationPropertyId = bizAttr.getAssociationPropertyId();
				if(StringUtils.isNotBlank(associationPropertyId)){
					// May be null when no node used the associated attribute; then the lookup
					// below finds no list and the else branch runs.
					String associationFieldId = bizAttrIdToId.get(associationPropertyId);
					List<IParameter> list = paramsMap.get(id);
					if(list != null && list.size() != 0){
						ReportParameterBO oldbo = (ReportParameterBO)list.get(list.size() -1 );
						ParamExprType standByType = oldbo.getStandByType();
						if(standByType != ParamExprType.OBJECT){
							continue;
						}
						IField iField = fields.get(id);
						List<IParameter> associationList = paramsMap.get(associationFieldId);
						if(associationList!=null && associationList.size() > 0 && paramsIds.get(associationFieldId) != null){
							IField associationField = fields.get(associationFieldId);
							String operator = operators.get(associationFieldId);
							// For example, an associated node with operator "=" gives ^C_field^
							// where ^C_assoc^   in  (^P_pid^).
							String standByValue = "^C_"+iField.getId()+"^ where  "+getWhereParam(associationField.getId(),
									operator,paramsIds.get(associationFieldId));
							oldbo.setStandByValue(standByValue);
							bizViewBO.getWorkspace().updateCustomParam(paramsIds.get(id), oldbo.getAlias(), oldbo.getDesc(),
									oldbo.getType(), oldbo.getStandByType(), standByValue, oldbo.getDefaultType(), oldbo.getDefaultValue(),
									oldbo.isDisplay(), oldbo.isManual(), oldbo.getComponentType(),
									oldbo.getComponentDefine(), oldbo.getRootType(), oldbo.getRootValue(),
									oldbo.getTreeExtType(), oldbo.getCheckedInStandby(),
									oldbo.isMultSelect(), oldbo.getCacheableStr());
						}else{
							String standByValue = oldbo.getStandByValue();
							// Resets only a value that contains " where ", meaning an association
							// filter was added earlier.
							if(standByValue.contains(" where ")){
								standByValue = "^C_"+iField.getId()+"^";
								oldbo.setStandByValue(standByValue);
								bizViewBO.getWorkspace().updateCustomParam(paramsIds.get(id), oldbo.getAlias(), oldbo.getDesc(),
										oldbo.getType(), oldbo.getStandByType(), standByValue, oldbo.getDefaultType(), oldbo.getDefaultValue(),
										oldbo.isDisplay(), oldbo.isManual(), oldbo.getComponentType(),
										oldbo.getComponentDefine(), oldbo.getRootType(), oldbo.getRootValue(),
										oldbo.getTreeExtType(), oldbo.getCheckedInStandby(),
										oldbo.isMultSelect(), oldbo.getCacheableStr());
							}
							
						}
						
					}
				}
			}
		}
		

		
	}

	@SuppressWarnings("unchecked")
	private Map<String,List<OutputParameter>> getParamsMapFromRequest() {
		final String BIZVIEW_OUTPUT_PARAMS = "BIZVIEW_OUTPUT_PARAMS";
		Map<String,List<OutputParameter>> paramsMap=
			(Map<String,List<OutputParameter>>)FreeQueryModule.getInstance()
			.getStateModule().getRequestAttribute(BIZVIEW_OUTPUT_PARAMS);
		if(paramsMap==null){
			FreeQueryModule.getInstance().getStateModule().setRequestAttribute( BIZVIEW_OUTPUT_PARAMS,new HashMap<String,List<OutputParameter>>());
			// Read back after storing, so the caller works on the same instance the request holds.
			paramsMap = (Map<String, List<OutputParameter>>) FreeQueryModule.getInstance().getStateModule().getRequestAttribute(BIZVIEW_OUTPUT_PARAMS);
		}
		return paramsMap;
	}


	/**
	 * Chooses the loader from the id prefix. "BizViewOutField" ids try the DAO first and then the
	 * runtime context, "BizViewCalcField" ids use only the context, and an unknown prefix throws
	 * FIELD_UNKNOWN_TYPE.
	 */
	private IField getField(String fieldId) {
		if(fieldId.startsWith("BIZATTR")){
			return FreeQueryDAOFactory.getBusinessAttributeDAO().load(fieldId);
		}
		else if(fieldId.startsWith("FIELD")){
			return FreeQueryDAOFactory.getBasicFieldDAO().load(fieldId);
		}
		else if(fieldId.startsWith("CALCFIELD")){
			return FreeQueryDAOFactory.getCalcFieldDAO().load(fieldId);
		}
		else if(fieldId.startsWith("BizViewOutField")){
			IField field = FreeQueryDAOFactory.getBusinessViewFieldDAO().load(fieldId);
			if(field != null){
				return field;
			}
			return MetaDataRuntimeContext.getInstance().searchAbstractFieldBO(fieldId);
		}
		else if(fieldId.startsWith("BizViewCalcField")){
			return MetaDataRuntimeContext.getInstance().searchAbstractFieldBO(fieldId);
		}

		throw new QuararixException(FreeQueryErrorCode.FIELD_UNKNOWN_TYPE).setDetail(fieldId);
	}

	/**
	 * 获得自助报表outputfield的数据类型
	 * @param outfield 自助报表的输出字段
	 * @return 数据类型，找不到时返回字段自身的数据类型
	 */
	private ValueType getBizViewOutputFieldDataType(BusinessViewOutputField outfield) {
		String xmlStr = outfield.getView().getDefineXml();
		// Only the first workspace element and its first outputfields element are searched. A
		// data-type that is not the name of a ValueType constant makes valueOf throw.
		Document doc = XmlUtility.parse(xmlStr.trim());
		Element root = (Element) doc.getFirstChild();
		NodeList nodes = root.getElementsByTagName("workspace");
		if(nodes.getLength() > 0){
			Element elem = (Element)nodes.item(0);
			Element elems = (Element)elem.getElementsByTagName("outputfields").item(0);
			NodeList fieldList = elems.getElementsByTagName("field");
			int count  = fieldList.getLength();
			for(int i=0; i<count; i++){
				Element fnode = (Element)fieldList.item(i);
				String id = fnode.getAttribute("id");
				if(outfield.getId().equals(id)){
					String vtype = fnode.getAttribute("data-type");
					return ValueType.valueOf(vtype);
				}
			}
		}
		return outfield.getDataType();
	}

	public String getExpressionDefine(){
		// The JSON includes the valueType and any defaulted operator that process wrote into it.
		return expressionDefineJson == null ? null : expressionDefineJson.toString(); 
	}
	
	public List<IParameter> getParameters(){
		// Flattens the parameters of all nodes in node order.
		List<IParameter> result = new ArrayList<IParameter>();
		for(List<IParameter> params : paramsMap.values()){
			result.addAll(params);
		}
		return result;
	}
	
	/**
	 * Marks the node as modified even when no parameter matches, and returns null in that case. On
	 * a match it applies the JSON to the workspace custom parameter with the same name and to the
	 * parameter, clears its value, then rebuilds the node's list from the report's parameters that
	 * no other node owns.
	 */
	public IParameter updateParameter(String id, String paramDefine){
		List<IParameter> list = paramsMap.get(id);
		modifiedParameters.add(id);
		
		JSONObject json = JSONObject.fromString(paramDefine);
		String pid = json.getString("id");
		if(list != null){
			for(int i=0; i<list.size(); i++){
				IParameter param = list.get(i);
				if(param.getId().equals(pid)){
					Map<String, List<OutputParameter>> paramsRequestMap = getParamsMapFromRequest();
					paramsRequestMap.remove(bizViewBO.getId());
					FreeQueryModule.getInstance().getStateModule().getRequest().removeAttribute("EXP:"+bizViewBO.getId());
					for(BusinessViewCustomParameter p : bizViewBO.getWorkspace().getCustomParamList()){
						if(p.getName().equals(param.getName())){
							updateParameter(json, p);
							updateParameter(json, param);
							break;
						}
					}
					param.setValue("", "");
					// Parameters that belong to other nodes are removed from this list, so only
					// this node's set is left.
					List<ReportParameterBO> allParams = ((ReportParameterBO)param)._getReport().getAllParams();
					for(String key:paramsMap.keySet()){
						if(StringUtil.equals(id, key)){
							continue;
						}
						List<IParameter> vList = paramsMap.get(key);
						for(IParameter p:vList){
							for(ReportParameterBO rpbo:allParams){
								if(StringUtil.equals(p.getId(), rpbo.getId())){
									// The break after remove is needed because removing inside a
									// for-each loop and then continuing to iterate would throw a
									// ConcurrentModificationException.
									allParams.remove(rpbo);
									break;
								}
							}
						}
					}
					// Keyed by name: old parameters whose names are still present stay on the
					// panel, names that disappeared are removed, and new names are added. For
					// example, old [a] and report [a, b] adds only b.
					Map<String, ReportParameterBO> map = new HashMap<String, ReportParameterBO>();
					for(ReportParameterBO p : allParams){
						map.put(p.getName(), p);
						if(pid.equals(p.getId())){
							updateParameter(json, p);
						}
					}
					//删除不需要的参数
					for(IParameter old : list){
						if(map.remove(old.getName()) == null){
							parameterPanel.removeParameter(old.getId());
						}
					}
					//增加新的参数
					for(ReportParameterBO p : map.values()){
						parameterPanel.addParameter(p);
					}
					list.clear();
					list.addAll(allParams);
					return param;
				}
			}
		}
		return null;
	}

	@SuppressWarnings({"rawtypes", "unchecked"})
	private void updateParameter(JSONObject json, IParameter param){
		PropertyDescriptor[] pds = PropertyUtils.getPropertyDescriptors(param);
		for(PropertyDescriptor pd : pds){
			Method method = pd.getWriteMethod();
			//过滤掉id参数
			if(method != null && !pd.getName().equals("id")){
				Object v = json.opt(pd.getName());
				if(v instanceof String){
					if(pd.getPropertyType() == String.class){
						try {
							method.invoke(param, v);
						} catch (Exception e) {
							throw new QuararixException(CommonErrorCode.UNKOWN_ERROR, e);
						} 
					}else if(pd.getPropertyType().isEnum()){
						try {
							Class propertyType = pd.getPropertyType();
							method.invoke(param, Enum.valueOf(propertyType, (String)v));
						} catch (Exception e) {
							throw new QuararixException(CommonErrorCode.UNKOWN_ERROR, e);
						} 
					}
				}else if(v instanceof Boolean){
					if(pd.getPropertyType() == Boolean.class || pd.getPropertyType() == boolean.class){
						try {
							method.invoke(param, v);
						} catch (Exception e) {
							throw new QuararixException(CommonErrorCode.UNKOWN_ERROR, e);
						} 
					}
				}else if(v instanceof Number){
					try {
						method.invoke(param, v);
					} catch (Exception e) {
						throw new QuararixException(CommonErrorCode.UNKOWN_ERROR, e);
					} 
				}
			}
		}
	}
	
	public String getExpression() {
		// With no definition the expression is empty rather than null.
		if(expressionDefineJson == null){
			return "";
		}else{
			StringBuilder buff = new StringBuilder();
			getExpression(buff, expressionDefineJson);
			return buff.toString();
		}
	}

	/**
	 * A group renders as " (" plus its children joined by its and/or operator plus ") ". For
	 * example, an "and" group with two null tests gives " ( ^C_F1^ is null  and  ^C_F2^ is not
	 * null ) ".
	 */
	private void getExpression(StringBuilder buff, JSONObject json) {
		String type = json.getString("type");
		if (type.equals("EXPRESSION")) {
			String operator = json.getString("operator");
			if (!"and".equalsIgnoreCase(operator) && !"or".equalsIgnoreCase(operator)) {
				throw new QuararixException(FreeQueryErrorCode.UNKOWN_ERROR).setDetail(operator);
			}
			JSONArray expressions = json.optJSONArray("expressions");
			buff.append(" (");
			for (int i = 0; i < expressions.length(); i++) {
				if (i > 0) {
					buff.append(' ').append(operator).append(' ');
				}
				getExpression(buff, expressions.getJSONObject(i));
			}
			buff.append(") ");
		} else {
			String id = json.getString("id");
			String operator = json.getString("operator");
			checkOperator(operator);
			String fieldId = json.getString("fieldId");
			// Reads the list that process stored for this node id, so the tree and paramsMap must
			// come from the same updateCondtion.
			List<IParameter> params = paramsMap.get(id);
			
			if(operator.equals("is null") || operator.equals("is not null")){
				buff.append(" ^C_").append(fieldId).append("^ ");
				buff.append(operator).append(' ');
			}else if(params.size() > 0){
				// The value is looked up in this order: the panel's copy of the node's last
				// parameter, the parameter itself, then any panel parameter whose id has the same
				// last dot segment. For example, "a.b.P1" matches "x.P1".
				ParamValue paramValue = parameterPanel.getParameter(params.get(params.size() - 1).getId()).getParamValue();
				if (paramValue == null) {
					paramValue = params.get(params.size() - 1).getParamValue();
				}
				if (paramValue == null) {
					//按id的最后部分在参数面板中查找参数值
					IParameter p = params.get(params.size() - 1);
					List<String> idPart = StringUtil.split(p.getId(), ".");
					Map<String, IParameter> paramMap = parameterPanel.getParams();
					for (String key : paramMap.keySet()) {
						List<String> keyPart = StringUtil.split(key, ".");
						// 只比较最后的id名称部分
						if (StringUtil.equals(idPart.get(idPart.size() - 1), keyPart.get(keyPart.size() - 1))) {
							paramValue = parameterPanel.getParameter(key).getParamValue();
							if (paramValue != null)
								break;
						}
					}
				}

				if (paramValue == null) {
					// With no value at all, the condition becomes an always-true term so the rest
					// of the expression still works.
					buff.append(" 1=1 ");
				} else {
					// The value's DB type is switched to the target for rendering and put back at
					// the end of this branch.
					DBType oldDBType = paramValue.getDBType();
					if (targetDBType != null) {
						paramValue.setDBType(this.targetDBType);
					}

					//如果param0的值是多值的（使用逗号连接）
					boolean param0HasMultiValue = paramValue instanceof MultiValue
							&& ((MultiValue) paramValue).getValue().contains(",");
					if (paramValue instanceof StrValue) {
						param0HasMultiValue = ((StrValue) paramValue).getValue().contains(",");
					}
					// 分支相等的特殊判断
					if (operator.equals("=") || operator.equals("<>")) {
						buff.append(" ^C_").append(fieldId).append("^ ");

						//多值的情况
						if (param0HasMultiValue) {
							if (operator.equals("<>")) {
								operator = "not in (";
							} else {
								operator = "in (";
							}
						}
						
						buff.append(operator);

						if (param0HasMultiValue) {//多值出现
							String multi0Value;
							if (paramValue instanceof MultiValue) {
								multi0Value = ((MultiValue) paramValue).getValue();
							} else {
								multi0Value = ((StrValue) paramValue).getValue();
							}
							//获得参数类型
							ValueType paramType = ValueType.UNKNOWN;
							IParameter param = params.get(params.size() - 1);
							if (param instanceof ReportParameterBO) {
								paramType = ((ReportParameterBO) param).getType();
							} else if(param instanceof Parameter){
								paramType = ((Parameter) param).getType();
							}
							
							//数值型字段的值不加引号
							boolean isNumField = false;
							if(ValueType.INTEGER == paramType || ValueType.LONG == paramType || ValueType.DOUBLE == paramType){
								isNumField = true;
							}
							String[] v0List = multi0Value.split(",");
							
							for (int i = 0; i < v0List.length; i++) {
								if (i > 0) {
									buff.append(", ");
								}
								//替换掉其中的引号
								String v0 = StringUtil.replace(v0List[i], "'", "");
								if(isNumField && isNumber(v0)){
									buff.append(v0);
								} else {
									buff.append("'").append(v0).append("'");
								}
							}
							
						} else {//非多值
							buff.append(SQLPartBuilder.getSQLPart(paramValue).getSqlStr());
						}

						// Only the rewritten in / not in operators end with "(", so only they need
						// the closing parenthesis.
						if (operator.endsWith("(")) {
							buff.append(") ");
						} else {
							buff.append(' ');
						}
					} else {//非等号或不等号的情况
						// Each value gets its own term: "not like" joins terms with and, every
						// other operator with or. For example, like with ab,c% gives ( ^C_F^ like
						// '%ab%' or ^C_F^ like 'c%').
						if (param0HasMultiValue) {//多值出现
							String multi0Value;
							if (paramValue instanceof MultiValue) {
								multi0Value = ((MultiValue) paramValue).getValue();
							} else {
								multi0Value = ((StrValue) paramValue).getValue();
							}
							String[] v0List = multi0Value.split(",");

							buff.append(" (");
							for (int i = 0; i < v0List.length; i++) {
								if (i > 0) {
									
									//not like 多值时使用and，其余使用or
									if("not like".equals(operator)){
										buff.append(" and");
									} else {
										buff.append(" or");
									}
								}
								
								String v0 = StringUtil.replace(v0List[i], "'", "");
								buff.append(" ^C_").append(fieldId).append("^ ");
								
								//右模糊
								if (operator.equals("startsWith")) {
									buff.append("like '").append(v0).append("%'");
								} else if (operator.equals("endsWith")) {
									buff.append("like '%").append(v0).append("'");
								} else if (operator.equals("like") || operator.equals("not like")) {
									buff.append(operator).append(' ');
									//如果包含%则不增加%，否则增加
									if (v0.contains("%") || v0.contains("_")) {
										buff.append("'").append(v0).append("'");
									} else {
										buff.append("'%").append(v0).append("%'");
									}
								} else {
									buff.append(operator).append(' ');
									// For other comparison operators, an item is written bare if
									// it parses as a number and quoted otherwise.
									if (isNumber(v0)) {
										buff.append(v0);
									} else {
										buff.append("'").append(v0).append("'");
									}
								}
								
							}
							buff.append(") ");
							
							
						} else {
							// With a single value, the like forms use the value's text with quotes
							// removed, while other operators use the SQL part built from the
							// value.
							buff.append(" ^C_").append(fieldId).append("^ ");
							Object v = paramValue.getValue();
							String vs = StringUtil.replace(v.toString(), "'", "");
							
							if (operator.equals("startsWith")) {
								buff.append("like '").append(vs).append("%'");
							} else if (operator.equals("endsWith")) {
								buff.append("like '%").append(vs).append("'");
							} else if (operator.equals("like") || operator.equals("not like")) {
								buff.append(operator).append(' ');
								//如果包含%则不增加%，否则增加
								if (vs.contains("%") || vs.contains("_")) {
									buff.append("'").append(vs).append("'");
								} else {
									buff.append("'%").append(vs).append("%'");
								}
							} else {
								buff.append(operator).append(' ');
								buff.append(SQLPartBuilder.getSQLPart(paramValue).getSqlStr());
							}
							buff.append(' ');
						}
					}
					// 恢复原值
					paramValue.setDBType(oldDBType);
				}
			}
		}

	}

	public boolean isLikeoprater(String operator){
		 // The four pattern operators, startsWith and endsWith included, which getExpression turns
		 // into like clauses.
		 if(operator.equals("like")||operator.equals("not like")||operator.equals("endsWith")||operator.equals("startsWith")){
			 return true;
		 }
		 return false;
	}

	private void checkOperator(String operator) {
		// The regex accepts any one or two characters from <>=!, so "<=" and "!=" pass, and so do
		// "=<" and ">>".
		if (operator.matches("[<>=!]{1,2}") || isLikeoprater(operator)
				|| operator.equals("is null") || operator.equals("is not null")) {
			return;
		}
		throw new QuararixException(FreeQueryErrorCode.UNKOWN_ERROR).setDetail(operator);
	}

	/**
	 * Any text BigDecimal can parse after trimming counts as a number, including "1e3" and "-0.5".
	 */
	private static boolean isNumber(String value) {
		try {
			new java.math.BigDecimal(value.trim());
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/**
	 * Builds a column-in-parameter filter for association standby lists; for example, ("F1", "=",
	 * "P9") gives ^C_F1^   in  (^P_P9^). "<>" and "not like" use not in, null tests append the
	 * operator itself, and other operators use in.
	 */
	public String getWhereParam(String filedId,String operator,String paramId){
		String where = "^C_"+filedId+"^  ";
		//多值情况
		if(operator.equals("<>")||operator.equals("not like")){
			where +=" not in  (^P_"+paramId+"^)";
		}else if(operator.equals("=")||operator.equals("like")){
			where +=" in  (^P_"+paramId+"^)";
		}else if(operator.equals("is null")||operator.equals("is not null")){
			where+=operator;
		}else{
			where +=" in ( ^P_"+paramId+"^ )";
		}

		return where;

	}

	/**
	 * Returns the live set, not a copy.
	 */
	public Set<String> getModifiedParameters() {
		return modifiedParameters;
	}
	/**
	 * 把ReportParameter从知识库中返回的Parameter中同步属性
	 * @param pid 知识库中默认参数的id
	 * @return 是否有参数被同步
	 */
	public boolean synParameter(String pid){
		boolean rtn = false;
		Parameter defaultParam = FreeQueryDAOFactory.getParameterDAO().load(pid);
		if(defaultParam == null){
			return rtn;
		}
		// Turns the stored id into the name to match by removing the ".defaultparameter" suffix
		// and replacing dots with underscores; for example, "A.B.defaultparameter" becomes "A_B".
		pid = pid.substring(0, pid.indexOf(".defaultparameter"));
		pid = pid.replace('.', '_');
		for(String id:paramsMap.keySet()){
			// Nodes edited by hand through updateParameter keep their own definitions.
			if(modifiedParameters.contains(id)){
				continue;
			}
			List<IParameter> list = paramsMap.get(id);
			if(list != null){
				for(int i=0; i<list.size(); i++){
					IParameter param = list.get(i);
					if(pid.equals(param.getName())){
						ReportParameterBO pbo = (ReportParameterBO)param;
						pbo.setAlias(defaultParam.getAlias());
						pbo.setDesc(defaultParam.getDesc());
						pbo.setType(defaultParam.getType());
						pbo.setStandByType(defaultParam.getStandByType());
						pbo.setStandByValue(defaultParam.getStandByValue());
						pbo.setDefaultType(defaultParam.getDefaultType());
						pbo.setDefaultValue(defaultParam.getDefaultValue());
						pbo.setDisplay(defaultParam.isDisplay());
						pbo.setManual(defaultParam.isManual());
						pbo.setComponentType(defaultParam.getComponentType());
						pbo.setComponentDefine(defaultParam.getComponentDefine());
						pbo.setMultSelect(defaultParam.isMultSelect());
						// Root, tree type and cascade settings are held on the referenced
						// parameter, not on the report parameter.
						pbo.getReferencedParameter().setRootType(defaultParam.getRootType());
						pbo.getReferencedParameter().setRootValue(defaultParam.getRootValue());
						//下拉树类型
						pbo.getReferencedParameter().setTreeExtType(defaultParam.getTreeExtType());
						//是否级联
						pbo.getReferencedParameter().setCheckedInStandby(defaultParam.getCheckedInStandby());
						pbo.setCacheableStr(defaultParam.getCacheable());
						rtn = true;
					}
				}
			}
		}
		return rtn;
	}
	
}
