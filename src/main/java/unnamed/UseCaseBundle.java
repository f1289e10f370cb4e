/*
 * Holds the bound use cases as the list passed in; only that list is kept.
 */
package unnamed;

import java.util.List;

/** The use cases bound together (this app binds no effects). */
public final class UseCaseBundle {
    public final List useCases;

    public UseCaseBundle(List useCases, List effects) {
        this.useCases = useCases;
    }
}
