/*
 * Name and id of one skin choice; SkinSelectAdapter selects a row by comparing the id, while
 * toString prints only the name.
 */
package app.label.model;

import androidx.annotation.NonNull;

public class ChangeSkinDataBean {

    public ChangeSkinDataBean(String name,int id) {
        this.name = name;
        this.id = id;
    }

    public String name;
    public int id;

    @NonNull
    @Override
    public String toString() {
        return "ChangeSkinDataBean{" +
                "name='" + name + '\'' +
                '}';
    }
}
