package app.diagram;

/**
 * A named set of handlers, at most one per handler type.
 */
class HandlerProfile {
    final String name;
    Sm smHandler;
    S0 s0Handler;
    rE reHandler;
    ElementFactory elementFactory;
    go goHandler;
    PathCalculator pathCalculator;
    gA gaHandler;
    Uh uhHandler;
    pP ppHandler;
    yv yvHandler;
    BendHandler bendHandler;
    yY yyHandler;
    py pyHandler;
    ActivationHandler activationHandler;
    pJ pjHandler;
    HC hcHandler;

    HandlerProfile(String name) {
        this.name = name;
    }
}
