/*
 * Holds at most one open cursor at a time and takes ownership of each new one.
 */
package unnamed;

import android.database.Cursor;

/**
 * Adapts a cursor of query results for a list; update swaps the cursor and closes the old one.
 */
public class QueryListener {
    public Cursor cursor;

    public void update(Cursor newCursor) {
        Cursor old = this.cursor;
        // Passing the current cursor again must not close it, so this returns early. A null cursor
        // clears the field and closes the current one.
        if (old == newCursor) {
            return;
        }
        this.cursor = newCursor;
        if (old != null) {
            old.close();
        }
    }
}
