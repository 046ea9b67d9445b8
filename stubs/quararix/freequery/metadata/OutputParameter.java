// Stand-in for the Quararix platform's output parameter of a business view.
package quararix.freequery.metadata;

public interface OutputParameter {

	String getId();
}
