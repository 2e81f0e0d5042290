package ixdarix;

public final class SerializersModuleHolder {

    public static final MapSerializersModule defaultModule;

    static {
        // Built once during class initialization and shared by every user of the holder.
        defaultModule = new MapSerializersModule();
    }
}
