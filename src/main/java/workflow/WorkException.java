/*
 * An unchecked wrapper for a step failure. It keeps the cause in its own field, which
 * Workflow.finish hands to the error callback, and toString prints both.
 */
package workflow;

public final class WorkException extends RuntimeException {

	Throwable cause;

	public WorkException(Throwable cause) {
		super(cause);
		this.cause = cause;
	}

	@Override
	public final String toString() {
		return "WorkException{causeException=" + cause + "} " + super.toString();
	}

}
