// Stand-in for the Quararix platform's knowledge-base DAOs: one in-memory store per kind of object.
package quararix.freequery.repository;

import java.util.HashMap;
import java.util.Map;

public class FreeQueryDAOFactory {

	private static DAO<Parameter> parameterDAO = new DAO<Parameter>();
	private static DAO<BusinessAttribute> businessAttributeDAO = new DAO<BusinessAttribute>();
	private static DAO<BasicField> basicFieldDAO = new DAO<BasicField>();
	private static DAO<CalcField> calcFieldDAO = new DAO<CalcField>();
	private static DAO<BusinessViewOutputField> businessViewFieldDAO = new DAO<BusinessViewOutputField>();

	public static DAO<Parameter> getParameterDAO() {
		return parameterDAO;
	}

	public static DAO<BusinessAttribute> getBusinessAttributeDAO() {
		return businessAttributeDAO;
	}

	public static DAO<BasicField> getBasicFieldDAO() {
		return basicFieldDAO;
	}

	public static DAO<CalcField> getCalcFieldDAO() {
		return calcFieldDAO;
	}

	public static DAO<BusinessViewOutputField> getBusinessViewFieldDAO() {
		return businessViewFieldDAO;
	}

	public static class DAO<T> {

		private Map<String, T> objects = new HashMap<String, T>();

		public T load(String id) {
			return objects.get(id);
		}

		public void save(String id, T object) {
			objects.put(id, object);
		}
	}
}
