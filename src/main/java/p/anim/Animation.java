package p.anim;

public interface Animation {
    long getDuration();

    void start();

    /**
     * Progress runs from 0 to 1.
     */
    void step(double progress);

    void end();
}
