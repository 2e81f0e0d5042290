/*
 * Holds one ImageBinder, fixed at construction, for the code that receives this client.
 */
package app.pelledex;

/**
 * Hands the asset-pack store to the parts that ProviderFactory's kind 1 builds it for.
 */
public final class ImageBinderClient {
    public final ImageBinder imageBinder;

    public ImageBinderClient(ImageBinder imageBinder) {
        this.imageBinder = imageBinder;
    }
}
