// Stand-in for the Quararix platform's drop-down tree extend types.
package quararix.freequery.util;

public enum DropDownTreeExtendType {
	PARENT_CHILD
}
