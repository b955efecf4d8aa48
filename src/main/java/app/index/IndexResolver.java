package app.index;

/**
 * Steps through an ordered set of indices: the index before or after i, or -1 when there is none;
 * the skipping forms give it only when one more index lies beyond it.
 */
public interface IndexResolver {
    int getPrev(int i);

    int getNext(int i);

    int getPrevSkipping(int i);

    int getNextSkipping(int i);
}
