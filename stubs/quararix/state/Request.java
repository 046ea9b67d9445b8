// Stand-in for the Quararix platform's current request: its attributes in memory.
package quararix.state;

import java.util.HashMap;
import java.util.Map;

public class Request {

	private Map<String, Object> attributes = new HashMap<String, Object>();

	public Object getAttribute(String name) {
		return attributes.get(name);
	}

	public void setAttribute(String name, Object value) {
		attributes.put(name, value);
	}

	public void removeAttribute(String name) {
		attributes.remove(name);
	}
}
