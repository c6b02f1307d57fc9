/*
 * Declares an empty final class in the helper package, with no fields or methods.
 */
package so.def.control.helper;

public final class ExceptionHandler {
}
