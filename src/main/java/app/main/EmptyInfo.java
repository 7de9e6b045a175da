/*
 * Declares a class with no members; MainViewModel holds one in its observable info field.
 */
package app.main;

public class EmptyInfo {
}
