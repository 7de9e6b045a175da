/*
 * A static server address slot that stays null until some caller assigns it.
 */
package app.sync;

public class SyncConfig {

    public static String serverUrl;


}
