/*
 * An ArrayList of DispatchEntry whose count returns its size.
 */
package unnamed;

import java.util.ArrayList;

public final class EntryList extends ArrayList<DispatchEntry> {
    public final int count() {
        return size();
    }
}
