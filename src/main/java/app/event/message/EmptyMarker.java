/*
 * A class with no fields, so an instance carries only its type.
 */
package app.event.message;

public class EmptyMarker {
}
