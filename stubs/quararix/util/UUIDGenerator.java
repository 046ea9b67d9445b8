// Stand-in for the Quararix platform's id generator.
package quararix.util;

import java.util.UUID;

public class UUIDGenerator {

	public static String generate() {
		return UUID.randomUUID().toString();
	}
}
