/*
 * Swing action named at construction that, when fired, has its owner perform action code 3 using a
 * context derived from the event.
 */
package app.diagram;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ToolAction extends AbstractAction {
    private final ActionSupport owner;

    ToolAction(ActionSupport owner, String name) {
        super(name);
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent event) {
        this.owner.performAction((byte)3, this.owner.getContext(event));
    }
}
