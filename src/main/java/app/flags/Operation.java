package app.flags;

/**
 * The comparison an Operator creates.
 */
public interface Operation extends Comparison {
}
