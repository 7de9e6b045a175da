/*
 * A static Gson built once at class load with default settings.
 */
package app.gson;

import com.google.gson.Gson;

public class GsonProvider {

    public static Gson gson = new Gson();


}
