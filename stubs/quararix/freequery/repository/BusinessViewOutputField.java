// Stand-in for the Quararix platform's output field of a saved business view.
package quararix.freequery.repository;

import quararix.util.ValueType;

public class BusinessViewOutputField extends AbstractField {

	private BusinessView view;

	public BusinessViewOutputField(String id, String name, String alias, String desc, ValueType dataType, BusinessView view) {
		super(id, name, alias, desc, dataType, view.getDataSource());
		this.view = view;
	}

	public BusinessView getView() {
		return view;
	}
}
