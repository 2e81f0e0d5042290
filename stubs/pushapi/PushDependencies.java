// Stands for the push SDK's dependency interface that the host app implements (the maker's push SDK is not served).
package pushapi;

import pushprocessing.PushProcessor;
import token.TokenStorage;

public interface PushDependencies {
    PushProcessor createPushProcessor();

    TokenStorage getTokenStorage();
}
