/*
 * Holds one static flag, false until set; the private constructor prevents instances.
 */
package compiler.flow;

final class Config {
    static boolean flag;

    private Config() {
    }
}
