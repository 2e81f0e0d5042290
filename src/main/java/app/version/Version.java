/*
 * Parses dotted integer text into int parts and orders versions numerically. equals and hashCode
 * follow compareTo, so 1.2 and 1.2.0 are equal and also hash alike.
 */
package app.version;

/**
 * A dotted version such as "10.2.1"; compares part by part, a missing part counts as 0.
 */
public final class Version implements Comparable<Version> {
    public final int[] parts;

    public Version(String text) {
        String[] split = text.trim().split("\\.");
        this.parts = new int[split.length];
        for (int i = 0; i < split.length; i++) {
            // Every part must parse as an int, or the constructor throws NumberFormatException;
            // leading zeros are lost, so 10.02 prints back as 10.2.
            this.parts[i] = Integer.parseInt(split[i]);
        }
    }

    @Override
    public int compareTo(Version other) {
        // For example, 1.10 against 1.9 finds 1 equal to 1, then 10 greater than 9, so 1.10 is the
        // later version.
        int n = Math.max(this.parts.length, other.parts.length);
        for (int i = 0; i < n; i++) {
            int a = i < this.parts.length ? this.parts[i] : 0;
            int b = i < other.parts.length ? other.parts[i] : 0;
            if (a != b) {
                return Integer.compare(a, b);
            }
        }
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Version && compareTo((Version) other) == 0;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        int n = this.parts.length;
        // Trailing zero parts are skipped, so 1.2 and 1.2.0 both hash to 1*31+2=33, which keeps
        // hashCode consistent with equals.
        while (n > 0 && this.parts[n - 1] == 0) {
            n--;
        }
        for (int i = 0; i < n; i++) {
            hash = hash * 31 + this.parts[i];
        }
        return hash;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < this.parts.length; i++) {
            if (i > 0) {
                sb.append('.');
            }
            sb.append(this.parts[i]);
        }
        return sb.toString();
    }
}
