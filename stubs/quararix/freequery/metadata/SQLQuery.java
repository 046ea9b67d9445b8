// Stand-in for the Quararix platform's business view query: its where part.
package quararix.freequery.metadata;

public class SQLQuery {

	private String wherePartExpressionText = "";

	public String getWherePartExpressionText() {
		return wherePartExpressionText;
	}

	public void setWherePartExpressionText(String wherePartExpressionText) {
		this.wherePartExpressionText = wherePartExpressionText;
	}
}
