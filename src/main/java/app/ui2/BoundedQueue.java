/*
 * A first-in-first-out buffer backed by a LinkedList that keeps only the newest items up to a
 * capacity; the no-argument constructor uses Integer.MAX_VALUE.
 */
package app.ui2;

import java.util.LinkedList;

public final class BoundedQueue<T>
{
    public final int capacity;
    public final LinkedList<T> items;
    
    public BoundedQueue(int capacity) {
        this.capacity = capacity;
        this.items = new LinkedList<T>();
    }
    
    public BoundedQueue() {
        this(Integer.MAX_VALUE);
    }
    
    public final boolean hasItems() {
        return !this.items.isEmpty();
    }
    
    public final void push(final T item) {
        // Drop the oldest item once the capacity is reached.
        if (this.items.size() >= this.capacity) {
            // With capacity 3, pushing a, b, c, d leaves b, c, d; a capacity of 0 or less still
            // keeps the latest single item, since poll on an empty list returns null.
            this.items.poll();
        }
        this.items.offer(item);
    }
    
    public final void clear() {
        this.items.clear();
    }
}
