/*
 * A static Gson slot that stays null until some caller assigns it.
 */
package app.gson;

import com.google.gson.Gson;

/**
 * GSON对象的持有者
 */

public class GsonHolder {

    public static Gson gson;
}
