/*
 * Stand-in for an item with a priority.
 */
package items;

public final class PriorityItem {
    public final int priority;

    public PriorityItem(int priority) {
        this.priority = priority;
    }
}
