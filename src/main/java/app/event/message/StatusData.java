/*
 * Holds a status code with either a flag or a message; each constructor leaves the other field at
 * its default, false or null.
 */
package app.event.message;

public class StatusData {

    public int status;
    public boolean flag;
    public String message;

    public StatusData(int status, boolean flag) {
        this.status = status;
        this.flag = flag;
    }

    public StatusData(int status, String message) {
        this.status = status;
        this.message = message;
    }
}
