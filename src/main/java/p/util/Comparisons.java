package p.util;

public final class Comparisons {
    private Comparisons() {
    }

    /**
     * Negative, zero or positive as a is below, equal to or above b.
     */
    public static int compare(double a, double b) {
        return Double.compare(a, b);
    }
}
