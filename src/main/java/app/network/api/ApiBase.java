/*
 * Builds the shared server root URL once, when the class first loads, from a host system property
 * with a default.
 */
package app.network.api;

public abstract class ApiBase {
    public static final String baseUrl = "http://" + System.getProperty("zhpg.app.host", "www.app-server.example:8087") + "/typg/app/";
}
