/*
 * Row data made of a name, an id, an optional value and a speed. The two-argument constructor
 * leaves value null. No constructor sets speed, so it stays 0 until assigned.
 */
package app.label.model;

public class CommonDataBean {
    public String name;
    public int id;
    public String value;
    public float speed;

    public CommonDataBean(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public CommonDataBean(String name, int id, String value) {
        this.name = name;
        this.id = id;
        this.value = value;
    }

    @Override
    public String toString() {
        // The state entry is the literal false, not a field.
        return "CommonDataBean{" +
                "name='" + name + '\'' +
                ", state=" + false +
                ", id=" + id +
                ", value='" + value + '\'' +
                ", speed=" + speed +
                '}';
    }
}
