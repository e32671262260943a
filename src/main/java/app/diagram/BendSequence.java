package app.diagram;

import java.util.Vector;

/**
 * The ordered bends of one edge. A cell is a position; as in a linked list whose missing cell is
 * null, cell -1 stands for none.
 */
public class BendSequence extends Vector {
    Bend first() {
        return (Bend)firstElement();
    }

    Bend last() {
        return (Bend)lastElement();
    }

    int firstCell() {
        return isEmpty() ? -1 : 0;
    }

    int lastCell() {
        return size() - 1;
    }

    int cellOf(Bend bend) {
        return indexOf(bend);
    }

    /**
     * Cell -1 puts the bend last.
     */
    void insertBefore(Bend bend, int cell) {
        if (cell < 0) {
            addElement(bend);
        } else {
            insertElementAt(bend, cell);
        }
    }

    /**
     * Cell -1 puts the bend first.
     */
    void insertAfter(Bend bend, int cell) {
        insertElementAt(bend, cell + 1);
    }
}
