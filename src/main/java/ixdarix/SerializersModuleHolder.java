/*
 * Holds one shared empty serializers module, created once when the class initializes.
 */
package ixdarix;

public final class SerializersModuleHolder {

    public static final kotlinx.serialization.modules.SerializersModule defaultModule;

    static {
        defaultModule = kotlinx.serialization.modules.SerializersModuleBuildersKt.EmptySerializersModule();
    }
}
