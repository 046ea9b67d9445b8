// Stand-in for the Quararix platform's parameter component types.
package quararix.freequery.util;

public enum ComponentType {
	LISTDIALOG, TEXTINPUT, DATETIMEPICK, COMBOBOX
}
