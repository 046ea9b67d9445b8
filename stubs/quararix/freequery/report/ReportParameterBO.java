// Stand-in for the Quararix platform's report parameter: it takes its definition from a business view's output parameter.
package quararix.freequery.report;

import quararix.freequery.metadata.BusinessViewCustomParameter;
import quararix.freequery.repository.Parameter;
import quararix.freequery.util.DropDownTreeExtendType;
import quararix.freequery.util.ParamExprType;

public class ReportParameterBO extends Parameter {

	private SimpleReportBO report;
	private BusinessViewCustomParameter referencedParameter;
	private boolean useDefaultValue;

	ReportParameterBO(SimpleReportBO report) {
		this.report = report;
	}

	/**
	 * Ties this parameter to the business view's output parameter with that id and takes its definition.
	 */
	public void setId(String id) {
		this.id = id;
		for (BusinessViewCustomParameter p : report.businessView.getWorkspace().getCustomParamList()) {
			if (p.getId().equals(id)) {
				referencedParameter = p;
				name = p.getName();
				setAlias(p.getAlias());
				setDesc(p.getDesc());
				setType(p.getType());
				setStandByType(p.getStandByType());
				setStandByValue(p.getStandByValue());
				setDefaultType(p.getDefaultType());
				setDefaultValue(p.getDefaultValue());
				setDisplay(p.isDisplay());
				setManual(p.isManual());
				setComponentType(p.getComponentType());
				setComponentDefine(p.getComponentDefine());
				setMultSelect(p.isMultSelect());
				setCacheable(p.getCacheable());
			}
		}
		report.params.put(id, this);
	}

	public BusinessViewCustomParameter getReferencedParameter() {
		return referencedParameter;
	}

	@Override
	public ParamExprType getRootType() {
		return referencedParameter.getRootType();
	}

	@Override
	public String getRootValue() {
		return referencedParameter.getRootValue();
	}

	@Override
	public DropDownTreeExtendType getTreeExtType() {
		return referencedParameter.getTreeExtType();
	}

	@Override
	public String getCheckedInStandby() {
		return referencedParameter.getCheckedInStandby();
	}

	public String getCacheableStr() {
		return getCacheable();
	}

	public void setCacheableStr(String cacheable) {
		setCacheable(cacheable);
	}

	public boolean isUseDefaultValue() {
		return useDefaultValue;
	}

	public void setUseDefaultValue(boolean useDefaultValue) {
		this.useDefaultValue = useDefaultValue;
	}

	public SimpleReportBO _getReport() {
		return report;
	}
}
