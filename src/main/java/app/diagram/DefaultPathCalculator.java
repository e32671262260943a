package app.diagram;

public class DefaultPathCalculator implements In {
}
