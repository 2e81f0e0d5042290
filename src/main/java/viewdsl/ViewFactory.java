/*
 * Has no members and no instances, because the constructor is private.
 */
package viewdsl;

/**
 * Owner of the createView(Context, int, int) function that the view factory references name.
 */
public final class ViewFactory {
    private ViewFactory() {
    }
}
