/*
 * Declares only isTestEnvironment; LibraryBuildConfig answers it from its environment field.
 */
package ixvolia;

/**
 * What the Google Pay client needs of the library's build config: which wallet environment to use.
 */
public interface PaymentConfig {
    boolean isTestEnvironment();
}
