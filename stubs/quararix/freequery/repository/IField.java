// Stand-in for the Quararix platform's field contract.
package quararix.freequery.repository;

import quararix.util.ValueType;

public interface IField {

	String getId();

	String getName();

	String getAlias();

	String getDesc();

	ValueType getDataType();

	Object getTable();
}
