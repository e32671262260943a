package app.diagram;

public interface In {
}
