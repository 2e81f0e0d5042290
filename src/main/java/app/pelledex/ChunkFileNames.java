/*
 * Matches names such as 12-NAM.dat: digits, a hyphen, NAM or LFH, then .dat.
 */
package app.pelledex;

import java.util.regex.Pattern;

/**
 * Names of the checkpoint files kept per chunk: the chunk number, then the name or local header part.
 */
public final class ChunkFileNames {
    public static final Pattern PATTERN = Pattern.compile("[0-9]+-(NAM|LFH)\\.dat");
}
