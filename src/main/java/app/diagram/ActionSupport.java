package app.diagram;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;

/**
 * Hands tool actions to its listeners.
 */
class ActionSupport {
    private final List listeners = new ArrayList();

    Action createAction(String name) {
        return new ToolAction(this, name);
    }

    void addActionListener(ActionListener listener) {
        listeners.add(listener);
    }

    Object getContext(ActionEvent event) {
        return event.getSource();
    }

    /**
     * Each listener gets an event whose source is the context and whose command is the code.
     */
    void performAction(byte code, Object context) {
        ActionEvent event = new ActionEvent(context, ActionEvent.ACTION_PERFORMED, String.valueOf(code));
        for (Object listener : listeners) {
            ((ActionListener)listener).actionPerformed(event);
        }
    }
}
