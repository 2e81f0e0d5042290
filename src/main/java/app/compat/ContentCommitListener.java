package app.compat;

/**
 * What a content-commit connection hands committed content to; the connection itself passes the
 * content on to the view.
 */
public interface ContentCommitListener {
}
