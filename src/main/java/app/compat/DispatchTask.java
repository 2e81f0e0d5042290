package app.compat;

/**
 * The content-commit listener of a view: ContentCommitConnection hands committed content to the
 * view held as target. Its other merged roles are in DispatchTaskMerged.
 */
public final class DispatchTask implements ContentCommitListener {

    // Selects which of the behaviours shared by this class runs.
    public final int type;

    public final Object target;

    public DispatchTask(int type, Object target) {
        this.type = type;
        this.target = target;
    }
}
