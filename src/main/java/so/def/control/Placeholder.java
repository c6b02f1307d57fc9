/*
 * Empty final class declaring no fields or methods.
 */
package so.def.control;

public final class Placeholder {
}
