/*
 * The single-function contract shared by chain links: turn an input of type T into a result of
 * type R.
 */
package workflow.step;

public interface Step<T, R> {
	R apply(T t);
}
