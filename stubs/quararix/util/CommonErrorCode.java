// Stand-in for the Quararix platform's common error codes.
package quararix.util;

public enum CommonErrorCode {
	UNKOWN_ERROR
}
