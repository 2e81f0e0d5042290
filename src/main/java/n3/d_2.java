// Artist block: makes a path artist, lets init configure it and hands it to the builder.
package n3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class d_2 implements Function1<c_2, Unit> {
    public final Function1 init;

    public d_2(Function1 init) {
        this.init = init;
    }

    @Override
    public Unit invoke(c_2 builder) {
        // The artist is built with the builder's context, configured by init, and only then
        // stored, so b never sees an artist before init has run. If init throws, b keeps its
        // previous value.
        f_2 artist = new f_2(builder.a);
        init.invoke(artist);
        builder.b = artist;
        return Unit.INSTANCE;
    }
}
