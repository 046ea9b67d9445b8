// Stand-in for the Quararix platform's session and request state.
package quararix.state;

public interface IStateModule {

	Object getSessionAttribute(String name);

	void setSessionAttribute(String name, Object value);

	void removeSessionAttribute(String name);

	Object getRequestAttribute(String name);

	void setRequestAttribute(String name, Object value);

	Request getRequest();
}
