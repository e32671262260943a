package compiler.graph;

import java.util.ArrayList;
import java.util.List;

/**
 * Walks its own copy of the links: next gives the first one left and remove drops it.
 */
public class LinkIterator {
    private final List<Link> left;

    LinkIterator(List<Link> links) {
        this.left = new ArrayList<>(links);
    }

    public boolean hasNext() {
        return !left.isEmpty();
    }

    public Link next() {
        return left.get(0);
    }

    public void remove() {
        left.remove(0);
    }
}
