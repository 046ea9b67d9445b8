// Stand-in for the Quararix platform's runtime field of a business view.
package quararix.freequery.metadata;

import quararix.freequery.repository.AbstractField;
import quararix.util.ValueType;

public abstract class AbstractFieldBO extends AbstractField {

	public AbstractFieldBO(String id, String name, String alias, String desc, ValueType dataType) {
		super(id, name, alias, desc, dataType, null);
	}
}
