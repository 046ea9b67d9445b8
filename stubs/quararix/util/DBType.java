// Stand-in for the Quararix platform's database types.
package quararix.util;

public enum DBType {
	ORACLE, MYSQL, SQLSERVER, DB2
}
