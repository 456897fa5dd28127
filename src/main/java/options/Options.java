/*
 * Holds an Object-typed paint field; the constructor takes a kind and a flag and leaves paint
 * null.
 */
package options;

public final class Options {
    public Object paint;

    public Options(int kind, boolean flag) {
    }
}
