/*
 * Couples a flag repository with one boolean flag. Subclasses only choose the flag, and isEnabled
 * asks the repository on each call, so no value is cached. FlagDelegate applies the same lookup to
 * a single delegated property.
 */
package com.yandex.passport.internal.features;

import com.yandex.passport.internal.flags.BooleanFlag;
import com.yandex.passport.internal.flags.FlagRepository;

/**
 * A part of the account module that one boolean flag of the flag repository switches on and off.
 */
public abstract class Feature {
    public final FlagRepository flagRepository;
    public final BooleanFlag flag;

    public Feature(FlagRepository flagRepository, BooleanFlag flag) {
        this.flagRepository = flagRepository;
        this.flag = flag;
    }

    public boolean isEnabled() {
        // The repository returns an Object, and the cast and unboxing expect a non-null Boolean
        // for a BooleanFlag.
        return (Boolean) this.flagRepository.get(this.flag);
    }

    /** A delegated boolean property read from the flag repository on every access. */
    public static final class FlagDelegate {
        public final FlagRepository flagRepository;
        public final BooleanFlag flag;

        public FlagDelegate(FlagRepository flagRepository, BooleanFlag flag) {
            this.flagRepository = flagRepository;
            this.flag = flag;
        }

        /**
         * thisRef and property are ignored; only the flag given at construction decides the value.
         */
        public Object getValue(Object thisRef, kotlin.reflect.KProperty<?> property) {
            return this.flagRepository.get(this.flag);
        }
    }
}
