package app.pelledex;

/**
 * The asset-pack store that the slice extractor writes into and that ImageBinderClient serves.
 */
public interface ImageBinder {
}
