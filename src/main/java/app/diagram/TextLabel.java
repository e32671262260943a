/*
 * Holds fixed text and returns exactly that text from toString.
 */
package app.diagram;

final class TextLabel {
    private final String text;

    TextLabel(String text) {
        this.text = text;
    }

    public String toString() {
        return this.text;
    }
}
