/*
 * Wires one state module into the free query module, a parameter panel service and the condition
 * panel service, and calls activate only after the setters. It then saves three fields of one
 * table in the knowledge base and puts a parameter panel in the session under "paramPanel". It
 * opens a condition panel on that key and defines an and-condition over the three fields. It fills
 * the parameters that the condition produces and prints the expression twice, for the default
 * database type and for Oracle. Finally it renames one parameter and closes the panel.
 */
package quararix.condition;

import java.util.List;

import quararix.freequery.repository.BasicField;
import quararix.freequery.repository.BasicTable;
import quararix.freequery.repository.DataSource;
import quararix.freequery.repository.FreeQueryDAOFactory;
import quararix.freequery.report.ReportParameterBO;
import quararix.oltp.FreeQueryModule;
import quararix.param.IParameter;
import quararix.param.ParameterPanel;
import quararix.param.ParameterPanelService;
import quararix.state.StateModule;
import quararix.util.DBType;
import quararix.util.ValueType;

/**
 * Does the platform's part (wiring the modules, a knowledge base, a parameter panel in the session),
 * then drives the condition panel service.
 */
public class ConditionPanelExample {

	public static void main(String[] args) {
		StateModule stateModule = new StateModule();
		FreeQueryModule.getInstance().setStateModule(stateModule);
		ParameterPanelService parameterPanelService = new ParameterPanelService();
		parameterPanelService.setStateModule(stateModule);
		ConditionPanelService service = ConditionPanelService.getInstance();
		service.setStateModule(stateModule);
		service.setParameterPanelService(parameterPanelService);
		service.activate();

		BasicTable orders = new BasicTable(new DataSource("DS.sales"));
		FreeQueryDAOFactory.getBasicFieldDAO().save("FIELD.orders.customer",
				new BasicField("FIELD.orders.customer", "customer", "Customer", "", ValueType.STRING, orders));
		FreeQueryDAOFactory.getBasicFieldDAO().save("FIELD.orders.amount",
				new BasicField("FIELD.orders.amount", "amount", "Amount", "", ValueType.DOUBLE, orders));
		FreeQueryDAOFactory.getBasicFieldDAO().save("FIELD.orders.day",
				new BasicField("FIELD.orders.day", "day", "Order day", "", ValueType.DATE, orders));
		// The panel must be in the session before createConditionPanel, which is given its session
		// key rather than the panel object.
		stateModule.setSessionAttribute("paramPanel", new ParameterPanel());

		// The returned id, not the session key, names the condition panel in every later call; the
		// session key itself matches no open panel.
		String id = service.createConditionPanel("paramPanel");
		service.updateCondtion(id, "{type:'EXPRESSION',operator:'and',expressions:["
				+ "{type:'CONDITION',id:'customer',fieldId:'FIELD.orders.customer',operator:'='},"
				+ "{type:'CONDITION',id:'amount',fieldId:'FIELD.orders.amount',operator:'>'},"
				+ "{type:'CONDITION',id:'day',fieldId:'FIELD.orders.day',operator:'='}]}");
		List<IParameter> params = service.getParameters(id);
		// A comma-separated value under "=" is written as a list, so "Alice,Bob" becomes in
		// ('Alice', 'Bob').
		params.get(0).setValue("Alice,Bob", "Alice,Bob");
		params.get(1).setValue("100", "100");
		params.get(2).setValue("2024-01-31", "2024-01-31");
		for (IParameter p : params) {
			System.out.println(p.getId() + " = " + p.getValue());
		}
		System.out.println(service.getExpression(id));
		// Only the date changes with Oracle: ='2024-01-31' becomes
		// =to_date('2024-01-31','yyyy-mm-dd').
		service.setTargetDBType(id, DBType.ORACLE);
		System.out.println(service.getExpression(id));

		// The JSON names the parameter by its id and carries only the attributes to change; the
		// cast is needed because updateParameter returns an IParameter.
		ReportParameterBO edited = (ReportParameterBO) service.updateParameter(id, "customer",
				"{id:'" + params.get(0).getId() + "',alias:'Customers'}");
		System.out.println("edited " + edited.getId() + ": alias " + edited.getAlias());
		service.closeConditionPanel(id);
	}
}
