/*
 * Exercises the condition panel service with real module wiring, a knowledge base of three basic
 * fields and a parameter panel in the session, all rebuilt before each test. Each test defines an
 * and-condition through updateCondtion from JSON text built by the item and and helpers. It then
 * checks the parameters that land both in the service's params map and in the session's parameter
 * panel, their component types, aliases and values, and the expression text. Further tests cover
 * editing a parameter, syncing one from a knowledge-base default parameter, unknown fields and
 * operators, and ids that name no open panel.
 */
package quararix.condition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;

import net.sf.json.JSONObject;

import org.apache.commons.lang.StringUtils;
import org.junit.Before;
import org.junit.Test;

import quararix.QuararixException;
import quararix.freequery.client.businessview.BusinessViewService;
import quararix.freequery.metadata.BusinessViewBO;
import quararix.freequery.metadata.BusinessViewCalcFieldBO;
import quararix.freequery.report.ReportParameterBO;
import quararix.freequery.repository.BasicField;
import quararix.freequery.repository.BasicTable;
import quararix.freequery.repository.BusinessAttribute;
import quararix.freequery.repository.BusinessView;
import quararix.freequery.repository.BusinessViewOutputField;
import quararix.freequery.repository.CalcField;
import quararix.freequery.repository.DataSource;
import quararix.freequery.repository.FreeQueryDAOFactory;
import quararix.freequery.repository.Parameter;
import quararix.freequery.statemanager.MetaDataRuntimeContext;
import quararix.freequery.util.ComponentType;
import quararix.oltp.FreeQueryModule;
import quararix.param.IParameter;
import quararix.param.ParameterPanel;
import quararix.param.ParameterPanelService;
import quararix.state.StateModule;
import quararix.util.DBType;
import quararix.util.ValueType;

public class ConditionPanelServiceTest {

	/**
	 * Knowledge-base ids of the basic fields saved in setUp; their value types (string, double,
	 * date) decide the component each condition gets.
	 */
	private static final String NAME = "FIELD.t.name";
	private static final String AMOUNT = "FIELD.t.amount";
	private static final String DAY = "FIELD.t.day";
	private static final DataSource DS = new DataSource("DS.sales");

	private StateModule state;
	private ParameterPanel panel;
	private ConditionPanelService service;
	/**
	 * Condition panel id from createConditionPanel in setUp; every test works on this one panel.
	 */
	private String id;

	/**
	 * getInstance is called for every test and all setters are run again, so the service always
	 * uses this test's fresh state module.
	 */
	@Before
	public void setUp() {
		state = new StateModule();
		FreeQueryModule.getInstance().setStateModule(state);
		ParameterPanelService parameterPanelService = new ParameterPanelService();
		parameterPanelService.setStateModule(state);
		service = ConditionPanelService.getInstance();
		service.setStateModule(state);
		service.setParameterPanelService(parameterPanelService);
		service.activate();
		BasicTable table = new BasicTable(DS);
		saveField(NAME, ValueType.STRING, table);
		saveField(AMOUNT, ValueType.DOUBLE, table);
		saveField(DAY, ValueType.DATE, table);
		panel = new ParameterPanel();
		// The panel is stored under "paramPanel" before createConditionPanel, which is given that
		// key and adds its parameters to this panel object.
		state.setSessionAttribute("paramPanel", panel);
		id = service.createConditionPanel("paramPanel");
	}

	/**
	 * Gives the field the same text as id, name and alias, so a parameter alias taken from such a
	 * field equals its id, as syncFromKnowledgeBase checks for FIELD.t.codex.
	 */
	private static void saveField(String fieldId, ValueType type, BasicTable table) {
		FreeQueryDAOFactory.getBasicFieldDAO().save(fieldId, new BasicField(fieldId, fieldId, fieldId, "", type, table));
	}

	/**
	 * For ("c1", NAME, "=") this gives
	 * {type:'CONDITION',id:'c1',fieldId:'FIELD.t.name',operator:'='}.
	 */
	private static String item(String itemId, String fieldId, String operator) {
		return "{type:'CONDITION',id:'" + itemId + "',fieldId:'" + fieldId + "',operator:'" + operator + "'}";
	}

	private static String and(String... items) {
		return "{type:'EXPRESSION',operator:'and',expressions:[" + StringUtils.join(items, ",") + "]}";
	}

	/**
	 * Takes the last parameter recorded for a condition item. It throws when the item has no entry
	 * or an empty list, as after an is null condition or once the item was dropped.
	 */
	private ReportParameterBO param(String itemId) {
		List<IParameter> list = service.getParamsMap(id).get(itemId);
		return (ReportParameterBO) list.get(list.size() - 1);
	}

	private void setValue(String itemId, String value) {
		param(itemId).setValue(value, value);
	}

	/**
	 * One condition gives exactly one panel parameter; closing empties the panel and the id no
	 * longer resolves.
	 */
	@Test
	public void openAndClose() {
		service.updateCondtion(id, and(item("c1", NAME, "=")));
		assertEquals(1, panel.getParams().size());
		service.closeConditionPanel(id);
		assertTrue(panel.getParams().isEmpty());
		assertNull(service.getParameters(id));
	}

	/**
	 * Component type follows value type: string gives LISTDIALOG, double gives TEXTINPUT and date
	 * gives DATETIMEPICK.
	 */
	@Test
	public void defineCondition() {
		service.updateCondtion(id, and(item("c1", NAME, "="), item("c2", AMOUNT, ">"), item("c3", DAY, "=")));
		assertEquals(3, service.getParameters(id).size());
		// getParameters lists the same parameters, in the same order, as the panel's map values.
		assertEquals(service.getParameters(id), new ArrayList<IParameter>(panel.getParams().values()));
		assertEquals(ComponentType.LISTDIALOG, param("c1").getComponentType());
		assertEquals(ComponentType.TEXTINPUT, param("c2").getComponentType());
		assertEquals(ComponentType.DATETIMEPICK, param("c3").getComponentType());
		assertTrue(service.getExpressionDefine(id).contains("\"valueType\":\"DOUBLE\""));
		// An item with no operator is stored with "=".
		service.updateCondtion(id, and("{type:'CONDITION',id:'c1',fieldId:'" + NAME + "'}"));
		assertTrue(service.getExpressionDefine(id).contains("\"operator\":\"=\""));
	}

	/**
	 * A business attribute whose seventh argument is "year", and a calc field with a FieldInfo_
	 * session entry, both end up as single-select COMBOBOX.
	 */
	@Test
	public void parameterKindFromTimeLevelAndFieldInfo() {
		FreeQueryDAOFactory.getBusinessAttributeDAO().save("BIZATTR.year",
				new BusinessAttribute("BIZATTR.year", "year", "Year", "", ValueType.STRING, DS, "year", null));
		FreeQueryDAOFactory.getCalcFieldDAO().save("CALCFIELD.profit",
				new CalcField("CALCFIELD.profit", "profit", "Profit", "", ValueType.DOUBLE, DS));
		// The key is "FieldInfo_" plus the field id, and its JSON sets component type and multiple
		// selection for that field.
		state.setSessionAttribute("FieldInfo_CALCFIELD.profit", JSONObject.fromString("{componentType:'COMBOBOX',multSelect:false}"));
		service.updateCondtion(id, and(item("c1", "BIZATTR.year", "="), item("c2", "CALCFIELD.profit", "=")));
		assertEquals(ComponentType.COMBOBOX, param("c1").getComponentType());
		assertFalse(param("c1").isMultSelect());
		assertEquals(ComponentType.COMBOBOX, param("c2").getComponentType());
		assertFalse(param("c2").isMultSelect());
	}

	/**
	 * A field with a saved default parameter takes that parameter's alias, component type and
	 * default value. The default value "East" already appears in the expression without any
	 * setValue call.
	 */
	@Test
	public void knowledgeBaseDefaultParameterAndItsDefaultValue() {
		saveField("FIELD.t.region", ValueType.STRING, new BasicTable(DS));
		// The key is the field id plus ".defaultparameter"; this is also the key later passed to
		// synParameter.
		FreeQueryDAOFactory.getParameterDAO().save("FIELD.t.region.defaultparameter", defaultParameter("Region", "East"));
		service.updateCondtion(id, and(item("c1", "FIELD.t.region", "=")));
		ReportParameterBO p = param("c1");
		assertEquals("Region", p.getAlias());
		assertEquals(ComponentType.COMBOBOX, p.getComponentType());
		assertEquals("East", p.getValue());
		JSONObject define = JSONObject.fromString(p.getComponentDefine());
		// The saved define has width '' yet the parameter's define reads width "175" and noNull
		// true.
		assertEquals("175", define.getString("width"));
		assertTrue(define.getBoolean("noNull"));
		assertEquals(" ( ^C_FIELD.t.region^ ='East' ) ", service.getExpression(id));
	}

	/**
	 * Builds a string COMBOBOX parameter for the knowledge base, with an empty width in its
	 * component define.
	 */
	private static Parameter defaultParameter(String alias, String defaultValue) {
		Parameter p = new Parameter();
		p.setDataSource(DS);
		p.setAlias(alias);
		p.setType(ValueType.STRING);
		p.setComponentType(ComponentType.COMBOBOX);
		p.setComponentDefine("{width:''}");
		p.setDefaultValue(defaultValue);
		return p;
	}

	@Test
	public void isNullHasNoParameter() {
		service.updateCondtion(id, and(item("c1", NAME, "is null")));
		// The item still has an entry in getParamsMap, but an empty one, so param("c1") would
		// throw here.
		assertTrue(service.getParamsMap(id).get("c1").isEmpty());
		assertTrue(panel.getParams().isEmpty());
		assertEquals(" ( ^C_FIELD.t.name^ is null ) ", service.getExpression(id));
	}

	/**
	 * Items whose id, field and operator are unchanged keep their parameter and its value, in both
	 * the map and the panel. Parameters of items that are no longer present leave the panel.
	 */
	@Test
	public void redefiningKeepsUnchangedItemsAndDropsTheRest() {
		service.updateCondtion(id, and(item("c1", NAME, "="), item("c2", AMOUNT, "=")));
		setValue("c1", "a");
		// The id is read before redefining, since param("c2") throws once c2 is gone.
		String dropped = param("c2").getId();
		service.updateCondtion(id, and(item("c1", NAME, "="), item("c3", DAY, "=")));
		assertEquals("a", param("c1").getValue());
		assertEquals("a", panel.getParameterValue(param("c1").getId())[0]);
		assertFalse(panel.getParams().containsKey(dropped));
		assertEquals(2, panel.getParams().size());
	}

	/**
	 * City's eighth constructor argument names region. While region also has a condition, city's
	 * stand-by value gains a where part on region's parameter, with <> written as not in. Once
	 * region's condition is removed, the stand-by value is the bare column reference.
	 */
	@Test
	public void associatedAttributeRestrictsItsStandByList() {
		FreeQueryDAOFactory.getBusinessAttributeDAO().save("BIZATTR.city",
				new BusinessAttribute("BIZATTR.city", "city", "City", "", ValueType.STRING, DS, null, "BIZATTR.region"));
		FreeQueryDAOFactory.getBusinessAttributeDAO().save("BIZATTR.region",
				new BusinessAttribute("BIZATTR.region", "region", "Region", "", ValueType.STRING, DS, null, null));
		service.updateCondtion(id, and(item("c1", "BIZATTR.city", "="), item("c2", "BIZATTR.region", "<>")));
		assertEquals("^C_BIZATTR.city^ where  ^C_BIZATTR.region^   not in  (^P_" + param("c2").getId() + "^)",
				param("c1").getStandByValue());
		service.updateCondtion(id, and(item("c1", "BIZATTR.city", "=")));
		assertEquals("^C_BIZATTR.city^", param("c1").getStandByValue());
	}

	/**
	 * Covers a business attribute, a basic field, a calc field, two business view output fields
	 * and a calc field of a runtime business view, each giving one panel parameter. An id prefix
	 * that fits no kind gives FIELD_UNKNOWN_TYPE. A known prefix with no saved field gives
	 * UNKOWN_ERROR with the id as detail.
	 */
	@Test
	public void everyFieldKindResolvesAndAnUnknownOneThrows() {
		FreeQueryDAOFactory.getBusinessAttributeDAO().save("BIZATTR.kind",
				new BusinessAttribute("BIZATTR.kind", "kind", "Kind", "", ValueType.STRING, DS, null, null));
		FreeQueryDAOFactory.getCalcFieldDAO().save("CALCFIELD.kind",
				new CalcField("CALCFIELD.kind", "kind", "Kind", "", ValueType.DOUBLE, DS));
		// The view's XML declares day as DATE, and c4 gets DATETIMEPICK although the field object
		// itself says STRING.
		BusinessView view = new BusinessView(DS, "<view><workspace><outputfields>"
				+ "<field id='BizViewOutField.day' data-type='DATE'/></outputfields></workspace></view>");
		FreeQueryDAOFactory.getBusinessViewFieldDAO().save("BizViewOutField.day",
				new BusinessViewOutputField("BizViewOutField.day", "day", "Day", "", ValueType.STRING, view));
		FreeQueryDAOFactory.getBusinessViewFieldDAO().save("BizViewOutField.note",
				new BusinessViewOutputField("BizViewOutField.note", "note", "Note", "", ValueType.STRING, view));
		// The first element is the client id; the view is read back from the session by it, and
		// the calc field is bound to that view's id.
		BusinessViewBO runtimeView = (BusinessViewBO) state.getSessionAttribute(
				(String) BusinessViewService.getInstance().createBusinessView("DS.runtime", false)[0]);
		MetaDataRuntimeContext.getInstance().addField(new BusinessViewCalcFieldBO("BizViewCalcField.sum", "sum", "Sum", "",
				ValueType.LONG, runtimeView.getBusinessViewId()));
		service.updateCondtion(id, and(item("c1", "BIZATTR.kind", "="), item("c2", NAME, "="),
				item("c3", "CALCFIELD.kind", "="), item("c4", "BizViewOutField.day", "="), item("c5", "BizViewCalcField.sum", "="),
				item("c6", "BizViewOutField.note", "=")));
		assertEquals(6, panel.getParams().size());
		assertEquals(ComponentType.DATETIMEPICK, param("c4").getComponentType());
		assertEquals(ComponentType.TEXTINPUT, param("c5").getComponentType());
		assertThrows("FIELD_UNKNOWN_TYPE", and(item("c1", "TABLE.x", "=")));
		assertThrows("UNKOWN_ERROR: FIELD.t.missing", and(item("c1", "FIELD.t.missing", "=")));
	}

	/**
	 * Either updateCondtion or getExpression may raise the error, so both are inside the try.
	 * fail() throws an AssertionError, which the catch lets through. Only the prefix of the
	 * message is compared.
	 */
	private void assertThrows(String message, String condition) {
		try {
			service.updateCondtion(id, condition);
			service.getExpression(id);
			fail();
		} catch (QuararixException e) {
			assertTrue(e.getMessage(), e.getMessage().startsWith(message));
		}
	}

	/**
	 * "a,b" under "=" becomes in ('a', 'b'), 100 stays unquoted because the field is a double, and
	 * the date is quoted. After switching to Oracle, only the date part changes, to to_date.
	 */
	@Test
	public void buildExpression() {
		service.updateCondtion(id, and(item("c1", NAME, "="), item("c2", AMOUNT, ">"), item("c3", DAY, "=")));
		setValue("c1", "a,b");
		setValue("c2", "100");
		setValue("c3", "2024-01-31");
		assertEquals(" ( ^C_FIELD.t.name^ in ('a', 'b')  and  ^C_FIELD.t.amount^ > 100  and  ^C_FIELD.t.day^ ='2024-01-31' ) ",
				service.getExpression(id));
		service.setTargetDBType(id, DBType.ORACLE);
		assertTrue(service.getExpression(id).endsWith("^C_FIELD.t.day^ =to_date('2024-01-31','yyyy-mm-dd') ) "));
	}

	/**
	 * c1 has no value and yields 1=1. "1,2" under <> gives not in (1, 2) and like gives '%ab%'.
	 * startsWith with "a,b" gives an or of like 'a%' and like 'b%', and endsWith gives '%z'.
	 */
	@Test
	public void expressionPerOperator() {
		service.updateCondtion(id, and(item("c1", NAME, "="), item("c2", AMOUNT, "<>"), item("c3", NAME, "like"),
				item("c4", NAME, "startsWith"), item("c5", NAME, "endsWith")));
		setValue("c2", "1,2");
		setValue("c3", "ab");
		setValue("c4", "a,b");
		setValue("c5", "z");
		assertEquals(" ( 1=1  and  ^C_FIELD.t.amount^ not in (1, 2)  and  ^C_FIELD.t.name^ like '%ab%'  and "
				+ " ( ^C_FIELD.t.name^ like 'a%' or ^C_FIELD.t.name^ like 'b%')  and  ^C_FIELD.t.name^ like '%z' ) ",
				service.getExpression(id));
	}

	@Test
	public void unknownOperatorThrows() {
		// The second call has a valid item but an unknown expression operator; both cases name the
		// operator as detail.
		assertThrows("UNKOWN_ERROR: between", and(item("c1", NAME, "between")));
		assertThrows("UNKOWN_ERROR: xor", "{type:'EXPRESSION',operator:'xor',expressions:[" + item("c1", NAME, "=") + "]}");
	}

	/**
	 * The JSON carries the parameter id plus the changed attributes. The result replaces the old
	 * parameter in the panel under the same id, its value is cleared to "", the panel size stays
	 * the same and the item is listed as modified.
	 */
	@Test
	public void editParameter() {
		service.updateCondtion(id, and(item("c1", NAME, "="), item("c2", AMOUNT, "=")));
		setValue("c1", "a");
		String pid = param("c1").getId();
		IParameter edited = service.updateParameter(id, "c1", "{id:'" + pid + "',alias:'Buyer',multSelect:false}");
		assertEquals("Buyer", param("c1").getAlias());
		assertFalse(param("c1").isMultSelect());
		assertEquals(edited, panel.getParameter(pid));
		assertEquals("", edited.getValue());
		assertEquals(2, panel.getParams().size());
		assertTrue(service.getModifiedParameters(id).contains("c1"));
	}

	/**
	 * synParameter with a knowledge-base key updates only conditions on that field and returns
	 * true. An unknown key returns false. After an edit through updateParameter, the parameter is
	 * no longer synced and the call returns false.
	 */
	@Test
	public void syncFromKnowledgeBase() {
		saveField("FIELD.t.code", ValueType.STRING, new BasicTable(DS));
		saveField("FIELD.t.codex", ValueType.STRING, new BasicTable(DS));
		Parameter kb = defaultParameter("Code", "");
		FreeQueryDAOFactory.getParameterDAO().save("FIELD.t.code.defaultparameter", kb);
		service.updateCondtion(id, and(item("FIELD.t.code", "FIELD.t.code", "="), item("FIELD.t.codex", "FIELD.t.codex", "=")));
		// The saved object is changed after the condition was defined; synParameter must bring
		// these changes into the existing parameter.
		kb.setAlias("Code 2");
		kb.setComponentType(ComponentType.LISTDIALOG);
		assertTrue(service.synParameter(id, "FIELD.t.code.defaultparameter"));
		assertEquals("Code 2", param("FIELD.t.code").getAlias());
		assertEquals(ComponentType.LISTDIALOG, param("FIELD.t.code").getComponentType());
		assertEquals("FIELD.t.codex", param("FIELD.t.codex").getAlias());
		assertFalse(service.synParameter(id, "FIELD.t.none.defaultparameter"));

		service.updateParameter(id, "FIELD.t.code", "{id:'" + param("FIELD.t.code").getId() + "',alias:'Mine'}");
		kb.setAlias("Code 3");
		assertFalse(service.synParameter(id, "FIELD.t.code.defaultparameter"));
		assertEquals("Mine", param("FIELD.t.code").getAlias());
	}

	/**
	 * Checks every call with an unknown id and with the session key of the panel. Each returns
	 * null or false, or has no effect, and neither the panel's one parameter nor its session entry
	 * is touched.
	 */
	@Test
	public void idsThatNameNoOpenPanel() {
		service.updateCondtion(id, and(item("c1", NAME, "=")));
		for (String other : new String[] { "unknown", "paramPanel" }) {
			assertNull(service.updateCondtion(other, and(item("c1", NAME, "="))));
			assertNull(service.getExpression(other));
			assertNull(service.getExpressionDefine(other));
			assertNull(service.getParameters(other));
			assertNull(service.getParamsMap(other));
			assertNull(service.getModifiedParameters(other));
			assertNull(service.updateParameter(other, "c1", "{id:'x'}"));
			assertFalse(service.synParameter(other, NAME + ".defaultparameter"));
			service.setTargetDBType(other, DBType.ORACLE);
			service.closeConditionPanel(other);
		}
		assertEquals(1, panel.getParams().size());
		assertTrue(state.getSessionAttribute("paramPanel") == panel);
	}
}
