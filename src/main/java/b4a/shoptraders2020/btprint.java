/*
 * An empty class with no fields or methods, so it holds no state.
 */
package b4a.shoptraders2020;

public class btprint {
}
