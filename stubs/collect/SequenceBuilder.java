/*
 * Stand-in for the media player's list builder: builds a list of the items added to it.
 */
package collect;

import java.util.ArrayList;

public final class SequenceBuilder {
    public final ArrayList items = new ArrayList();

    public SequenceView build() {
        return new SequenceView(items);
    }
}
