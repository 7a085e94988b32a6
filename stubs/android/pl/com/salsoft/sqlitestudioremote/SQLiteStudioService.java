/* Stand-in for SQLiteStudio remote (not on Maven Central): a debug-only database browser service; here start does nothing. */
package pl.com.salsoft.sqlitestudioremote;

import android.content.Context;

public class SQLiteStudioService {
    private static SQLiteStudioService instance;

    public static synchronized SQLiteStudioService instance() {
        if (instance == null) {
            instance = new SQLiteStudioService();
        }
        return instance;
    }

    public void start(Context context) {
    }
}
