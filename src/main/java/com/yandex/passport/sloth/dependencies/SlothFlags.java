/*
 * Value class holding registration settings: a boolean, a list of language strings and a
 * registration type. It has field-by-field equality, hashing and a readable toString.
 */
package com.yandex.passport.sloth.dependencies;

import com.yandex.passport.sloth.data.RegistrationType;

import ii.Intrinsics;

import java.util.List;

public final class SlothFlags {

    public final boolean isNeoPhonishRegistrationAllowed;

    public final List<String> supportedLanguages;

    public final RegistrationType registrationType;

    public SlothFlags(boolean isNeoPhonishRegistrationAllowed, List<String> supportedLanguages, RegistrationType registrationType) {
        // Only supportedLanguages is null-checked here, but hashCode dereferences
        // registrationType, so callers must pass a non-null type.
        Intrinsics.f("supportedLanguages", supportedLanguages);
        this.isNeoPhonishRegistrationAllowed = isNeoPhonishRegistrationAllowed;
        this.supportedLanguages = supportedLanguages;
        this.registrationType = registrationType;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SlothFlags)) {
            return false;
        }
        SlothFlags slothFlags = (SlothFlags) other;
        // The language lists compare by list equality, so order and contents both matter. The
        // registration type is compared with ==, by reference.
        return this.isNeoPhonishRegistrationAllowed == slothFlags.isNeoPhonishRegistrationAllowed &&
            Intrinsics.areEqual(this.supportedLanguages, slothFlags.supportedLanguages) &&
            this.registrationType == slothFlags.registrationType;
    }

    public final int hashCode() {
        // Folds fields with multiplier 31: ((flag ? 1 : 0) * 31 + listHash) * 31 + typeHash. With
        // the flag true and an empty list (list hash 1), this gives (31 + 1) * 31 = 992 plus the
        // type hash.
        return this.registrationType.hashCode() +
            ((this.supportedLanguages.hashCode() +
            ((this.isNeoPhonishRegistrationAllowed ? 1 : 0) * 31)) *
            31);
    }

    public final String toString() {
        return "SlothFlags(isNeoPhonishRegistrationAllowed=" +
            this.isNeoPhonishRegistrationAllowed +
            ", supportedLanguages=" +
            this.supportedLanguages +
            ", registrationType=" +
            this.registrationType +
            ')';
    }
}
