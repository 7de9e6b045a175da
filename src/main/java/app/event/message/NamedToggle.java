/*
 * Pairs a name with an on/off value, both set at construction.
 */
package app.event.message;

public class NamedToggle {
    public String name;
    public boolean enabled;

    public NamedToggle(String name, boolean enabled) {
        this.name = name;
        this.enabled = enabled;
    }
}
