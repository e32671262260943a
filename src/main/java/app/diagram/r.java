package app.diagram;

public interface r {
}
