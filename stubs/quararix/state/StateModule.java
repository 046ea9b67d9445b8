// Stand-in for the Quararix platform's state module: one session and one request, in memory.
package quararix.state;

import java.util.HashMap;
import java.util.Map;

public class StateModule implements IStateModule {

	private Map<String, Object> session = new HashMap<String, Object>();
	private Request request = new Request();

	public Object getSessionAttribute(String name) {
		return session.get(name);
	}

	public void setSessionAttribute(String name, Object value) {
		session.put(name, value);
	}

	public void removeSessionAttribute(String name) {
		session.remove(name);
	}

	public Object getRequestAttribute(String name) {
		return request.getAttribute(name);
	}

	public void setRequestAttribute(String name, Object value) {
		request.setAttribute(name, value);
	}

	public Request getRequest() {
		return request;
	}
}
