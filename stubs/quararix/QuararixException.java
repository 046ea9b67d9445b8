// Stand-in for the Quararix platform's exception: an error code and a detail.
package quararix;

public class QuararixException extends RuntimeException {

	private static final long serialVersionUID = 1L;
	private Object code;
	private String detail;

	public QuararixException(Object code) {
		this(code, null);
	}

	public QuararixException(Object code, Throwable cause) {
		super(cause);
		this.code = code;
	}

	public QuararixException setDetail(String detail) {
		this.detail = detail;
		return this;
	}

	@Override
	public String getMessage() {
		return detail == null ? String.valueOf(code) : code + ": " + detail;
	}
}
