/*
 * Declares an empty final class with no members.
 */
package api.connection;

public final class Placeholder {}
