// Stand-in for the Quararix platform's knowledge-base parameter: its definition, which view and report parameters share.
package quararix.freequery.repository;

import quararix.freequery.expression.MultiValue;
import quararix.freequery.expression.ParamValue;
import quararix.freequery.expression.StrValue;
import quararix.freequery.util.ComponentType;
import quararix.freequery.util.DropDownTreeExtendType;
import quararix.freequery.util.ParamExprType;
import quararix.param.IParameter;
import quararix.util.StringUtil;
import quararix.util.ValueType;

public class Parameter implements IParameter {

	protected String id;
	protected String name;
	private String value;
	private String displayValue;
	private DataSource dataSource;
	private String alias;
	private String desc;
	private ValueType type;
	private ParamExprType standByType;
	private String standByValue;
	private ParamExprType defaultType;
	private String defaultValue;
	private boolean display;
	private boolean manual;
	private ComponentType componentType;
	private String componentDefine;
	private ParamExprType rootType;
	private String rootValue;
	private DropDownTreeExtendType treeExtType;
	private String checkedInStandby;
	private boolean multSelect;
	private String cacheable;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}

	public String getDisplayValue() {
		return displayValue;
	}

	public void setValue(String value, String displayValue) {
		this.value = value;
		this.displayValue = displayValue;
	}

	public ParamValue getParamValue() {
		if (StringUtil.isNullOrEmpty(value)) {
			return null;
		}
		if (multSelect) {
			return new MultiValue(type, value);
		}
		return type == ValueType.STRING ? new StrValue(value) : new ParamValue(type, value);
	}

	public DataSource getDataSource() {
		return dataSource;
	}

	public void setDataSource(DataSource dataSource) {
		this.dataSource = dataSource;
	}

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public ValueType getType() {
		return type;
	}

	public void setType(ValueType type) {
		this.type = type;
	}

	public ParamExprType getStandByType() {
		return standByType;
	}

	public void setStandByType(ParamExprType standByType) {
		this.standByType = standByType;
	}

	public String getStandByValue() {
		return standByValue;
	}

	public void setStandByValue(String standByValue) {
		this.standByValue = standByValue;
	}

	public ParamExprType getDefaultType() {
		return defaultType;
	}

	public void setDefaultType(ParamExprType defaultType) {
		this.defaultType = defaultType;
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	public boolean isDisplay() {
		return display;
	}

	public void setDisplay(boolean display) {
		this.display = display;
	}

	public boolean isManual() {
		return manual;
	}

	public void setManual(boolean manual) {
		this.manual = manual;
	}

	public ComponentType getComponentType() {
		return componentType;
	}

	public void setComponentType(ComponentType componentType) {
		this.componentType = componentType;
	}

	public String getComponentDefine() {
		return componentDefine;
	}

	public void setComponentDefine(String componentDefine) {
		this.componentDefine = componentDefine;
	}

	public ParamExprType getRootType() {
		return rootType;
	}

	public void setRootType(ParamExprType rootType) {
		this.rootType = rootType;
	}

	public String getRootValue() {
		return rootValue;
	}

	public void setRootValue(String rootValue) {
		this.rootValue = rootValue;
	}

	public DropDownTreeExtendType getTreeExtType() {
		return treeExtType;
	}

	public void setTreeExtType(DropDownTreeExtendType treeExtType) {
		this.treeExtType = treeExtType;
	}

	public String getCheckedInStandby() {
		return checkedInStandby;
	}

	public void setCheckedInStandby(String checkedInStandby) {
		this.checkedInStandby = checkedInStandby;
	}

	public boolean isMultSelect() {
		return multSelect;
	}

	public void setMultSelect(boolean multSelect) {
		this.multSelect = multSelect;
	}

	public String getCacheable() {
		return cacheable;
	}

	public void setCacheable(String cacheable) {
		this.cacheable = cacheable;
	}
}
