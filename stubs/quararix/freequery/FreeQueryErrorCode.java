// Stand-in for the Quararix platform's free query error codes.
package quararix.freequery;

public enum FreeQueryErrorCode {
	UNKOWN_ERROR, FIELD_UNKNOWN_TYPE
}
