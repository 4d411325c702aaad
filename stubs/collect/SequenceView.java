/*
 * Stand-in for the media player's built list.
 */
package collect;

import java.util.ArrayList;
import java.util.Collection;

public final class SequenceView extends ArrayList {
    public SequenceView(Collection items) {
        super(items);
    }
}
