/*
 * A step that can also receive an output through onResult; AbstractTask supplies an empty default.
 */
package workflow.step;

public interface ResultStep<T, R> extends Step<T, R> {

	void onResult(R r);
}
