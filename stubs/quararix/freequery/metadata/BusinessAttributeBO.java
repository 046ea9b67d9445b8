// Stand-in for the Quararix platform's runtime field that refers to a knowledge-base field.
package quararix.freequery.metadata;

import quararix.freequery.repository.IField;

public class BusinessAttributeBO extends AbstractFieldBO {

	private IField field;

	public BusinessAttributeBO(IField field) {
		super(field.getId(), field.getName(), field.getAlias(), field.getDesc(), field.getDataType());
		this.field = field;
	}

	public IField getField() {
		return field;
	}
}
