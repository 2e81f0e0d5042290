package ui;

/**
 * The payment graph's menu router.
 */
public final class MenuRouter {
}
