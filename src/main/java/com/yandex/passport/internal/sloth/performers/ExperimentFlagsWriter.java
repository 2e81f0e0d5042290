package com.yandex.passport.internal.sloth.performers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.pelledex.CollectionUtils;

import com.yandex.passport.internal.flags.BooleanFlag;
import com.yandex.passport.internal.flags.ZentavioFlags;
import com.yandex.passport.internal.flags.EnumFlag;
import com.yandex.passport.internal.flags.Flag;
import com.yandex.passport.internal.flags.IntFlag;
import com.yandex.passport.internal.flags.StringFlag;
import com.yandex.passport.internal.flags.experiments.ExperimentsComponent;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

/**
 * Writes the value of every overridden Zentavio experiment flag into the JSON object it is given.
 * Flags without an override are left out.
 */
public final class ExperimentFlagsWriter extends Lambda implements Function1 {
    public final GetExperimentsCommandPerformer performer;

    public ExperimentFlagsWriter(GetExperimentsCommandPerformer performer) {
        super(1);
        this.performer = performer;
    }

    @Override
    public final Object invoke(Object p1) {
        try {
            JSONObject $this$JSONObjectResult = (JSONObject) p1;
            Intrinsics.f("$this$JSONObjectResult", $this$JSONObjectResult);
            ExperimentsComponent experimentsComponent = this.performer.savedExperimentsProvider;
            experimentsComponent.getClass();
            // Fixed list of flags that may be reported. A flag missing from this list is never
            // sent, even when it has an override.
            Iterable<Flag> v = (Iterable<Flag>) CollectionUtils.listOf(new Flag[]{
                    ZentavioFlags.u, ZentavioFlags.y,
                    ZentavioFlags.x, ZentavioFlags.A,
                    ZentavioFlags.B, ZentavioFlags.a,
                    ZentavioFlags.b, ZentavioFlags.c,
                    ZentavioFlags.d, ZentavioFlags.e,
                    ZentavioFlags.f, ZentavioFlags.g,
                    ZentavioFlags.h, ZentavioFlags.i,
                    ZentavioFlags.j, ZentavioFlags.k,
                    ZentavioFlags.l, ZentavioFlags.m,
                    ZentavioFlags.o, ZentavioFlags.n,
                    ZentavioFlags.p, ZentavioFlags.q,
                    ZentavioFlags.r, ZentavioFlags.s,
                    ZentavioFlags.t, ZentavioFlags.v,
                    ZentavioFlags.w, ZentavioFlags.z,
                    ZentavioFlags.C, ZentavioFlags.E,
                    ZentavioFlags.D, ZentavioFlags.F,
                    ZentavioFlags.G, ZentavioFlags.a_2.a,
                    ZentavioFlags.a_2.b, ZentavioFlags.a_2.c,
                    ZentavioFlags.a_2.d, ZentavioFlags.a_2.f,
                    ZentavioFlags.a_2.e, ZentavioFlags.c_2.a,
                    ZentavioFlags.c_2.c, ZentavioFlags.c_2.b,
                    ZentavioFlags.c_2.d, ZentavioFlags.c_2.e,
                    ZentavioFlags.b_2.a, ZentavioFlags.b_2.b,
                    ZentavioFlags.b_2.c, ZentavioFlags.b_2.d,
                    ZentavioFlags.b_2.e, ZentavioFlags.b_2.f,
                    ZentavioFlags.b_2.g, ZentavioFlags.b_2.h,
                    ZentavioFlags.b_2.j
            });

            List<Flag> actualFlags = new ArrayList<>();
            for (Object element : v) {
                Flag experiment = (Flag) element;

                // Only flags whose key appears among the overrides are kept, so an empty override
                // set gives an empty JSON object.
                if (experimentsComponent.overrides.keys.contains(experiment.key)) {
                    actualFlags.add(experiment);
                }
            }

            Iterable<Flag> experimentsToSend = actualFlags;
            Collection<Pair> destination$iv$iv = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(experimentsToSend, 10));

            Iterator iterator$iv$iv = experimentsToSend.iterator();
            while (iterator$iv$iv.hasNext()) {
                Flag element = (Flag) iterator$iv$iv.next();

                Object value;
                // Boolean, int and string flags are written as their stored value. Any other flag
                // type that is not an EnumFlag throws.
                if ((element instanceof BooleanFlag) || (element instanceof IntFlag) || (element instanceof StringFlag)) {
                    value = experimentsComponent.flagRepository.getValue(element);
                } else {
                    if (!(element instanceof EnumFlag)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // Enum flags are written as their ordinal, so reordering the enum constants
                    // changes the numbers sent. For example, the third constant is sent as 2.
                    value = Integer.valueOf(((Enum) experimentsComponent.flagRepository.getValue(element)).ordinal());
                }
                // A kept flag with no value stops the whole write. No partial result is returned.
                if (value == null) {
                    throw new IllegalStateException(("no value for flag " + element).toString());
                }
                destination$iv$iv.add(new Pair(element.key, value));
            }

            Iterator iterator$iv = destination$iv$iv.iterator();
            while (iterator$iv.hasNext()) {
                Pair element = (Pair) iterator$iv.next();
                // Keys are written in list order. A duplicate key would overwrite the earlier
                // value.
                $this$JSONObjectResult.put((String) element.first, element.second);
            }
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            // Rethrows any Throwable unchanged, including checked ones such as JSONException.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
