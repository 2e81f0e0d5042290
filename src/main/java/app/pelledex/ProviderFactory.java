/*
 * Provider that builds one of three objects from a single source provider, chosen by kind. Kind 0
 * wraps the source in a ResultFuture for a ChunkFileOpener. Kind 1 creates an ImageBinder and
 * wraps it in an ImageBinderClient. Any other value creates a Context for a v9.AppContextProvider.
 * Each call to create() builds a new object.
 */
package app.pelledex;

import android.content.Context;

public final class ProviderFactory implements r9.Provider {
    public final r9.Provider source;
    public final int kind;

    public ProviderFactory(r9.Provider source, int kind) {

        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object create() {

        r9.Provider variable = source;

        switch (this.kind) {

            case 0: {
                // Kind 0 never calls source.create() here; the future wraps the provider itself.
                r9.ResultFuture future = r9.FutureUtils.wrap((r9.Provider) variable);
                return new ChunkFileOpener(future);
            }
            case 1: {
                ImageBinder imageBinder = (ImageBinder) variable.create();
                return new ImageBinderClient(imageBinder);
            }

            default: {
                Context ctx = (Context) variable.create();
                return new v9.AppContextProvider(ctx);
            }
        }
    }
}
