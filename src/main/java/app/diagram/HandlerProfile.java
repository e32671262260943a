package app.diagram;

/**
 * A named set of handlers, at most one per handler type.
 */
class HandlerProfile {
    final String name;
    Sm smHandler;
    S0 s0Handler;
    rE reHandler;
    UD elementFactory;
    go goHandler;
    In pathCalculator;
    gA gaHandler;
    Uh uhHandler;
    pP ppHandler;
    yv yvHandler;
    gr bendHandler;
    yY yyHandler;
    py pyHandler;
    FU activationHandler;
    pJ pjHandler;
    HC hcHandler;

    HandlerProfile(String name) {
        this.name = name;
    }
}
