// Stand-in for the Quararix platform's settings service: a setting is read from a JVM system property.
package quararix.freequery.client.config;

public class ConfigClientService {

	private static ConfigClientService instance = new ConfigClientService();

	public static ConfigClientService getInstance() {
		return instance;
	}

	public String getConfigValue(String key) {
		return System.getProperty(key);
	}
}
