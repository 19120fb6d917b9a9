/*
 * Holds a package-visible title, exposed read-only through getTitle.
 */
package day.cloudy.apps.auvioswitcher;

public class Remote {
    String title;

    public String getTitle() {
        return title;
    }
}
